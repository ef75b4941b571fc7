/*
 * Binds StoreGoodsFragment's views and sort-tab clicks when its layout is inflated and releases
 * them on unbind. tv_sales and tv_newest are both fields and click targets, so each is looked up
 * once and cast. ll_price is only a click target, while tv_price and iv_price are only fields.
 * Every click goes to onViewClicked, which tells the tabs apart by view id.
 */
package com.ixmelin.bh.module.store.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
  private StoreGoodsFragment target;

  private View tvSalesClickView;
  private View tvNewestClickView;
  private View llPriceClickView;

  @UiThread
  public StoreGoodsFragment_ViewBinding(final StoreGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so a missing id is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    tvSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'onViewClicked'");
    target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    tvNewestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    llPriceClickView = view;
    // Debounced like the other tabs, so a quick double tap on price flips the order once rather
    // than twice.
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
    StoreGoodsFragment target = this.target;
    // unbind may run only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_sales = null;
    target.tv_newest = null;
    target.tv_price = null;
    target.iv_price = null;

    // Listeners are detached so the views no longer reference the fragment.
    tvSalesClickView.setOnClickListener(null);
    tvSalesClickView = null;
    tvNewestClickView.setOnClickListener(null);
    tvNewestClickView = null;
    llPriceClickView.setOnClickListener(null);
    llPriceClickView = null;
  }
}
