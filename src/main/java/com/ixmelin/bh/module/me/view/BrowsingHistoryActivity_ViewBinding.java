/*
 * Connects BrowsingHistoryActivity's annotated fields to views found by id in a source view,
 * defaulting to the window's decor view. Three views send clicks to onViewClicked: the select-all
 * checkbox, the delete text and the title's right text. The title text is found in the same source
 * view, so it must sit inside the activity's window. Every lookup is required, so a missing id
 * fails while binding. unbind clears the four fields and the three listeners.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class BrowsingHistoryActivity_ViewBinding implements Unbinder {
    private BrowsingHistoryActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View cbBhAllView;
    private View tvBhDeleteView;
    private View titleTvRightView;

    @UiThread
    public BrowsingHistoryActivity_ViewBinding(BrowsingHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowsingHistoryActivity_ViewBinding(final BrowsingHistoryActivity target, View source) {
        this.target = target;

        target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // cb_bh_all is both a bound field and a click target, so the description names both.
        View cb_bh_all = Utils.findRequiredView(source, R.id.cb_bh_all, "field 'cbBhAll' and method 'onViewClicked'");
        target.cbBhAll = Utils.castView(cb_bh_all, R.id.cb_bh_all, "field 'cbBhAll'", CheckBox.class);
        cbBhAllView = cb_bh_all;
        // Debouncing drops rapid repeat taps on the select-all box.
        cb_bh_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // llBhDelete is bound only as a field; its visibility is driven by edit mode in the
        // activity.
        target.llBhDelete = Utils.findRequiredViewAsType(source, R.id.ll_bh_delete, "field 'llBhDelete'", LinearLayout.class);

        // tv_bh_delete is a click target only and is not stored in a field of the activity.
        View tv_bh_delete = Utils.findRequiredView(source, R.id.tv_bh_delete, "method 'onViewClicked'");
        tvBhDeleteView = tv_bh_delete;
        tv_bh_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });


        // title_tv_right is bound only for clicks; the activity takes its own reference to it from
        // TitleView.
        View title_tv_right = Utils.findRequiredView(source, R.id.title_tv_right, "method 'onViewClicked'");
        titleTvRightView = title_tv_right;
        title_tv_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BrowsingHistoryActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer holds its views after unbinding.
        target.mNestedRefreshLayout = null;
        target.mRecyclerView = null;
        target.cbBhAll = null;
        target.llBhDelete = null;


        // Removing each listener drops its reference to the activity before the stored view is
        // released.
        cbBhAllView.setOnClickListener(null);
        cbBhAllView = null;

        tvBhDeleteView.setOnClickListener(null);
        tvBhDeleteView = null;

        titleTvRightView.setOnClickListener(null);
        titleTvRightView = null;
    }
}
