/*
 * Connects AddressListActivity's annotated fields to views found by id inside a source view, and
 * sends clicks on ll_add to the activity's click method. The one-argument constructor uses the
 * window's decor view as the source. Each lookup is required, so a missing id fails while binding.
 * unbind reverses the work by clearing the fields and the listener.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View llAddView;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);

        // The description string names the field and method in the error raised if the view is
        // missing.
        View llAdd = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'click'");
        target.ll_add = Utils.castView(llAdd, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        llAddView = llAdd;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
        // add screen twice.
        llAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNestedRefreshLayout = null;
        target.ll_add = null;


        // Detaching the listener releases the anonymous listener's reference to the activity.
        llAddView.setOnClickListener(null);
        llAddView = null;
    }
}
