/*
 * Wires CouponCenterActivity to its layout. The constructor looks up each view by id, stores the
 * ViewPager and the three header TextViews in the activity's fields, and routes clicks on those
 * headers plus iv_back and iv_search to the activity's click method. Each clicked view is also
 * kept here so unbind can detach its listener before nulling it. The binding holds the activity
 * until unbind, which may succeed only once.
 */
package com.ixmelin.bh.module.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  private View tvTbView;
  private View tvJdView;
  private View tvPtView;
  private View ivBackView;
  private View ivSearchView;

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field or method when the id is absent
    // from the layout, so a renamed id fails at binding time rather than leaving a null field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_tb, "field 'tv_tb' and method 'click'");
    target.tv_tb = Utils.castView(view, R.id.tv_tb, "field 'tv_tb'", TextView.class);
    tvTbView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from, for
    // example, opening the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jd, "field 'tv_jd' and method 'click'");
    target.tv_jd = Utils.castView(view, R.id.tv_jd, "field 'tv_jd'", TextView.class);
    tvJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pt, "field 'tv_pt' and method 'click'");
    target.tv_pt = Utils.castView(view, R.id.tv_pt, "field 'tv_pt'", TextView.class);
    tvPtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'click'");
    ivSearchView = view;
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
    CouponCenterActivity target = this.target;
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tv_tb = null;
    target.tv_jd = null;
    target.tv_pt = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    tvTbView.setOnClickListener(null);
    tvTbView = null;
    tvJdView.setOnClickListener(null);
    tvJdView = null;
    tvPtView.setOnClickListener(null);
    tvPtView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
