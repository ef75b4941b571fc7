/*
 * Butter Knife binding for the voucher screen. It assigns five views into the fragment and routes
 * clicks on the "go use" hint and on the explain icon to onViewClicked through debounced
 * listeners. It keeps references to both clickable views so unbind can detach their listeners
 * after clearing the fragment's fields.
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

public class WalletVoucherCouponFragment_ViewBinding implements Unbinder {
  private WalletVoucherCouponFragment target;

  private View tvDealHintClickView;

  private View ivDealExplainClickView;

  @UiThread
  public WalletVoucherCouponFragment_ViewBinding(final WalletVoucherCouponFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvDealAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount_total, "field 'tvDealAmountTotal'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
    // The hint is both a field and a click target, so it is looked up once as a plain View. It is
    // then cast for the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_deal_hint, "field 'tvDealHint' and method 'onViewClicked'");
    target.tvDealHint = Utils.castView(view, R.id.tv_deal_hint, "field 'tvDealHint'", TextView.class);
    tvDealHintClickView = view;
    // DebouncingOnClickListener drops taps that arrive while a click from the same burst is still
    // being handled, so quick double taps open one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    // The explain icon has no field in the fragment. It is bound only for its click, which is why
    // its view is kept separately here.
    view = Utils.findRequiredView(source, R.id.iv_deal_explain, "method 'onViewClicked'");
    ivDealExplainClickView = view;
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
    WalletVoucherCouponFragment target = this.target;
    // Once target has been cleared, a repeated unbind throws rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealAmountTotal = null;
    target.tvDealAmount = null;
    target.tvDealHint = null;
    target.mIndicator = null;
    target.mScrollableViewPager = null;

    // The listeners are removed so the released views can no longer call onViewClicked on the
    // fragment after unbinding.
    tvDealHintClickView.setOnClickListener(null);
    tvDealHintClickView = null;
    ivDealExplainClickView.setOnClickListener(null);
    ivDealExplainClickView = null;
  }
}
