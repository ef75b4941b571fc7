/*
 * Connects SearchActivity's annotated fields to views in its layout and routes clicks on four
 * views to its click method. The constructor looks up each required view and assigns it, keeping
 * references to the click-bound ones so that unbind can detach their listeners. unbind clears all
 * of these and may run only once per binding.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.HorizontalRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view7f080254;
    private View view7f080194;
    private View view7f08018c;
    private View view7f08042d;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The one-argument form binds against the activity's window decor view, so the views must
        // already be in the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.tv_search_type = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
        target.iv_search_type = Utils.findRequiredViewAsType(source, R.id.iv_search_type, "field 'iv_search_type'", ImageView.class);
        // ll_search_type and iv_et_delete are both a field and a click target, so each is found
        // once, cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_search_type, "field 'll_search_type' and method 'click'");
        target.ll_search_type = Utils.castView(view, R.id.ll_search_type, "field 'll_search_type'", LinearLayout.class);
        view7f080254 = view;
        // The debouncing listener drops rapid repeat taps before forwarding to click, which
        // dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
        target.ll_white = Utils.findRequiredViewAsType(source, R.id.ll_white, "field 'll_white'", LinearLayout.class);
        target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", HorizontalRecyclerView.class);
        target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_et_delete, "field 'iv_et_delete' and method 'click'");
        target.iv_et_delete = Utils.castView(view, R.id.iv_et_delete, "field 'iv_et_delete'", ImageView.class);
        view7f080194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // iv_delete and tv_cancel are bound only for clicks and get no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'click'");
        view7f08018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        view7f08042d = view;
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
        SearchActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_search_type = null;
        target.iv_search_type = null;
        target.ll_search_type = null;
        target.ll_hot = null;
        target.ll_white = null;
        target.rv_hot = null;
        target.rv_history = null;
        target.et_search = null;
        target.iv_et_delete = null;

        // Removing the listeners stops taps from reaching an activity whose fields are now null.
        view7f080254.setOnClickListener(null);
        view7f080254 = null;
        view7f080194.setOnClickListener(null);
        view7f080194 = null;
        view7f08018c.setOnClickListener(null);
        view7f08018c = null;
        view7f08042d.setOnClickListener(null);
        view7f08042d = null;
    }
}
