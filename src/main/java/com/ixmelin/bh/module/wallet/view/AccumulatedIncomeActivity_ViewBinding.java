/*
 * Connects AccumulatedIncomeActivity to its layout. The constructors look up the four required
 * views by id and cast them into the activity's fields, and they hook the explain icon and the
 * right title text to onViewClicked through debouncing listeners. The two clickable views are kept
 * in fields so that unbind can detach their listeners and clear every field. unbind works once
 * only: a second call throws IllegalStateException.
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

public class AccumulatedIncomeActivity_ViewBinding implements Unbinder {
  private AccumulatedIncomeActivity target;

  private View view7f08018a;

  private View view7f0803f6;

  @UiThread
  public AccumulatedIncomeActivity_ViewBinding(AccumulatedIncomeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulatedIncomeActivity_ViewBinding(final AccumulatedIncomeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
    target.tvDealHint = Utils.findRequiredViewAsType(source, R.id.tv_deal_hint, "field 'tvDealHint'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    // A required lookup fails when the id is missing. The found view is kept so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_deal_explain, "method 'onViewClicked'");
    view7f08018a = view;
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
    AccumulatedIncomeActivity target = this.target;
    // Because target is set to null right after this check, a repeated call fails here instead of
    // clearing fields twice.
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
