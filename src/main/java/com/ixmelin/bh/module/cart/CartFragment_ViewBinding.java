/*
 * Fills the banner, three images and recommend grid of CartFragment by resource ID, and routes
 * clicks on the three entries ll_hot, ll_new and ll_sale to onViewClicked. unbind nulls the fields
 * and removes the click listeners, and it may run only once.
 */
package com.ixmelin.bh.module.cart;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixmelin.bh.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewHot;

  private View viewNew;

  private View viewSale;

  /**
   * Each lookup throws if its view is missing or has the wrong type, so the layout must contain
   * all eight IDs used here.
   */
  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
    target.iv_sale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'iv_sale'", ImageView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClicked'");
    viewHot = view;
    // Butter Knife's debouncing listener drops a click that follows another before the main
    // thread's next pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because onViewClicked chooses the action by its ID.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
    viewNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
    viewSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConvenientBanner = null;
    target.iv_hot = null;
    target.iv_new = null;
    target.iv_sale = null;
    target.rv_recommend = null;

    // Removing the listeners stops these views from calling back into the unbound fragment.
    viewHot.setOnClickListener(null);
    viewHot = null;
    viewNew.setOnClickListener(null);
    viewNew = null;
    viewSale.setOnClickListener(null);
    viewSale = null;
  }
}
