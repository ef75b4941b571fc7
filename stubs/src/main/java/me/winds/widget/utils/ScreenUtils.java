package me.winds.widget.utils;

import android.content.Context;

/**
 * Stand-in for the me.winds widget library's ScreenUtils: only what this app calls.
 */
public class ScreenUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
