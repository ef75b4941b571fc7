package com.ixmelin.bh.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which ROM the phone runs, read from the system properties.
 */
public class Rom {
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getVersion());
    }

    /**
     * The MIUI version name, such as "V12"; empty on other ROMs.
     */
    public static String getVersion() {
        return getProp(KEY_MIUI_VERSION_NAME);
    }

    private static String getProp(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, name, "");
            return value == null ? "" : value.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
