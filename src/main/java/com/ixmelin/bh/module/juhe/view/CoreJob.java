/*
 * Keeps a process-wide list of registered activities, each at most once, and can finish all of
 * them and then every task of the app.
 */
package com.ixmelin.bh.module.juhe.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.ixmelin.bh.WrapperApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open shop-page activities, and leaving the whole app from them.
 */
public class CoreJob {
    /**
     * Static, so it lives as long as the process; an activity stays referenced here until it
     * removes itself or exitApplication() clears the list.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    public static void addToActivityStack(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public static void removeFormActivityStack(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every stacked activity and closes all of the app's tasks.
     */
    public static void exitApplication() {
        // Loops over a copy, so a removal from the list while activities finish cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        Context context = WrapperApplication.getInstance();
        // Without an application instance the task cleanup is skipped, though the list is already
        // cleared.
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            for (ActivityManager.AppTask task : am.getAppTasks()) {
                task.finishAndRemoveTask();
            }
        }
    }
}
