package com.ixmelin.bh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The centre item of the bottom tab bar: its label (android:text) under its icon
 * (android:drawableTop), set in the layout.
 */
public class SpecialTabItem extends AppCompatTextView {

    public SpecialTabItem(Context context) {
        this(context, null);
    }

    public SpecialTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
