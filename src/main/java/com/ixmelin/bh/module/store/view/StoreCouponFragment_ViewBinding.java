/*
 * Binds StoreCouponFragment's RecyclerView and puts a click listener on the root view passed in as
 * source, routing its clicks to onViewClicked. unbind clears the field and that listener, and
 * throws if it is called twice.
 */
package com.ixmelin.bh.module.store.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class StoreCouponFragment_ViewBinding implements Unbinder {
  private StoreCouponFragment target;

  /**
   * Holds the root view only so unbind can remove its listener.
   */
  private View viewSource;

  @UiThread
  public StoreCouponFragment_ViewBinding(final StoreCouponFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The listener goes on the root view itself, not on a child found by id.
    view = source;
    viewSource = view;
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
    StoreCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the root view from holding a reference to the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
