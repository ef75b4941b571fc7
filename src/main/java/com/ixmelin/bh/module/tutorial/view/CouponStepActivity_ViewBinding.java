/*
 * Binds CouponStepActivity's indicator and pager fields to views in the given root, failing if
 * either id is missing or of the wrong type, and clears both fields again on unbind.
 */
package com.ixmelin.bh.module.tutorial.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponStepActivity_ViewBinding implements Unbinder {
  private CouponStepActivity target;

  @UiThread
  public CouponStepActivity_ViewBinding(CouponStepActivity target) {
    // The decor view root means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponStepActivity_ViewBinding(CouponStepActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.couponstep_mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.couponstep_mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponStepActivity target = this.target;
    // Unbinding twice throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
