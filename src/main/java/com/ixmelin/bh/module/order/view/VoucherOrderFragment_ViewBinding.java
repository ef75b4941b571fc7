/*
 * Connects VoucherOrderFragment's recycler view and refresh-layout fields to views under the given
 * root, throwing if either id is missing or has the wrong type. unbind clears both fields and the
 * stored target, so a second call throws IllegalStateException. No click listeners are bound here.
 */
package com.ixmelin.bh.module.order.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * 代金券订单fragment 控件绑定
 */
public class VoucherOrderFragment_ViewBinding implements Unbinder {

    private VoucherOrderFragment target;

    @UiThread
    public VoucherOrderFragment_ViewBinding(VoucherOrderFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNestedRefreshLayout = null;
    }
}
