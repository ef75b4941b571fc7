// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.order.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.joooonho.SelectableRoundedImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twelve fields of OrderAfterSaleApplyActivity and three tap targets, each routed to
 * target.click. The three tapped views are kept in their own view fields so unbind can take their
 * listeners off.
 */
public class OrderAfterSaleApplyActivity_ViewBinding implements Unbinder {
  private OrderAfterSaleApplyActivity target;

  /**
   * Holds the rl_invoice view, which is both a bound field and a tap target.
   */
  private View view7f0802b8;

  /**
   * Holds rl_reason, which is found only for its click and is not stored on the target.
   */
  private View view7f080390;

  /**
   * Holds btn_confirm, which is likewise bound only for its click.
   */
  private View view7f0801fb;

  @UiThread
  public OrderAfterSaleApplyActivity_ViewBinding(OrderAfterSaleApplyActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAfterSaleApplyActivity_ViewBinding(final OrderAfterSaleApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are split because the same view is stored as a RelativeLayout and also given
    // a listener. A missing id or a different type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'rl_invoice' and method 'click'");
    target.rl_invoice = Utils.castView(view, R.id.rl_invoice, "field 'rl_invoice'", RelativeLayout.class);
    view7f0802b8 = view;
    // Hands the tapped view to target.click. DebouncingOnClickListener drops a tap that follows
    // too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", SelectableRoundedImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.tv_refund_hint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tv_refund_hint'", TextView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    // HorizontalRecyclerView is the project's own class, so the layout must use it for this id or
    // the cast throws.
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", HorizontalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_reason, "method 'click'");
    view7f080390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    view7f0801fb = view;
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
    OrderAfterSaleApplyActivity target = this.target;
    // this.target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_invoice = null;
    target.iv_good = null;
    target.tv_good_name = null;
    target.tv_spec = null;
    target.tv_price = null;
    target.tv_goods_count = null;
    target.tv_refund = null;
    target.tv_reason = null;
    target.tv_invoice = null;
    target.tv_refund_hint = null;
    target.et_contact = null;
    target.rv_pic = null;

    // Listeners are removed through the held views, because rl_reason and btn_confirm have no
    // field on the target to reach them by. Each reference is then dropped, which is why the guard
    // above must stop a second pass.
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f080390.setOnClickListener(null);
    view7f080390 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
  }
}
