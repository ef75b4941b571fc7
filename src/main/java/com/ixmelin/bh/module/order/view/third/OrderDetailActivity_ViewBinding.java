// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.order.view.third;

import android.view.View;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds 41 view fields of OrderDetailActivity and ten tap targets. Nine of the tapped views are
 * fields too; tv_copy is found only for its click. Every tap goes to the single target.click with
 * the tapped view, and the ten view fields exist so unbind can detach those listeners.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds ll_store's view, kept so unbind can clear its listener.
   */
  private View view7f08034c;

  /**
   * Holds the tv_cancel view, the first of the action TextViews that take taps.
   */
  private View view7f0803b0;

  /**
   * Holds tv_pay's view for listener removal.
   */
  private View view7f080398;

  /**
   * Holds tv_deliver's view for listener removal.
   */
  private View view7f0803b3;

  /**
   * Holds tv_delete's view for listener removal.
   */
  private View view7f0803b2;

  /**
   * Holds tv_buy_again's view for listener removal.
   */
  private View view7f0803af;

  /**
   * Holds tv_evaluate's view for listener removal.
   */
  private View view7f0803b4;

  /**
   * Holds tv_evaluate_again's view for listener removal.
   */
  private View view7f0803b5;

  /**
   * Holds tv_accept's view for listener removal.
   */
  private View view7f0803ae;

  /**
   * Holds tv_copy, the only tap target with no field on the target. This reference is the sole way
   * unbind reaches it.
   */
  private View view7f0803b1;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that is both stored and clicked. It keeps the untyped View for the
    // listener and its view field, while castView yields the typed field.
    View view;
    // The seven LinearLayouts and the other display-only fields are plain typed lookups. Any
    // missing or wrongly typed id throws IllegalStateException with the field name in the message.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.ll_after_sale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'll_after_sale'", LinearLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    target.ll_receive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'll_receive'", LinearLayout.class);
    target.ll_evaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'll_evaluation'", LinearLayout.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    // Lookup and cast are split here because the same view also gets a listener. The message names
    // both field and method, so a failure points at each.
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'll_store' and method 'click'");
    target.ll_store = Utils.castView(view, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    view7f08034c = view;
    // A tap that comes right after one already handled is dropped by the debouncing listener.
    // Otherwise target.click gets the tapped view and must tell the ten sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.tv_left_time = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tv_left_time'", TextView.class);
    target.tv_left_date = Utils.findRequiredViewAsType(source, R.id.tv_left_date, "field 'tv_left_date'", TextView.class);
    target.tv_close_reason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'tv_close_reason'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.rl_voucher = Utils.findRequiredViewAsType(source, R.id.rl_voucher, "field 'rl_voucher'", RelativeLayout.class);
    target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tv_voucher'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tv_order_create_time'", TextView.class);
    target.tv_order_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tv_order_pay_time'", TextView.class);
    target.tv_order_send_time = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tv_order_send_time'", TextView.class);
    target.tv_order_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tv_order_finish_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    target.tv_invoice_info = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tv_invoice_info'", TextView.class);
    target.tv_invoice_type = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    // The eight action TextViews from tv_cancel to tv_accept follow the same steps: stored on the
    // target, saved in their view field, then given a listener that calls click.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'click'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f0803b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'click'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver, "field 'tv_deliver' and method 'click'");
    target.tv_deliver = Utils.castView(view, R.id.tv_deliver, "field 'tv_deliver'", TextView.class);
    view7f0803b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'click'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view7f0803b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'tv_buy_again' and method 'click'");
    target.tv_buy_again = Utils.castView(view, R.id.tv_buy_again, "field 'tv_buy_again'", TextView.class);
    view7f0803af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate' and method 'click'");
    target.tv_evaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    view7f0803b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_again, "field 'tv_evaluate_again' and method 'click'");
    target.tv_evaluate_again = Utils.castView(view, R.id.tv_evaluate_again, "field 'tv_evaluate_again'", TextView.class);
    view7f0803b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tv_accept' and method 'click'");
    target.tv_accept = Utils.castView(view, R.id.tv_accept, "field 'tv_accept'", TextView.class);
    view7f0803ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_copy is not stored on the target, so only view7f0803b1 keeps it. That is why unbind can
    // still detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'click'");
    view7f0803b1 = view;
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
    OrderDetailActivity target = this.target;
    // this.target is nulled just below, so a second unbind throws here rather than failing on the
    // already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each bound field so the activity no longer holds the views. ll_store and the action
    // TextViews lose only their field here; their listeners are removed below.
    target.ll_close = null;
    target.ll_after_sale = null;
    target.ll_pay = null;
    target.ll_send = null;
    target.ll_receive = null;
    target.ll_evaluation = null;
    target.ll_success = null;
    target.ll_store = null;
    target.rv_goods = null;
    target.tv_left_time = null;
    target.tv_left_date = null;
    target.tv_close_reason = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_shop = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.rl_coupon = null;
    target.tv_coupon = null;
    target.rl_voucher = null;
    target.tv_voucher = null;
    target.tv_pay_price = null;
    target.tv_order_no = null;
    target.tv_order_create_time = null;
    target.tv_order_pay_time = null;
    target.tv_order_send_time = null;
    target.tv_order_finish_time = null;
    target.tv_pay_type = null;
    target.tv_pay_info = null;
    target.tv_invoice_info = null;
    target.tv_invoice_type = null;
    target.tv_delivery = null;
    target.tv_remarks = null;
    target.tv_cancel = null;
    target.tv_pay = null;
    target.tv_deliver = null;
    target.tv_delete = null;
    target.tv_buy_again = null;
    target.tv_evaluate = null;
    target.tv_evaluate_again = null;
    target.tv_accept = null;

    // Listener removal runs through the ten held views in the order they were bound, and each
    // reference is nulled after its listener is cleared.
    view7f08034c.setOnClickListener(null);
    view7f08034c = null;
    view7f0803b0.setOnClickListener(null);
    view7f0803b0 = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f0803b3.setOnClickListener(null);
    view7f0803b3 = null;
    view7f0803b2.setOnClickListener(null);
    view7f0803b2 = null;
    view7f0803af.setOnClickListener(null);
    view7f0803af = null;
    view7f0803b4.setOnClickListener(null);
    view7f0803b4 = null;
    view7f0803b5.setOnClickListener(null);
    view7f0803b5 = null;
    view7f0803ae.setOnClickListener(null);
    view7f0803ae = null;
    view7f0803b1.setOnClickListener(null);
    view7f0803b1 = null;
  }
}
