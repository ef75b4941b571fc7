/*
 * Binds StoreCategoryActivity's views by id and routes clicks on the sales, newest and price views
 * to onViewClicked. The constructor fills the activity's fields and keeps the three clickable
 * views, so unbind can detach their listeners. unbind then nulls the fields, and a second call on
 * the same binding throws.
 */
package com.ixmelin.bh.module.store.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class StoreCategoryActivity_ViewBinding implements Unbinder {
  private StoreCategoryActivity target;

  private View view7f080559;

  private View view7f0804fc;

  private View view7f08024a;

  /**
   * Looks views up in the activity's window decor view, so the content view must already be in
   * place.
   */
  @UiThread
  public StoreCategoryActivity_ViewBinding(StoreCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCategoryActivity_ViewBinding(final StoreCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the field
    // name in the message says which view failed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'onViewClicked'");
    target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    view7f080559 = view;
    // Clicks go through DebouncingOnClickListener, which ignores rapid repeated clicks before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'onViewClicked'");
    target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    view7f0804fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    // ll_price has no field and is kept only so unbind can clear its listener. Its clicks reach
    // onViewClicked with the ll_price id, which selects the price branch.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view7f08024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCategoryActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rl_head = null;
    target.tv_sales = null;
    target.tv_newest = null;
    target.tv_price = null;
    target.iv_price = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    view7f080559.setOnClickListener(null);
    view7f080559 = null;
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
  }
}
