/*
 * Connects the activity's annotated fields to views found under a root view and sends taps on
 * title_tv_center to onViewClicked. unbind clears those field references and the listener. The
 * one-argument constructor uses the window's decor view as the root, so every looked-up view must
 * be inside the activity's window.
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

public class IntegralReceiptPayListActivity_ViewBinding implements Unbinder {
  private IntegralReceiptPayListActivity target;

  private View titleTvCenterView;

  @UiThread
  public IntegralReceiptPayListActivity_ViewBinding(IntegralReceiptPayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralReceiptPayListActivity_ViewBinding(final IntegralReceiptPayListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of a different class; the quoted text
    // names the field in that error.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    target.tvIrplHint = Utils.findRequiredViewAsType(source, R.id.tv_irpl_hint, "field 'tvIrplHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv_center, "method 'onViewClicked'");
    titleTvCenterView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not toggle the popup
    // twice.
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
    IntegralReceiptPayListActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mScrollableViewPager = null;
    target.tvIrplHint = null;

    // Removing the listener drops the view's reference to the activity.
    titleTvCenterView.setOnClickListener(null);
    titleTvCenterView = null;
  }
}
