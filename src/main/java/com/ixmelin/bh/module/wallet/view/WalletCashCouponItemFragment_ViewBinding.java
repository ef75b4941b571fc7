// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixmelin.bh.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds mRecyclerView for the coupon item fragment; the constructor sets it, and unbind clears it
 * exactly once.
 */
public class WalletCashCouponItemFragment_ViewBinding implements Unbinder {
  private WalletCashCouponItemFragment target;

  /**
   * The caller passes the root to search, normally the fragment's own view, which must contain
   * R.id.mRecyclerView.
   */
  @UiThread
  public WalletCashCouponItemFragment_ViewBinding(WalletCashCouponItemFragment target,
      View source) {
    this.target = target;

    // Fails with an exception if the view is absent or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletCashCouponItemFragment target = this.target;
    // target is non-null only while bound, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
