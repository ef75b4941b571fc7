/*
 * Connects OrderAfterSaleActivity's annotated fields and its click method to views in its layout.
 * The constructor looks up each view by id inside the source view, which by default is the
 * window's decor view. The library's required lookup fails at once if a view is missing or has the
 * wrong type. The three rows each get a debounced listener that forwards to target.click, which
 * then switches on the view id. unbind reverses all of this and may run only once.
 */
package com.ixmelin.bh.module.order.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;

public class OrderAfterSaleActivity_ViewBinding implements Unbinder {
  private OrderAfterSaleActivity target;

  private View returnClickView;
  private View refundClickView;
  private View kefuClickView;

  @UiThread
  public OrderAfterSaleActivity_ViewBinding(OrderAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAfterSaleActivity_ViewBinding(final OrderAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", SelectableRoundedImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    // rl_return is both a bound field and a click source, so it is found once and then cast.
    // rl_refund and rl_kefu are kept only as click sources.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rl_return' and method 'click'");
    target.rl_return = Utils.castView(view, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    returnClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start two apply screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund, "method 'click'");
    refundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'click'");
    kefuClickView = view;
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
    OrderAfterSaleActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_good = null;
    target.tv_good_name = null;
    target.tv_spec = null;
    target.tv_price = null;
    target.tv_goods_count = null;
    target.rl_return = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the activity.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    refundClickView.setOnClickListener(null);
    refundClickView = null;
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
  }
}
