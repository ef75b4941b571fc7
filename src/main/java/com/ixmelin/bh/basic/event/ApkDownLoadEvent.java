/*
 * Reports APK download state in one of two shapes. The first constructor fills the progress fields
 * and the second fills the finished result with its update flag and URL. Fields a constructor does
 * not set stay false, 0 or null.
 */
package com.ixmelin.bh.basic.event;

public class ApkDownLoadEvent {
    public boolean isProgress;
    public boolean isSuccess;
    public int progress;
    public boolean isUpdate;
    public String Url;

    public ApkDownLoadEvent(boolean isProgress, int progress) {
        this.isProgress = isProgress;
        this.progress = progress;
    }

    public ApkDownLoadEvent(boolean isSuccess, boolean isUpdate, String url) {
        this.isSuccess = isSuccess;
        this.isUpdate = isUpdate;
        Url = url;
    }
}
