/*
 * Inflates view_title into this frame and keeps its views in public fields, so screens can reach
 * them directly or through the chainable setters. Each setter makes its slot visible when it fills
 * it; the two centre views are exclusive, each centre setter hiding the other, while the
 * right-hand views are shown independently.
 */
package com.ixmelin.bh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmelin.bh.R;

/**
 * The title bar above every screen (layout view_title): a back image on the left, a text or an
 * image in the centre, and on the right two images and a text, each shown once it is set.
 */
public class TitleView extends FrameLayout {
    public ImageView title_iv_left;
    public TextView title_tv_center;
    public ImageView title_iv_center;
    public TextView title_tv_right;
    public ImageView title_iv_right;
    public ImageView title_iv_right_self;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's views become children of this frame, so the lookups
        // below find them here.
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        title_iv_left = findViewById(R.id.title_iv_left);
        title_tv_center = findViewById(R.id.title_tv_center);
        title_iv_center = findViewById(R.id.title_iv_center);
        title_tv_right = findViewById(R.id.title_tv_right);
        title_iv_right = findViewById(R.id.title_iv_right);
        title_iv_right_self = findViewById(R.id.title_iv_right_self);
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

    /**
     * The colour is applied first, then the one-argument form sets the text and shows it.
     */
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

    /**
     * Takes any id under this bar; if none matches, findViewById gives null and the call throws.
     */
    public void setChildClickListener(int childId, View.OnClickListener listener) {
        findViewById(childId).setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the back image keeps its space in the layout.
        title_iv_left.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Shows or hides the whole right-hand group. */
    public void setRightVisible(boolean visible) {
        ((View) title_tv_right.getParent()).setVisibility(visible ? VISIBLE : GONE);
    }
}
