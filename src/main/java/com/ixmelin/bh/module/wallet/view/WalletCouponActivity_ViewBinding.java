/*
 * Connects WalletCouponActivity's annotated fields and click method to views found in its layout.
 * The constructor looks up three views and assigns them, and routes clicks from the history link
 * and the back button to onViewClicked. unbind reverses all of this, and it may run only once per
 * binding.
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

public class WalletCouponActivity_ViewBinding implements Unbinder {
  private WalletCouponActivity target;

  /**
   * Holds the history link so that unbind can detach its click listener.
   */
  private View view2131232166;

  /**
   * Holds the back button so that unbind can detach its click listener.
   */
  private View view2131231210;

  @UiThread
  public WalletCouponActivity_ViewBinding(WalletCouponActivity target) {
    // Searches the whole window through its decor view, so it must run after the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletCouponActivity_ViewBinding(final WalletCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    // One view serves as both the tvWcHistory field and a click source. The description string
    // names both so that a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_wc_history, "field 'tvWcHistory' and method 'onViewClicked'");
    target.tvWcHistory = Utils.castView(view, R.id.tv_wc_history, "field 'tvWcHistory'", TextView.class);
    view2131232166 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, which
    // avoids opening the same log screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is looked up only to attach a click handler; no field on the target keeps
    // it.
    view = Utils.findRequiredView(source, R.id.iv_wc_back, "method 'onViewClicked'");
    view2131231210 = view;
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
    WalletCouponActivity target = this.target;
    // The target is cleared on the first call, so a second call throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mScrollableViewPager = null;
    target.tvWcHistory = null;

    view2131232166.setOnClickListener(null);
    view2131232166 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
  }
}
