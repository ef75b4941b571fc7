/*
 * Connects CartActivity's view fields to views found under a given root and routes clicks on the
 * two select-all icons and the bill button to its click method. The one-argument constructor uses
 * the activity window's decor view as that root. unbind clears the activity's view fields and
 * detaches the three click listeners.
 */
package com.ixmelin.bh.module.cart.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f0801cf;

  private View view7f0801d0;

  private View view7f080083;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Looks the views up from the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'iv_select_all' and method 'click'");
    target.iv_select_all = Utils.castView(view, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    view7f0801cf = view;
    // The debouncing listener filters rapid repeated taps before calling click on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_all_del, "field 'iv_select_all_del' and method 'click'");
    target.iv_select_all_del = Utils.castView(view, R.id.iv_select_all_del, "field 'iv_select_all_del'", ImageView.class);
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill, "field 'btn_bill' and method 'click'");
    target.btn_bill = Utils.castView(view, R.id.btn_bill, "field 'btn_bill'", Button.class);
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNestedRefreshLayout = null;
    target.iv_select_all = null;
    target.iv_select_all_del = null;
    target.btn_bill = null;
    target.ll_select = null;
    target.tv_select_count = null;
    target.tv_total_price = null;
    target.ll_bottom = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
