/*
 * Binds StoreHomeCouponFragment's RecyclerView from the inflated layout and forwards clicks on the
 * root view to onViewClicked through a debouncing listener. unbind undoes both steps and may be
 * called only once.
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

public class StoreHomeCouponFragment_ViewBinding implements Unbinder {

  private StoreHomeCouponFragment target;

  private View  viewSource;

  @UiThread
  public StoreHomeCouponFragment_ViewBinding(final StoreHomeCouponFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = source;
    // The root view is kept so unbind can remove its click listener.
    viewSource = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeCouponFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewSource.setOnClickListener(null);

    viewSource = null;
  }
}
