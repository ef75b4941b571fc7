package com.ixmelin.wrapper.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.ixmelin.bh.WrapperApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures as Base64 text for uploads.
 */
public class Base64Utils {
    private static final int MAX_SIDE = 1280;

    /**
     * The image file at imagePath as Base64 JPEG text (scaled down to at most 1280 px a side);
     * "" when the file cannot be read as an image. A picked picture's path is the media store's
     * content:// address from Android 10 on.
     */
    public static String bitmapToString(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(imagePath, options);
        int sample = 1;
        while (options.outWidth > MAX_SIDE * sample || options.outHeight > MAX_SIDE * sample) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(imagePath, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static Bitmap decode(String imagePath, BitmapFactory.Options options) {
        if (!imagePath.startsWith("content://")) {
            return BitmapFactory.decodeFile(imagePath, options);
        }
        try (InputStream in = WrapperApplication.getInstance().getContentResolver().openInputStream(Uri.parse(imagePath))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
