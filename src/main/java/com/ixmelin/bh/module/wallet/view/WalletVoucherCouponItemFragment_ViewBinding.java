/*
 * Looks up three views in the fragment's layout by ID, stores them in its fields, and clears those
 * fields again in unbind.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletVoucherCouponItemFragment_ViewBinding implements Unbinder {
  private WalletVoucherCouponItemFragment target;

  @UiThread
  public WalletVoucherCouponItemFragment_ViewBinding(WalletVoucherCouponItemFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the ID is missing or the view
    // has another type, so layout and fields must stay in step.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.tvWocLogs = Utils.findRequiredViewAsType(source, R.id.tv_woc_logs, "field 'tvWocLogs'", TextView.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletVoucherCouponItemFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws. Nulling the fields drops the
    // fragment's references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.tvWocLogs = null;
    target.mScrollableViewPager = null;
  }
}
