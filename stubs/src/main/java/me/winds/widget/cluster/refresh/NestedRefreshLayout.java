/*
 * Keeps one offset that applyOffset gives to the 50dp header, slid down from above, and to the
 * first child that is not the header. Dragging starts once the finger moves down past the touch
 * slop while that child cannot scroll up. The offset is half the finger travel, so letting go
 * after 100dp of travel past that point reaches the header height and calls startRefresh; less
 * animates back to 0 over 200ms. While refreshing, touches are not intercepted and go to
 * FrameLayout's handling.
 */
package me.winds.widget.cluster.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the me.winds widget library's NestedRefreshLayout: only what this app calls.
 * Pull-to-refresh around one content view: pulling down while the content is at its top shows a
 * header; letting go past the header's height starts refreshing and calls onRefresh(); the app
 * ends it with refreshFinish().
 */
public class NestedRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public NestedRefreshLayout(Context context) {
        this(context, null);
    }

    public NestedRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(0xFF666666);
        header.setText("下拉刷新");
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        applyOffset(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Ends refreshing and hides the header. */
    public void refreshFinish() {
        refreshing = false;
        header.setText("下拉刷新");
        animateTo(0);
    }

    public void refreshDelayFinish(int delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshFinish();
            }
        }, delayMillis);
    }

    /** After delayMillis, starts refreshing (calling onRefresh) or ends it. */
    public void froceRefreshToState(final boolean refresh, int delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refresh) startRefresh();
                else refreshFinish();
            }
        }, delayMillis);
    }

    private void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        header.setText("正在刷新...");
        animateTo(headerHeight);
        if (listener != null) listener.onRefresh();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    private boolean contentAtTop() {
        View content = content();
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (ev.getY() - downY > touchSlop && contentAtTop()) {
                        dragging = true;
                        downY = ev.getY();
                    }
                    return true;
                }
                applyOffset(Math.max(0, (ev.getY() - downY) / 2));
                header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && offset >= headerHeight) startRefresh();
                else animateTo(0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyOffset(float value) {
        offset = value;
        header.setTranslationY(value - headerHeight);
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        View content = content();
        if (content != null) content.setTranslationY(value);
    }
}
