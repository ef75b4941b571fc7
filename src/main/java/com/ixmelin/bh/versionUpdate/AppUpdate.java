/*
 * Runs each download on its own thread named "apk-download" and streams the HTTP body into a fixed
 * file name under savePath. Events go through a main-looper Handler to the default EventBus.
 * Progress events go out only when the server sent a length and only when the whole percentage
 * changes. One final event carries success, the force flag and the URL. Every constructor sets the
 * static savePath, which download reads, so an AppUpdate must exist before updateApp runs.
 * installIntent builds the installer Intent for such a path.
 */
package com.ixmelin.bh.versionUpdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.ixmelin.bh.basic.event.ApkDownLoadEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new APK off the main thread into savePath + "dysj.apk" and reports progress and the
 * outcome as ApkDownLoadEvent on the main thread; installIntent installs the file.
 */
public class AppUpdate {
    private static final String APK_NAME = "dysj.apk";

    /**
     * Folder of the downloaded APK, ending in "/"; set when an AppUpdate is made.
     */
    public static String savePath;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppUpdate(Context context) {
        // The application context is kept so the background thread holds no Activity.
        this.context = context.getApplicationContext();
        // getExternalFilesDir returns null when external storage is unavailable, and the download
        // then falls back to internal storage.
        File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(this.context.getFilesDir(), "download");
        }
        savePath = dir.getAbsolutePath() + "/";
    }

    /**
     * Starts the download of url; isForce (a required update) travels back in the final event.
     */
    public void updateApp(final String url, final boolean isForce) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = download(url);
                post(new ApkDownLoadEvent(ok, isForce, url));
            }
        }, "apk-download").start();
    }

    private boolean download(String url) {
        File dir = new File(savePath);
        File file = new File(dir, APK_NAME);
        HttpURLConnection conn = null;
        try {
            // A missing folder that cannot be created fails the download before any request is
            // made.
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Only status 200 proceeds; any other status ends in a failed final event.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength is -1 when the length is unknown, which turns off both the progress
            // events and the size check below.
            long total = conn.getContentLength();
            long read = 0;
            int lastProgress = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        // Whole percent in long arithmetic, so large files cannot overflow int.
                        // For example, 3,000,000 of 12,000,000 bytes gives 25.
                        int progress = (int) (read * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            post(new ApkDownLoadEvent(true, progress));
                        }
                    }
                }
            }
            // A body shorter or longer than the announced length counts as failure, and the file
            // is deleted.
            if (total > 0 && read != total) {
                file.delete();
                return false;
            }
            return true;
        } catch (Exception e) {
            // Any error also deletes the partly written file before reporting failure.
            file.delete();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void post(final ApkDownLoadEvent event) {
        // Posting through the main looper delivers the events to EventBus on the main thread in
        // the order they were sent.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The system installer for the APK at apkPath. From Android 7 the file goes out as a content
     * URI of the app's FileProvider (authority: package name + ".fileprovider").
     */
    public static Intent installIntent(Context context, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The installer needs this read grant to open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
