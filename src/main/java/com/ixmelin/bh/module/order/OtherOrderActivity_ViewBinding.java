/*
 * Connects OtherOrderActivity's annotated fields to the views in its layout and routes clicks on
 * ll_type, iv_bu and iv_back to the activity's click method through debouncing listeners. The
 * constructor does all the lookups, and unbind undoes them exactly once.
 */
package com.ixmelin.bh.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OtherOrderActivity_ViewBinding implements Unbinder {
  private OtherOrderActivity target;

  private View llTypeView;
  private View ivBuView;
  /**
   * Holds the back button, which has a click binding but no field. Inside the constructor it is
   * shadowed by a local of the same name, hence this.view there.
   */
  private View view;

  @UiThread
  public OtherOrderActivity_ViewBinding(OtherOrderActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherOrderActivity_ViewBinding(final OtherOrderActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type; the quoted
    // string names the member in that message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'click'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    llTypeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset, so a quick
    // double tap does not, for example, open OrderSupplementActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_class = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'iv_class'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bu, "field 'iv_bu' and method 'click'");
    target.iv_bu = Utils.castView(view, R.id.iv_bu, "field 'iv_bu'", TextView.class);
    ivBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    this.view = view;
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
    OtherOrderActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.ll_type = null;
    target.iv_class = null;
    target.iv_bu = null;
    target.iv_search = null;
    target.tv_title = null;

    // Clearing the listeners stops the views' anonymous listeners from keeping the activity
    // reachable after unbinding.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    ivBuView.setOnClickListener(null);
    ivBuView = null;
    view.setOnClickListener(null);
    view = null;
  }
}
