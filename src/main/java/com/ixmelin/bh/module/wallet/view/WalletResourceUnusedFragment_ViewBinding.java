/*
 * Butter Knife binding for the available-resources fragment. It looks up the total label, the
 * recycler view and the refresh layout in the inflated view and assigns them into the fragment's
 * fields. unbind clears those fields and may run only once.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class WalletResourceUnusedFragment_ViewBinding implements Unbinder {
  private WalletResourceUnusedFragment target;

  @UiThread
  public WalletResourceUnusedFragment_ViewBinding(WalletResourceUnusedFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tvWruTotal = Utils.findRequiredViewAsType(source, R.id.tv_wru_total, "field 'tvWruTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", NestedRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletResourceUnusedFragment target = this.target;
    // target is nulled below, so a second unbind ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWruTotal = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
