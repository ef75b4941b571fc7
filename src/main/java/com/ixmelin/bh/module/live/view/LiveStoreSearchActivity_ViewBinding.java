/*
 * Connects the activity's annotated fields to views found under a root view and sends clicks on
 * four views to the activity's click method. The constructor looks up each required view by id and
 * casts it to its field type. It keeps the clickable views in its own fields so that unbind can
 * detach their listeners. unbind clears every bound field and listener, and a second call throws.
 */
package com.ixmelin.bh.module.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class LiveStoreSearchActivity_ViewBinding implements Unbinder {
    private LiveStoreSearchActivity target;

    /**
     * Clickable views kept so that unbind can remove their listeners: rl_class, rl_area, iv_cancel
     * and ll_jump_search, in that order.
     */
    private View view7f080329;
    private View view7f080324;
    private View view7f08017d;
    private View view7f080235;

    @UiThread
    public LiveStoreSearchActivity_ViewBinding(LiveStoreSearchActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveStoreSearchActivity_ViewBinding(final LiveStoreSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
        // rl_class is both a field and a click source, so it is looked up once, cast for the
        // field, then given a listener.
        view = Utils.findRequiredView(source, R.id.rl_class, "field 'rl_class' and method 'click'");
        target.rl_class = Utils.castView(view, R.id.rl_class, "field 'rl_class'", RelativeLayout.class);
        view7f080329 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to click,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.iv_class = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'iv_class'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_area, "field 'rl_area' and method 'click'");
        target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
        view7f080324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.iv_area = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'iv_area'", ImageView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        // iv_cancel and ll_jump_search have click handlers only, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
        view7f08017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'click'");
        view7f080235 = view;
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
        LiveStoreSearchActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching views
        // that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mNestedRefreshLayout = null;
        target.rl_class = null;
        target.tv_class = null;
        target.iv_class = null;
        target.rl_area = null;
        target.tv_area = null;
        target.iv_area = null;
        target.tv_search = null;
        view7f080329.setOnClickListener(null);
        view7f080329 = null;
        view7f080324.setOnClickListener(null);
        view7f080324 = null;
        view7f08017d.setOnClickListener(null);
        view7f08017d = null;
        view7f080235.setOnClickListener(null);
        view7f080235 = null;
    }
}
