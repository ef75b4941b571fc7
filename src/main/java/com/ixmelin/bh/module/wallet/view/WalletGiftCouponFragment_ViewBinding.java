/*
 * Binds the gift-coupon fragment's views from its inflated layout and sends taps on the hint text
 * and the explain icon to its onViewClicked. unbind undoes all of it.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletGiftCouponFragment_ViewBinding implements Unbinder {
  private WalletGiftCouponFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the explain icon has no
   * field on the fragment, so this is its only reference.
   */
  private View viewTvDealHint;

  private View viewIvDealExplain;

  @UiThread
  public WalletGiftCouponFragment_ViewBinding(final WalletGiftCouponFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if the id is missing or has another type, so the layout must
    // contain every one of these views.
    target.tvDealAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount_total, "field 'tvDealAmountTotal'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deal_hint, "field 'tvDealHint' and method 'onViewClicked'");
    target.tvDealHint = Utils.castView(view, R.id.tv_deal_hint, "field 'tvDealHint'", TextView.class);
    viewTvDealHint = view;
    // DebouncingOnClickListener swallows rapid repeated taps before calling onViewClicked, so a
    // double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_deal_explain, "method 'onViewClicked'");
    viewIvDealExplain = view;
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
    WalletGiftCouponFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealAmountTotal = null;
    target.tvDealAmount = null;
    target.tvDealHint = null;
    target.mIndicator = null;
    target.mScrollableViewPager = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    viewTvDealHint.setOnClickListener(null);
    viewTvDealHint = null;
    viewIvDealExplain.setOnClickListener(null);
    viewIvDealExplain = null;
  }
}
