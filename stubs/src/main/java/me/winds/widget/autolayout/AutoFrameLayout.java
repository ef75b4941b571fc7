package me.winds.widget.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the me.winds AutoLayout library's AutoFrameLayout: only what this app calls.
 * This app's layouts give sizes in dp, which the framework already fits to the screen, so it lays
 * out as a plain FrameLayout.
 */
public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
