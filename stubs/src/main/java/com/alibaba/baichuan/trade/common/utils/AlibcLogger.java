package com.alibaba.baichuan.trade.common.utils;

import android.util.Log;

/**
 * Plain stand-in for the Alibaba trade SDK (Baichuan), an outside service not rebuilt here: only what this app calls. Writes to the framework log.
 */
public class AlibcLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
