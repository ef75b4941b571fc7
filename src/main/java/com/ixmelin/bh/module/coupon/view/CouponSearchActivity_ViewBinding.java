/*
 * Butter Knife binding for CouponSearchActivity: it looks up the indicator and the pager and
 * routes taps on iv_back to the activity's click method. unbind clears those fields and the
 * listener.
 */
package com.ixmelin.bh.module.coupon.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponSearchActivity_ViewBinding implements Unbinder {
  private CouponSearchActivity target;

  private View ivBackView;

  @UiThread
  public CouponSearchActivity_ViewBinding(CouponSearchActivity target) {
    // With no view given, the window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSearchActivity_ViewBinding(final CouponSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    // A DebouncingOnClickListener drops rapid repeat taps before calling click.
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
    // A second call throws because target was already cleared; the back listener is detached so
    // the view no longer calls into the activity.
    CouponSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
