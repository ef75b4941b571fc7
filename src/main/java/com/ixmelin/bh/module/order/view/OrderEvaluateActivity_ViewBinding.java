/*
 * Connects the five @BindView fields of OrderEvaluateActivity to its layout. The constructor looks
 * each view up under a root and writes it into the activity; a missing or wrongly typed view
 * throws IllegalStateException naming the field. unbind nulls the fields and can run only once. No
 * listeners are attached, so unbind has only fields to clear.
 */
package com.ixmelin.bh.module.order.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.component.StarBar;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    private OrderEvaluateActivity target;

    @UiThread
    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
        // Searching the decor view finds these ids only after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_store_evalute = Utils.findRequiredViewAsType(source, R.id.ll_store_evalute, "field 'll_store_evalute'", LinearLayout.class);
        target.mStarBar1 = Utils.findRequiredViewAsType(source, R.id.mStarBar1, "field 'mStarBar1'", StarBar.class);
        target.mStarBar2 = Utils.findRequiredViewAsType(source, R.id.mStarBar2, "field 'mStarBar2'", StarBar.class);
        target.mStarBar3 = Utils.findRequiredViewAsType(source, R.id.mStarBar3, "field 'mStarBar3'", StarBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderEvaluateActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ll_store_evalute = null;
        target.mStarBar1 = null;
        target.mStarBar2 = null;
        target.mStarBar3 = null;
    }
}
