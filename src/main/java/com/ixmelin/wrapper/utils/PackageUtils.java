/*
 * Reads this app's PackageInfo through the application instance, so no caller needs a context. It
 * falls back to "" or 0 when the lookup fails.
 */
package com.ixmelin.wrapper.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixmelin.bh.WrapperApplication;

/**
 * This app's version, as the package manager states it.
 */
public class PackageUtils {

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Reads the int versionCode field, which newer Android deprecates in favour of a long one.
     * RequestParams sends this number as the version field.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = WrapperApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
