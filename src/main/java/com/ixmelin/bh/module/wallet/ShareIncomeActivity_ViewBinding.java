/*
 * Connects the share-commission screen to its layout. Four views are stored in the activity's
 * fields: the amount and hint texts, the indicator and the pager. The explain icon and the title's
 * right text get debouncing click listeners that both call onViewClicked. Neither clickable view
 * is kept in a field. It is held only in view2131231205 or view2131232161 so that unbind can
 * detach it. unbind clears the fields and both listeners and may run once.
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

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareIncomeActivity_ViewBinding implements Unbinder {
  private ShareIncomeActivity target;

  private View view2131231205;

  private View view2131232161;

  @UiThread
  public ShareIncomeActivity_ViewBinding(ShareIncomeActivity target) {
    // Takes the decor view as the lookup root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareIncomeActivity_ViewBinding(final ShareIncomeActivity target, View source) {
    this.target = target;

    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
    target.tvDealHint = Utils.findRequiredViewAsType(source, R.id.tv_deal_hint, "field 'tvDealHint'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    View view;
    // Required lookup by id: a layout missing iv_deal_explain fails here rather than at click
    // time.
    view = Utils.findRequiredView(source, R.id.iv_deal_explain, "method 'onViewClicked'");
    view2131231205 = view;
    // Repeat taps within the debounce window are ignored before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'onViewClicked'");
    view2131232161 = view;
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
    ShareIncomeActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealAmount = null;
    target.tvDealHint = null;
    target.mIndicator = null;
    target.mScrollableViewPager = null;

    // Removing the listeners stops the views from calling back into a released activity.
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131232161.setOnClickListener(null);
    view2131232161 = null;
  }
}
