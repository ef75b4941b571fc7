/*
 * Reads and writes one private SharedPreferences file named "settings", opened anew from the given
 * context on every call. Writes use apply, so they return before reaching disk. Beans go through
 * Java serialization and then Base64 without line breaks; getBean reverses both steps. A class
 * change that breaks deserialization makes getBean return null.
 */
package com.ixmelin.bh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings in SharedPreferences; beans (serializable objects) are kept Base64-encoded.
 */
public class PreferenceUtils {
    private static final String NAME = "settings";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putPreference(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putPreference(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getPreference(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static int getPreference(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void removePreference(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    public static void putBean(Context context, String key, Object bean) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Any IOException, including NotSerializableException for a class that lacks Serializable,
        // becomes an unchecked exception naming the key, and nothing is written.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        } catch (IOException e) {
            throw new IllegalArgumentException("not serializable: " + key, e);
        }
        // NO_WRAP keeps the text on one line, and getBean decodes with the same flag.
        preferences(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /**
     * The bean stored under key, or null when there is none or it can no longer be read.
     */
    public static Object getBean(Context context, String key) {
        String text = preferences(context).getString(key, null);
        if (text == null) return null;
        // A stream error or ClassNotFoundException, for example after the bean's class changed,
        // yields null just like a missing key.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
