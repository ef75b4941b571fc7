/*
 * Builds its children in code: a centred vertical column holding the image and, only when a label
 * is given, a 12sp text below it, plus a pill-shaped badge added last so it sits at the top end
 * corner over the column. The two fields keep the image and badge so the setters can change them
 * after construction; the label is fixed once built.
 */
package com.ixmelin.bh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Icon (android:src) with an optional label (android:text) below it and a red count badge in the
 * top right corner; the badge hides at 0 and shows "99+" above 99.
 */
public class NormalImageView extends FrameLayout {
    private final ImageView imageView;
    private final TextView badgeView;

    public NormalImageView(Context context) {
        this(context, null);
    }

    public NormalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sorted ascending, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        // Index 0 is src and 1 is text, in the order of the attribute array; a missing src gives a
        // null drawable and an empty image.
        imageView.setImageDrawable(a.getDrawable(0));
        column.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        CharSequence label = a.getText(1);
        // The label is read before recycle, since a TypedArray must not be used after it.
        a.recycle();
        if (label != null) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            column.addView(labelView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        // pad is 3dp in pixels: at density 2 it is 6 px, giving 12 px side padding and a 24 px
        // corner radius that rounds the badge ends.
        int pad = (int) (3 * context.getResources().getDisplayMetrics().density);
        badgeView.setPadding(pad * 2, 0, pad * 2, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E53935"));
        bg.setCornerRadius(pad * 4);
        badgeView.setBackground(bg);
        // Hidden until setBedgeText gets a positive count.
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setBedgeText(int count) {
        // Zero or a negative count still sets its text but hides the badge; 150 shows "99+".
        badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        badgeView.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
