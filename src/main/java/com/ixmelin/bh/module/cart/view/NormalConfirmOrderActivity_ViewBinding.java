/*
 * Connects a NormalConfirmOrderActivity to its layout like the ConfirmOrderActivity binding, but
 * without rl_d_coupons, rlDThxf and their text views, so this layout need not contain those ids.
 * The constructor fills the activity's view fields from a root view and routes clicks on
 * rl_address_empty, rl_address, btn_confirm and rl_invoice to click(View). unbind() nulls the
 * fields and detaches those four listeners. Construct once, then unbind at most once.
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

public class NormalConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here makes a second unbind throw.
   */
  private NormalConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same applies to the next three
   * fields.
   */
  private View rlAddressEmptyView;

  private View rlAddressView;

  private View btnConfirmView;

  private View rlInvoiceView;

  @UiThread
  public NormalConfirmOrderActivity_ViewBinding(NormalConfirmOrderActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalConfirmOrderActivity_ViewBinding(final NormalConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Any id missing under source, or bound to a view of another class, throws
    // IllegalStateException with the quoted field name.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // Each address row is both stored in the activity and made clickable from a single lookup.
    view = Utils.findRequiredView(source, R.id.rl_address_empty, "field 'rl_address_empty' and method 'click'");
    target.rl_address_empty = Utils.castView(view, R.id.rl_address_empty, "field 'rl_address_empty'", RelativeLayout.class);
    rlAddressEmptyView = view;
    // A tap arriving before the previous debounced tap has been handled is dropped, so
    // target.click runs once per real click.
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
    // The confirm button and the invoice row are bound for clicks only; the activity has no field
    // for either.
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
    NormalConfirmOrderActivity target = this.target;
    // Throws on a second call rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields, so any later unbind sees null and stops at the check
    // above.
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

    // The listeners capture the activity; removing them stops the views from keeping it reachable
    // after unbind.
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
