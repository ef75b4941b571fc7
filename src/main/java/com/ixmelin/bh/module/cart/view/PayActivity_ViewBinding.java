/*
 * Wires PayActivity's views from an inflated hierarchy into the activity's fields, and routes taps
 * on the confirm button and the two payment rows to the activity's click method. The constructor
 * looks up each required id under source and keeps the three clickable views in this object so
 * unbind can later detach their listeners. unbind nulls every injected field. Binding must happen
 * after the layout is set, and unbind may run only once per binding.
 */
package com.ixmelin.bh.module.cart.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private PayActivity target;

  /**
   * Kept so unbind can remove the confirm button's listener. The same view instance is also stored
   * in target.btn_confirm.
   */
  private View btnConfirmView;

  /**
   * The payment rows get only a click listener and no field on the activity, so these references
   * are the only way unbind can reach them.
   */
  private View llAliView;

  private View llWxView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so ids are looked up across the whole activity window and
    // the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.iv_ali = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'iv_ali'", ImageView.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    View view;
    // The confirm button is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'click'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // All three listeners call the same target.click, which has to tell the views apart by id; the
    // debouncing base ignores taps that follow each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'click'");
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'click'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ali = null;
    target.iv_wx = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_total_price = null;
    target.tv_freight = null;
    target.btn_confirm = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
  }
}
