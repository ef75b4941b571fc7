/*
 * Wires LivingOrderDetailActivity's six TextView fields to their layout views and clears them
 * again. The one-argument constructor searches the activity window's decor view, the two-argument
 * one searches any given root, and unbind undoes the binding once.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingOrderDetailActivity_ViewBinding implements Unbinder {
  private LivingOrderDetailActivity target;

  @UiThread
  public LivingOrderDetailActivity_ViewBinding(LivingOrderDetailActivity target) {
    // The decor view is the window's root, so every view inflated into the activity can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingOrderDetailActivity_ViewBinding(LivingOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is not a
    // TextView, so a layout change shows up at binding time rather than as a later null.
    target.tvLivingOrderType = Utils.findRequiredViewAsType(source, R.id.tv_living_order_type, "field 'tvLivingOrderType'", TextView.class);
    target.tvLivingOrderState = Utils.findRequiredViewAsType(source, R.id.tv_living_order_state, "field 'tvLivingOrderState'", TextView.class);
    target.tvLivingDetailExplain = Utils.findRequiredViewAsType(source, R.id.tv_living_detail_explain, "field 'tvLivingDetailExplain'", TextView.class);
    target.tvLivingDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_living_detail_no, "field 'tvLivingDetailNo'", TextView.class);
    target.tvLivingDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_living_detail_time, "field 'tvLivingDetailTime'", TextView.class);
    target.tvLivingDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_living_detail_order_no, "field 'tvLivingDetailOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLivingOrderType = null;
    target.tvLivingOrderState = null;
    target.tvLivingDetailExplain = null;
    target.tvLivingDetailNo = null;
    target.tvLivingDetailTime = null;
    target.tvLivingDetailOrderNo = null;
  }
}
