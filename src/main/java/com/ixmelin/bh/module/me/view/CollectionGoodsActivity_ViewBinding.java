/*
 * Wires CollectionGoodsActivity to its layout: each bound field is looked up in the given root
 * view and assigned, and taps on the select-all image and on the failed-delete and delete buttons
 * are all sent to the activity's single click method through debouncing listeners. unbind reverses
 * both steps and may run only once.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class CollectionGoodsActivity_ViewBinding implements Unbinder {
    private CollectionGoodsActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners after the activity's own
     * fields are cleared.
     */
    private View view7f0801cf;
    private View view7f08008e;
    private View view7f08008c;

    @UiThread
    public CollectionGoodsActivity_ViewBinding(CollectionGoodsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionGoodsActivity_ViewBinding(final CollectionGoodsActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type makes the lookup throw, so the layout must
        // contain every one of these ids with these types.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        // iv_select_all is both a bound field and a click target, so one lookup serves both and is
        // then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'iv_select_all' and method 'click'");
        target.iv_select_all = Utils.castView(view, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
        view7f0801cf = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, which keeps double taps from opening two delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fail, "method 'click'");
        view7f08008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "method 'click'");
        view7f08008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionGoodsActivity target = this.target;
        // A second unbind call throws; the target is cleared first so the object is marked as
        // spent even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNestedRefreshLayout = null;
        target.rl_bottom = null;
        target.iv_select_all = null;

        view7f0801cf.setOnClickListener(null);
        view7f0801cf = null;
        view7f08008e.setOnClickListener(null);
        view7f08008e = null;
        view7f08008c.setOnClickListener(null);
        view7f08008c = null;
    }
}
