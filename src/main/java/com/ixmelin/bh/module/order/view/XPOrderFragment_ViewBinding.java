/*
 * Binds the order fragment's recycler view and refresh layout fields to views found by id in the
 * inflated layout, and nulls them again on unbind.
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

public class XPOrderFragment_ViewBinding implements Unbinder {
  private XPOrderFragment target;

  @UiThread
  public XPOrderFragment_ViewBinding(XPOrderFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view is of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XPOrderFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target before clearing the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNestedRefreshLayout = null;
  }
}
