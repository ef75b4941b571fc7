/*
 * Binds the coupon item fragment's tab bar, log text and pager from its layout, and unbind clears
 * them so the fragment holds no view references afterwards.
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

public class WalletGiftCouponItemFragment_ViewBinding implements Unbinder {
  private WalletGiftCouponItemFragment target;

  @UiThread
  public WalletGiftCouponItemFragment_ViewBinding(WalletGiftCouponItemFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another type; no click listeners are set here
    // because the tab titles attach their own.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.tvWocLogs = Utils.findRequiredViewAsType(source, R.id.tv_woc_logs, "field 'tvWocLogs'", TextView.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGiftCouponItemFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.tvWocLogs = null;
    target.mScrollableViewPager = null;
  }
}
