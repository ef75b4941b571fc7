package me.winds.widget.cluster.swipe;

import android.app.Activity;
import android.os.Build;

/**
 * Stand-in for the me.winds widget library's SwipeUtils: only what this app calls.
 */
public class SwipeUtils {

    /** Makes the activity's window translucent so the screen below shows while it slides away. */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
