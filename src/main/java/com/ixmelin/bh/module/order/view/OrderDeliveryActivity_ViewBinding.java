/*
 * Puts OrderDeliveryActivity's two TextViews and its RecyclerView into the @BindView fields, then
 * sets them back to null. No listeners are involved. unbind may run at most once, since the first
 * call clears target.
 */
package com.ixmelin.bh.module.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

/**
 * Binds OrderDeliveryActivity's views by id and clears them again in unbind.
 */
public class OrderDeliveryActivity_ViewBinding implements Unbinder {
  private OrderDeliveryActivity target;

  @UiThread
  public OrderDeliveryActivity_ViewBinding(OrderDeliveryActivity target) {
    // The root is the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeliveryActivity_ViewBinding(OrderDeliveryActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing or holds another view type, naming the
    // field.
    target.tv_delivery_name = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tv_delivery_name'", TextView.class);
    target.tv_delivery_no = Utils.findRequiredViewAsType(source, R.id.tv_delivery_no, "field 'tv_delivery_no'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delivery_name = null;
    target.tv_delivery_no = null;
    target.mRecyclerView = null;
  }
}
