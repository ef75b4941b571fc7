/*
 * Finds the storage screen's two step icons, its quantity and amount fields, its limit and total
 * texts and its submit button in the activity's view tree, and assigns them to the activity's
 * fields. The reduce, add and submit views also get click listeners that forward to onViewClicked.
 * Each of those three views is kept in its own field so that unbind can detach its listener.
 * unbind can run only once: it clears the target, nulls every bound field and removes the three
 * listeners.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class StorageResourcesActivity_ViewBinding implements Unbinder {
    private StorageResourcesActivity target;

    private View view7f0801d9;
    private View view7f0801d8;
    private View view7f080572;

    @UiThread
    public StorageResourcesActivity_ViewBinding(StorageResourcesActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorageResourcesActivity_ViewBinding(final StorageResourcesActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once with findRequiredView
        // and then cast to its field type, so one lookup serves both purposes.
        view = Utils.findRequiredView(source, R.id.iv_sr_reduce, "field 'ivSrReduce' and method 'onViewClicked'");
        target.ivSrReduce = Utils.castView(view, R.id.iv_sr_reduce, "field 'ivSrReduce'", ImageView.class);
        view7f0801d9 = view;
        // The debouncing listener suppresses rapid repeat clicks before it calls the target's
        // onViewClicked with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSrNum = Utils.findRequiredViewAsType(source, R.id.et_sr_num, "field 'etSrNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_sr_add, "field 'ivSrAdd' and method 'onViewClicked'");
        target.ivSrAdd = Utils.castView(view, R.id.iv_sr_add, "field 'ivSrAdd'", ImageView.class);
        view7f0801d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSrAmount = Utils.findRequiredViewAsType(source, R.id.et_sr_amount, "field 'etSrAmount'", EditText.class);
        target.tvSrAstrictAmount = Utils.findRequiredViewAsType(source, R.id.tv_sr_astrict_amount, "field 'tvSrAstrictAmount'", TextView.class);
        target.tvSrTotal = Utils.findRequiredViewAsType(source, R.id.tv_sr_total, "field 'tvSrTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sr_submit, "field 'tvSrSubmit' and method 'onViewClicked'");
        target.tvSrSubmit = Utils.castView(view, R.id.tv_sr_submit, "field 'tvSrSubmit'", TextView.class);
        view7f080572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageResourcesActivity target = this.target;
        // Clearing target before anything else makes a second unbind fail here. @CallSuper
        // requires any override to call this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSrReduce = null;
        target.etSrNum = null;
        target.ivSrAdd = null;
        target.etSrAmount = null;
        target.tvSrAstrictAmount = null;
        target.tvSrTotal = null;
        target.tvSrSubmit = null;

        // Removing the listeners lets the views drop the anonymous listener objects that hold a
        // reference to the activity.
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
        view7f0801d8.setOnClickListener(null);
        view7f0801d8 = null;
        view7f080572.setOnClickListener(null);
        view7f080572 = null;
    }
}
