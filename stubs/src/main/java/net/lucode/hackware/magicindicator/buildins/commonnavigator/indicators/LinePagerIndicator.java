// Stand-in for MagicIndicator's LinePagerIndicator, written from the app's callers: a line at the
// bottom of the navigator under the selected title, as wide as the title (MODE_MATCH_EDGE), its
// text (MODE_WRAP_CONTENT) or a set width (MODE_EXACTLY), sliding while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Integer> mColors = new ArrayList<>();

    private List<Rect> mTitles = new ArrayList<>();
    private List<Rect> mContents = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = new ArrayList<>();
        for (Integer color : colors) {
            mColors.add(color);
        }
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titles, List<Rect> contents) {
        mTitles = titles;
        mContents = contents;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float[] lineEdges(int index) {
        Rect title = mTitles.get(index);
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                Rect content = index < mContents.size() ? mContents.get(index) : title;
                return new float[]{content.left, content.right};
            case MODE_EXACTLY:
                float center = title.exactCenterX();
                return new float[]{center - mLineWidth / 2, center + mLineWidth / 2};
            default:
                return new float[]{title.left, title.right};
        }
    }

    private int colorAt(int index) {
        if (mColors.isEmpty()) {
            return Color.BLACK;
        }
        return mColors.get(Math.abs(index) % mColors.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(mPosition, 0), mTitles.size() - 1);
        int next = Math.min(current + 1, mTitles.size() - 1);
        float[] from = lineEdges(current);
        float[] to = lineEdges(next);
        float left = from[0] + (to[0] - from[0]) * mOffset;
        float right = from[1] + (to[1] - from[1]) * mOffset;
        // The stub switches colour outright at the halfway point of a scroll. MagicIndicator's
        // LinePagerIndicator instead blends the current and next colours by positionOffset, so the
        // colour changes gradually as the pager moves.
        mPaint.setColor(mOffset < 0.5f ? colorAt(current) : colorAt(next));
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRect(mLineRect, mPaint);
    }
}
