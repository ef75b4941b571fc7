/*
 * Butter Knife binder for the usage-history fragment. It assigns the total text, recycler view and
 * refresh layout found under source into the fragment. unbind sets those fields back to null.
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

public class WalletResourceUseFragment_ViewBinding implements Unbinder {
  private WalletResourceUseFragment target;

  @UiThread
  public WalletResourceUseFragment_ViewBinding(WalletResourceUseFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id or holds a view of another
    // class.
    target.tvWruTotal = Utils.findRequiredViewAsType(source, R.id.tv_wru_total, "field 'tvWruTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", NestedRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletResourceUseFragment target = this.target;
    // Because target is cleared below, calling unbind twice throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWruTotal = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
