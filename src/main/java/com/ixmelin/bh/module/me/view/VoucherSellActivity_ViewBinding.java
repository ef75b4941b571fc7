/*
 * Binds VoucherSellActivity's tab indicator and pager, and sends taps on the back button to its
 * click method. unbind nulls the fields and removes the listener, and it throws if called twice.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VoucherSellActivity_ViewBinding implements Unbinder {
  private VoucherSellActivity target;

  private View ivBackView;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  @UiThread
  public VoucherSellActivity_ViewBinding(VoucherSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherSellActivity_ViewBinding(final VoucherSellActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has a different class.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    // Debounced, so a fast double tap on back does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherSellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;

    // Removing the listener stops the view from keeping the activity reachable through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
