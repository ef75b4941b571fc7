/*
 * Connects GoodsSearchActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view in the source view and assigns it to the activity's field. For
 * clickable views it also installs a debouncing listener that calls the activity's click(View).
 * unbind() reverses this by clearing the fields and detaching every listener, and it may run only
 * once per binding.
 */
package com.ixmelin.bh.module.home.view;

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

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which unbind uses to reject a second call.
   */
  private GoodsSearchActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewTvSales;

  private View viewTvNewest;

  private View viewTvOnlyCoupon;

  private View viewIvCancel;

  private View viewLlPrice;

  private View viewLlJumpSearch;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // The single-argument form binds against the window's decor view, so the layout must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw if the id is absent or the view has the wrong
    // type, and they name the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'click'");
    target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    viewTvSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'click'");
    target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    viewTvNewest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // tv_price gets no listener; price taps arrive through the ll_price container bound below.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_only_coupon, "field 'tv_only_coupon' and method 'click'");
    target.tv_only_coupon = Utils.castView(view, R.id.tv_only_coupon, "field 'tv_only_coupon'", TextView.class);
    viewTvOnlyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // iv_cancel, ll_price and ll_jump_search have no field in the activity, only the click route.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'click'");
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'click'");
    viewLlJumpSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind fails fast instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_sales = null;
    target.tv_newest = null;
    target.tv_price = null;
    target.tv_only_coupon = null;
    target.iv_price = null;
    target.tv_search = null;

    // Listeners are detached so the views no longer reach the activity after unbinding.
    viewTvSales.setOnClickListener(null);
    viewTvSales = null;
    viewTvNewest.setOnClickListener(null);
    viewTvNewest = null;
    viewTvOnlyCoupon.setOnClickListener(null);
    viewTvOnlyCoupon = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlJumpSearch.setOnClickListener(null);
    viewLlJumpSearch = null;
  }
}
