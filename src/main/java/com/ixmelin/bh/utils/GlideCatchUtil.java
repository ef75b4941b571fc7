/*
 * Reports the size of Glide's photo disk cache and clears it, always through the app-wide context
 * from WrapperApplication. getCacheSize adds up the cache folder's bytes recursively and formats
 * the total in binary units. cleanCatchDisk clears the cache directly when called off the main
 * thread. On the main thread it runs the clear on a short-lived worker thread and joins it. The
 * single shared instance holds no state of its own.
 */
package com.ixmelin.bh.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.ixmelin.bh.WrapperApplication;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's disk cache.
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    private Context context() {
        return WrapperApplication.getInstance();
    }

    /**
     * The disk cache's size on disk, e.g. "1.25MB".
     */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(context());
        return formatSize(dir == null ? 0 : sizeOf(dir));
    }

    /**
     * Clears the disk cache and returns whether it worked. Glide only clears off the main thread,
     * so from the main thread a worker does it while the caller waits.
     */
    public boolean cleanCatchDisk() {
        final Glide glide = Glide.get(context());
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                glide.clearDiskCache();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        // A one-element array lets the anonymous Runnable record the outcome, and join makes that
        // write visible here before done[0] is read.
        final boolean[] done = {false};
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    glide.clearDiskCache();
                    done[0] = true;
                } catch (Exception ignored) {
                }
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it. The worker keeps running,
            // and its outcome is dropped.
            Thread.currentThread().interrupt();
            return false;
        }
        return done[0];
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder it cannot read, which then counts as zero bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1,310,720
        // bytes takes two steps to reach 1.25, giving "1.25MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain byte counts are shown without decimals, e.g. "512B".
        if (unit == 0) {
            return bytes + units[0];
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
