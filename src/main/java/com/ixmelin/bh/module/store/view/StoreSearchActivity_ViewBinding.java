/*
 * Binds StoreSearchActivity's views and click handlers from a root view and releases them in
 * unbind. The one-argument constructor uses the activity's window decor view as that root. Each
 * view is looked up by id and must exist. The sales tab, newest tab, cancel icon and price row all
 * send their clicks to the activity's click method through debouncing listeners. The four
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.ixmelin.bh.module.store.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class StoreSearchActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, so a second unbind finds it null and throws.
     */
    private StoreSearchActivity target;

    @UiThread
    public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has another type, and the quoted field name
        // appears in the error message.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // tv_sales is both a field and a click source, so the view is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'click'");
        target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
        tvSalesView = view;
        // The debouncing listener drops rapid repeat clicks before it calls click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'click'");
        target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
        tvNewestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
        // The cancel icon and price row only take clicks, so just their views are stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'click'");
        llPriceView = view;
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
        StoreSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no view references after unbind.
        target.et_search = null;
        target.mRecyclerView = null;
        target.tv_sales = null;
        target.tv_newest = null;
        target.tv_price = null;
        target.iv_price = null;

        // Detaching the listeners stops the views from holding this binding and its target.
        tvSalesView.setOnClickListener(null);
        tvSalesView = null;
        tvNewestView.setOnClickListener(null);
        tvNewestView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
    }

    private View tvSalesView;
    private View tvNewestView;
    private View ivCancelView;
    private View llPriceView;
}
