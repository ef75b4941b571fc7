/*
 * Connects a PlatformSearchActivity to its layout through the Unbinder interface. The constructor
 * finds seven views for the activity's fields and attaches a click listener to six views, each
 * listener forwarding to the activity's click method. The sales and newest tabs are both fields
 * and click targets, while the back button, price, type and search-box areas are click targets
 * only. unbind clears the fields, removes each listener and may run only once.
 */
package com.ixmelin.bh.module.coupon.view;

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

public class PlatformSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard there uses to reject a second call.
   */
  private PlatformSearchActivity target;

  /**
   * View references kept only so unbind can remove the listeners attached in the constructor.
   */
  private View tvSalesView;

  private View tvNewestView;

  private View ivBackView;

  private View llPriceView;

  private View llTypeView;

  private View llJumpSearchView;

  @UiThread
  public PlatformSearchActivity_ViewBinding(PlatformSearchActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformSearchActivity_ViewBinding(final PlatformSearchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Found once and then cast, so the same view serves as the field and as the click source; a
    // wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'click'");
    target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'click'");
    target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    tvNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The price tab's text and icon are only fields; taps reach the activity through ll_price
    // instead.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // These clickable areas have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'click'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'click'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'click'");
    llJumpSearchView = view;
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
    PlatformSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a repeat call throws at the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_sales = null;
    target.tv_newest = null;
    target.tv_price = null;
    target.iv_price = null;
    target.tv_type = null;
    target.tv_search = null;

    // Removing each listener drops the anonymous classes' hold on the activity.
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    tvNewestView.setOnClickListener(null);
    tvNewestView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llJumpSearchView.setOnClickListener(null);
    llJumpSearchView = null;
  }
}
