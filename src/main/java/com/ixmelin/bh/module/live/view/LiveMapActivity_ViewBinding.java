/*
 * Binds LiveMapActivity's annotated fields to views in its window and routes iv_back clicks to the
 * activity's click method through a DebouncingOnClickListener. The single-argument constructor
 * searches the decor view, and the required-view lookups throw if an id is missing. unbind clears
 * the fields and the listener.
 */
package com.ixmelin.bh.module.live.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixmelin.bh.R;

public class LiveMapActivity_ViewBinding implements Unbinder {
    private LiveMapActivity target;

    /**
     * Kept so unbind can detach the listener from the back button.
     */
    private View view7f09005d;

    @UiThread
    public LiveMapActivity_ViewBinding(LiveMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveMapActivity_ViewBinding(final LiveMapActivity target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view7f09005d = view;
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
        LiveMapActivity target = this.target;
        // target serves as the bound flag; it is nulled here, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.rl_search = null;
        target.mRecyclerView = null;

        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
    }
}
