/*
 * Attaches a WalletFragment to an already inflated layout. The constructor runs once on the UI
 * thread. It finds each view in `source`, stores typed views in the fragment's fields and keeps
 * every click-wired view in a field here so it can be reached later. unbind() then clears the
 * fragment fields, detaches every listener and drops this object's references. Once unbind() has
 * run, this object can't be reused; a new layout needs a new binding.
 */
package com.ixmelin.bh.module.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * Binds a WalletFragment's layout views to its fields and sends sixteen clickable views to
 * target.onViewClicked. unbind() undoes both and may run only once.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives views and clicks. unbind() sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private WalletFragment target;

  /**
   * This field and the fifteen below it hold each view that got a click listener. unbind() uses
   * them to remove exactly those listeners; most of these views have no field on the fragment to
   * reach them through.
   */
  private View viewIvWalletBecomeCk;

  private View viewIvWalletExplain;

  private View viewLlWalletEarningsYesterday;

  private View viewLlWalletTotalDeposit;

  private View viewLlWalletAccumulatedIncome;

  private View viewLlWalletAnnualizedReturns;

  private View viewLlWalletGetCoupon;

  private View viewLlWalletPovertyAlleviationIntegral;

  private View viewLlWalletIntegral;

  private View viewTvWalletResource;

  private View viewTvWalletIntegralCash;

  private View viewTvWalletPersonalInfo;

  private View viewLlCredit;

  private View viewLlPending;

  private View viewTvWalletLivePay;

  private View viewLlShareIncome;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    target.tvWalletEarningsYesterdayAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_earnings_yesterday_amount, "field 'tvWalletEarningsYesterdayAmount'", TextView.class);
    target.tvWalletTotalDeposit = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_deposit, "field 'tvWalletTotalDeposit'", TextView.class);
    target.tvWalletAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_wallet_accumulated_income, "field 'tvWalletAccumulatedIncome'", TextView.class);
    target.tvWalletAnnualizedReturns = Utils.findRequiredViewAsType(source, R.id.tv_wallet_annualized_returns, "field 'tvWalletAnnualizedReturns'", TextView.class);
    target.tvWalletGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_wallet_get_coupon, "field 'tvWalletGetCoupon'", TextView.class);
    target.tvWalletPovertyAlleviationIntegral = Utils.findRequiredViewAsType(source, R.id.tv_wallet_poverty_alleviation_integral, "field 'tvWalletPovertyAlleviationIntegral'", TextView.class);
    target.tvWalletIntegral = Utils.findRequiredViewAsType(source, R.id.tv_wallet_integral, "field 'tvWalletIntegral'", TextView.class);
    target.ivWalletCk = Utils.findRequiredViewAsType(source, R.id.iv_wallet_ck, "field 'ivWalletCk'", TextView.class);
    // This view is both a fragment field and a click target. It is looked up once untyped, cast to
    // TextView for the field, and the same instance gets the listener. That is why its description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.iv_wallet_become_ck, "field 'ivWalletBecomeCk' and method 'onViewClicked'");
    target.ivWalletBecomeCk = Utils.castView(view, R.id.iv_wallet_become_ck, "field 'ivWalletBecomeCk'", TextView.class);
    viewIvWalletBecomeCk = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. Every listener in this
    // constructor forwards the clicked view `p0` to the same onViewClicked, so the fragment must
    // tell the sixteen views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWalletCredit = Utils.findRequiredViewAsType(source, R.id.tv_wallet_credit, "field 'tvWalletCredit'", TextView.class);
    target.tvPastPending = Utils.findRequiredViewAsType(source, R.id.tv_past_pending, "field 'tvPastPending'", TextView.class);
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvShareIncome = Utils.findRequiredViewAsType(source, R.id.tv_wallet_share_income, "field 'tvShareIncome'", TextView.class);
    // From here on the views are click-only: no fragment field is set for them, so the matching
    // field in this class is the only reference that unbind() can use.
    view = Utils.findRequiredView(source, R.id.iv_wallet_explain, "method 'onViewClicked'");
    viewIvWalletExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_earnings_yesterday, "method 'onViewClicked'");
    viewLlWalletEarningsYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_total_deposit, "method 'onViewClicked'");
    viewLlWalletTotalDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_accumulated_income, "method 'onViewClicked'");
    viewLlWalletAccumulatedIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_annualized_returns, "method 'onViewClicked'");
    viewLlWalletAnnualizedReturns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_get_coupon, "method 'onViewClicked'");
    viewLlWalletGetCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_poverty_alleviation_integral, "method 'onViewClicked'");
    viewLlWalletPovertyAlleviationIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_integral, "method 'onViewClicked'");
    viewLlWalletIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_resource, "method 'onViewClicked'");
    viewTvWalletResource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_integral_cash, "method 'onViewClicked'");
    viewTvWalletIntegralCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_personal_info, "method 'onViewClicked'");
    viewTvWalletPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onViewClicked'");
    viewLlCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pending, "method 'onViewClicked'");
    viewLlPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_live_pay, "method 'onViewClicked'");
    viewTvWalletLivePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_income, "method 'onViewClicked'");
    viewLlShareIncome = view;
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
    // The target is copied to a local and the field nulled before any cleanup. A second call
    // therefore finds null and throws IllegalStateException instead of clearing things twice. The
    // cleanup below works through the local copy.
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding on to a view tree that is being
    // discarded. Any fragment code that reads them after this point gets null.
    target.mNestedRefreshLayout = null;
    target.tvWalletEarningsYesterdayAmount = null;
    target.tvWalletTotalDeposit = null;
    target.tvWalletAccumulatedIncome = null;
    target.tvWalletAnnualizedReturns = null;
    target.tvWalletGetCoupon = null;
    target.tvWalletPovertyAlleviationIntegral = null;
    target.tvWalletIntegral = null;
    target.ivWalletCk = null;
    target.ivWalletBecomeCk = null;
    target.tvWalletCredit = null;
    target.tvPastPending = null;
    target.tvPending = null;
    target.tvCount = null;
    target.tvShareIncome = null;

    // Each anonymous listener captures the fragment. Setting it to null stops clicks on a detached
    // layout from reaching the fragment and stops the views from keeping it reachable. Each field
    // is nulled right after its listener is removed.
    viewIvWalletBecomeCk.setOnClickListener(null);
    viewIvWalletBecomeCk = null;
    viewIvWalletExplain.setOnClickListener(null);
    viewIvWalletExplain = null;
    viewLlWalletEarningsYesterday.setOnClickListener(null);
    viewLlWalletEarningsYesterday = null;
    viewLlWalletTotalDeposit.setOnClickListener(null);
    viewLlWalletTotalDeposit = null;
    viewLlWalletAccumulatedIncome.setOnClickListener(null);
    viewLlWalletAccumulatedIncome = null;
    viewLlWalletAnnualizedReturns.setOnClickListener(null);
    viewLlWalletAnnualizedReturns = null;
    viewLlWalletGetCoupon.setOnClickListener(null);
    viewLlWalletGetCoupon = null;
    viewLlWalletPovertyAlleviationIntegral.setOnClickListener(null);
    viewLlWalletPovertyAlleviationIntegral = null;
    viewLlWalletIntegral.setOnClickListener(null);
    viewLlWalletIntegral = null;
    viewTvWalletResource.setOnClickListener(null);
    viewTvWalletResource = null;
    viewTvWalletIntegralCash.setOnClickListener(null);
    viewTvWalletIntegralCash = null;
    viewTvWalletPersonalInfo.setOnClickListener(null);
    viewTvWalletPersonalInfo = null;
    viewLlCredit.setOnClickListener(null);
    viewLlCredit = null;
    viewLlPending.setOnClickListener(null);
    viewLlPending = null;
    viewTvWalletLivePay.setOnClickListener(null);
    viewTvWalletLivePay = null;
    viewLlShareIncome.setOnClickListener(null);
    viewLlShareIncome = null;
  }
}
