/*
 * Connects ConsumptionTotalDepositActivity to its layout by looking up four views by id into the
 * activity's fields. It routes clicks on the explain icon and on the title's right text to
 * onViewClicked. The two clickable views are kept in fields so unbind can remove their listeners
 * before nulling every reference, and unbind may run only once.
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

public class ConsumptionTotalDepositActivity_ViewBinding implements Unbinder {
  private ConsumptionTotalDepositActivity target;

  private View view7f08018a;

  private View view7f0803f6;

  @UiThread
  public ConsumptionTotalDepositActivity_ViewBinding(ConsumptionTotalDepositActivity target) {
    // With no root given, it searches the activity window's decor view, so any id in the window's
    // view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionTotalDepositActivity_ViewBinding(final ConsumptionTotalDepositActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type, instead of leaving the field null.
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
    target.tvDealHint = Utils.findRequiredViewAsType(source, R.id.tv_deal_hint, "field 'tvDealHint'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_deal_explain, "method 'onViewClicked'");
    view7f08018a = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'onViewClicked'");
    view7f0803f6 = view;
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
    ConsumptionTotalDepositActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealAmount = null;
    target.tvDealHint = null;
    target.mIndicator = null;
    target.mScrollableViewPager = null;

    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
    view7f0803f6.setOnClickListener(null);
    view7f0803f6 = null;
  }
}
