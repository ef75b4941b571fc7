/*
 * Connects a ConfirmOrderActivity to its layout: the constructor looks up each required view under
 * a root view and stores it in the activity's field. It also makes four views (rl_address_empty,
 * rl_address, btn_confirm, rl_invoice) call the activity's click(View). unbind() undoes this by
 * nulling those fields and removing the listeners. The four clickable views are also kept in this
 * object's own fields, because btn_confirm and rl_invoice have no activity field through which
 * unbind could reach them. The expected order is one constructor call, then at most one unbind.
 */
package com.ixmelin.bh.module.cart.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.autolayout.AutoRelativeLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * This and the next three fields hold the clickable views only so unbind can clear their
   * listeners.
   */
  private View rlAddressEmptyView;

  private View rlAddressView;

  private View btnConfirmView;

  private View rlInvoiceView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the description
    // string, if the id is absent under source or the view is not of the given class.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // One lookup serves both the field and the listener, so the view that is clicked is the same
    // object the activity holds.
    view = Utils.findRequiredView(source, R.id.rl_address_empty, "field 'rl_address_empty' and method 'click'");
    target.rl_address_empty = Utils.castView(view, R.id.rl_address_empty, "field 'rl_address_empty'", RelativeLayout.class);
    rlAddressEmptyView = view;
    // The debouncing listener drops a click that arrives before the re-enable task posted by the
    // previous debounced click has run, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'click'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.rl_integral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rl_integral'", RelativeLayout.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.et_integral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'et_integral'", EditText.class);
    target.rl_e_coupons = Utils.findRequiredViewAsType(source, R.id.rl_e_coupons, "field 'rl_e_coupons'", RelativeLayout.class);
    target.tv_e_coupons = Utils.findRequiredViewAsType(source, R.id.tv_e_coupons, "field 'tv_e_coupons'", TextView.class);
    target.et_e_coupons = Utils.findRequiredViewAsType(source, R.id.et_e_coupons, "field 'et_e_coupons'", EditText.class);
    target.rl_ticket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rl_ticket'", RelativeLayout.class);
    target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tv_ticket'", TextView.class);
    // These two ids must be AutoRelativeLayout in the layout, not just RelativeLayout, or the type
    // check here fails.
    target.rl_d_coupons = Utils.findRequiredViewAsType(source, R.id.rl_d_coupons, "field 'rl_d_coupons'", AutoRelativeLayout.class);
    target.tvDCoupons = Utils.findRequiredViewAsType(source, R.id.tv_d_coupons, "field 'tvDCoupons'", TextView.class);
    target.rlDThxf = Utils.findRequiredViewAsType(source, R.id.rl_d_thxf, "field 'rlDThxf'", AutoRelativeLayout.class);
    target.tvDThxfTxt = Utils.findRequiredViewAsType(source, R.id.tv_d_thxf_txt, "field 'tvDThxfTxt'", TextView.class);
    target.tvDThxf = Utils.findRequiredViewAsType(source, R.id.tv_d_thxf, "field 'tvDThxf'", TextView.class);
    // No activity field exists for the confirm button or the invoice row; their only binding is
    // this click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'click'");
    rlInvoiceView = view;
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
    ConfirmOrderActivity target = this.target;
    // target is read and cleared first, so a repeated unbind fails fast here rather than nulling
    // the fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.tv_total_price = null;
    target.tv_freight = null;
    target.rl_address_empty = null;
    target.rl_address = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_invoice = null;
    target.ll_pay_type = null;
    target.rl_integral = null;
    target.tv_integral = null;
    target.et_integral = null;
    target.rl_e_coupons = null;
    target.tv_e_coupons = null;
    target.et_e_coupons = null;
    target.rl_ticket = null;
    target.tv_ticket = null;
    target.rl_d_coupons = null;
    target.tvDCoupons = null;
    target.rlDThxf = null;
    target.tvDThxfTxt = null;
    target.tvDThxf = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    rlAddressEmptyView.setOnClickListener(null);
    rlAddressEmptyView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
  }
}
