package me.winds.widget.autolayout.utils;

import android.content.res.Resources;
import android.view.View;

/**
 * Stand-in for the me.winds AutoLayout library's AutoUtils: only what this app calls.
 * Sizes given in the code are pixels of a 750 x 1334 design screen; they are scaled to the real
 * screen's height.
 */
public class AutoUtils {

    private static final int DESIGN_HEIGHT = 1334;

    /** Scales a design-screen pixel size to this screen's height. */
    public static int getPercentHeightSize(int designSize) {
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        return Math.round((float) designSize * screenHeight / DESIGN_HEIGHT);
    }

    /**
     * Fits an inflated view to the screen. This app's layouts give sizes in dp, which inflation
     * already scales, so the view is left as it is.
     */
    public static void auto(View view) {
    }
}
