package com.ixmelin.bh.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmelin.bh.R;

/**
 * The title bar above every screen: a back image on the left, a text (or image) in the centre,
 * and on the right a text and two images, each shown once it is set.
 */
public class TitleView extends RelativeLayout {
    public ImageView title_iv_left;
    public TextView title_tv_center;
    public ImageView title_iv_center;
    public TextView title_tv_right;
    public ImageView title_iv_right;
    public ImageView title_iv_right_self;
    private final LinearLayout right;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);

        title_iv_left = new ImageView(context);
        title_iv_left.setId(R.id.title_iv_left);
        title_iv_left.setImageResource(android.R.drawable.ic_media_previous);
        title_iv_left.setContentDescription("返回");
        title_iv_left.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(title_iv_left, leftParams);

        title_tv_center = new TextView(context);
        title_tv_center.setId(R.id.title_tv_center);
        title_tv_center.setTextColor(Color.BLACK);
        title_tv_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title_tv_center.setSingleLine(true);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(title_tv_center, centerParams);

        title_iv_center = new ImageView(context);
        title_iv_center.setVisibility(GONE);
        addView(title_iv_center, new LayoutParams(centerParams));

        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);

        title_iv_right_self = rightImage(R.id.title_iv_right_self);
        title_iv_right = rightImage(R.id.title_iv_right);
        title_tv_right = new TextView(context);
        title_tv_right.setId(R.id.title_tv_right);
        title_tv_right.setTextColor(Color.DKGRAY);
        title_tv_right.setPadding(padding, 0, padding, 0);
        title_tv_right.setVisibility(GONE);
        right.addView(title_tv_right);
    }

    private ImageView rightImage(int id) {
        ImageView image = new ImageView(getContext());
        image.setId(id);
        image.setPadding(dp(8), dp(8), dp(8), dp(8));
        image.setVisibility(GONE);
        right.addView(image, new LinearLayout.LayoutParams(dp(40), dp(40)));
        return image;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleView setCenterText(String text) {
        title_tv_center.setText(text);
        title_tv_center.setVisibility(VISIBLE);
        title_iv_center.setVisibility(GONE);
        return this;
    }

    public TitleView setCenterImage(int resId) {
        title_iv_center.setImageResource(resId);
        title_iv_center.setVisibility(VISIBLE);
        title_tv_center.setVisibility(GONE);
        return this;
    }

    public TitleView setRightText(String text) {
        title_tv_right.setText(text);
        title_tv_right.setVisibility(VISIBLE);
        return this;
    }

    public TitleView setRightText(String text, int color) {
        title_tv_right.setTextColor(color);
        return setRightText(text);
    }

    public TitleView setRightImage(int resId) {
        title_iv_right.setImageResource(resId);
        title_iv_right.setVisibility(VISIBLE);
        return this;
    }

    public TitleView setRightImage2(int resId) {
        title_iv_right_self.setImageResource(resId);
        title_iv_right_self.setVisibility(VISIBLE);
        return this;
    }

    public void setChildClickListener(int childId, View.OnClickListener listener) {
        findViewById(childId).setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        title_iv_left.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setRightVisible(boolean visible) {
        right.setVisibility(visible ? VISIBLE : GONE);
    }
}
