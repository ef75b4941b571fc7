/*
 * Binds the fragment's recycler, the last-month label, amount and container, and the logs text to
 * views found under the given root view. unbind clears the same five fields again. No click
 * listeners are attached, so unbinding only needs to null fields.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class PersonIntegralHistoryFragment_ViewBinding implements Unbinder {
  private PersonIntegralHistoryFragment target;

  @UiThread
  public PersonIntegralHistoryFragment_ViewBinding(PersonIntegralHistoryFragment target,
      View source) {
    this.target = target;

    // Required lookups fail immediately if the fragment layout lacks one of these ids or holds a
    // different view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvWalletLastText = Utils.findRequiredViewAsType(source, R.id.tv_wallet_last_text, "field 'tvWalletLastText'", TextView.class);
    target.tvWalletLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_last_amount, "field 'tvWalletLastAmount'", TextView.class);
    target.llWalletLast = Utils.findRequiredViewAsType(source, R.id.ll_wallet_last, "field 'llWalletLast'", LinearLayout.class);
    target.tvWalletLogs = Utils.findRequiredViewAsType(source, R.id.tv_wallet_logs, "field 'tvWalletLogs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonIntegralHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // touching a released fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.tvWalletLastText = null;
    target.tvWalletLastAmount = null;
    target.llWalletLast = null;
    target.tvWalletLogs = null;
  }
}
