/*
 * Finds the RecyclerView and the NestedRefreshLayout by id under a root view, checks their types
 * and stores them in the activity's fields; unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class PersonIntergalMakeOverLogsActivity_ViewBinding implements Unbinder {
  private PersonIntergalMakeOverLogsActivity target;

  @UiThread
  public PersonIntergalMakeOverLogsActivity_ViewBinding(PersonIntergalMakeOverLogsActivity target) {
    // Searches from the window's decor view, so the layout must already be set or both lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonIntergalMakeOverLogsActivity_ViewBinding(PersonIntergalMakeOverLogsActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonIntergalMakeOverLogsActivity target = this.target;
    // Clearing the target before nulling the fields makes any later unbind throw instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNestedRefreshLayout = null;
  }
}
