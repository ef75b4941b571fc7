/*
 * Binds JDOrderFragment's recycler view and refresh layout by id from a root view and clears them
 * on unbind. Construction must come first, and a second unbind throws.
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

public class JDOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulled on unbind so a repeat call can be detected.
   */
  private JDOrderFragment target;

  @UiThread
  public JDOrderFragment_ViewBinding(JDOrderFragment target, View source) {
    this.target = target;

    // Each field is looked up under source and must exist with the given type; the string names
    // the field in the failure message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDOrderFragment target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment no longer references the released views after this.
    target.mRecyclerView = null;
    target.mNestedRefreshLayout = null;
  }
}
