package com.ixmelin.bh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The host's Canvas keeps the texts drawn on a picture, so that the printed screen shows what the
 * picture shows as a user reads it (a picture code); Robolectric's legacy Canvas draws no pixels.
 */
@Implements(Canvas.class)
public class DeviceCanvas extends ShadowLegacyCanvas {
    private static final Map<Bitmap, StringBuilder> DRAWN = new WeakHashMap<>();
    @Implementation
    @Override
    protected void drawText(String text, float x, float y, Paint paint) {
        super.drawText(text, x, y, paint);
        Bitmap picture = ReflectionHelpers.getField(this, "targetBitmap");
        if (picture != null) DRAWN.computeIfAbsent(picture, b -> new StringBuilder()).append(text);
    }

    /** The texts drawn on the picture, in the order drawn. */
    public static String textOn(Bitmap bitmap) {
        StringBuilder drawn = DRAWN.get(bitmap);
        return drawn == null ? "" : drawn.toString();
    }
}
