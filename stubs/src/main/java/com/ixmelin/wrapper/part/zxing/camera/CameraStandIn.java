package com.ixmelin.wrapper.part.zxing.camera;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera device (a device is not rebuilt here): it hands the scanner the frame
 * last put in with setFrame. By default there is no frame, so the scanner shows "no camera".
 */
public final class CameraStandIn {
    private static Bitmap frame;

    private CameraStandIn() {
    }

    public static void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    /**
     * The current frame, or null when there is no camera picture.
     */
    public static Bitmap getFrame() {
        return frame;
    }
}
