/*
 * Binds the history activity's amount text, page indicator and pager fields to views found under a
 * root view, and routes taps on the explain icon to onViewClicked through a debouncing listener.
 * unbind undoes all of it by nulling each field and detaching that listener.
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

public class PersonIntegralHistoryActivity_ViewBinding implements Unbinder {
  private PersonIntegralHistoryActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View view7f0801c2;

  @UiThread
  public PersonIntegralHistoryActivity_ViewBinding(PersonIntegralHistoryActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonIntegralHistoryActivity_ViewBinding(final PersonIntegralHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here, during binding,
    // rather than later at first use.
    target.tvPihAmount = Utils.findRequiredViewAsType(source, R.id.tv_pih_amount, "field 'tvPihAmount'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_pih_explain, "method 'onViewClicked'");
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonIntegralHistoryActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPihAmount = null;
    target.mIndicator = null;
    target.mScrollableViewPager = null;

    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
  }
}
