package com.ixmelin.bh;

import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

/**
 * The host's Matrix as a device's: setting a matrix to itself keeps it (the photo picker's crop
 * screen does so at every move), where Robolectric's legacy Matrix resets it to the identity.
 */
@Implements(Matrix.class)
public class DeviceMatrix extends ShadowLegacyMatrix {

    @RealObject
    private Matrix self;

    @Implementation
    @Override
    protected void set(Matrix src) {
        if (src != self) super.set(src);
    }
}
