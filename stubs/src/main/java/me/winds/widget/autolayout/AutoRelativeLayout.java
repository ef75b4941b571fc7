package me.winds.widget.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the me.winds AutoLayout library's AutoRelativeLayout: only what this app calls.
 * This app's layouts give sizes in dp, which the framework already fits to the screen, so it lays
 * out as a plain RelativeLayout.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
