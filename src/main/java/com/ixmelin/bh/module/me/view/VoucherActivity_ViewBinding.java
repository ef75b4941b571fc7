/*
 * Binds VoucherActivity's indicator and view pager from a source view and nulls both in unbind. A
 * second unbind throws because the target reference is cleared on the first call.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VoucherActivity_ViewBinding implements Unbinder {
    private VoucherActivity target;

    @UiThread
    public VoucherActivity_ViewBinding(VoucherActivity target) {
        // Looks up both views from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;

    }
}
