/*
 * Connects a PlatformDetailActivity to its layout through the Unbinder interface. The constructor
 * looks up fourteen views by id under a root view, stores them in the activity's fields, and hooks
 * the goods row and the use row to the activity's click method. unbind reverses this by clearing
 * the fields and detaching both listeners, and it may run only once per binding.
 */
package com.ixmelin.bh.module.coupon.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.HorizontalRecyclerView;

public class PlatformDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private PlatformDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on the goods row.
   */
  private View llGoodsView;

  /**
   * Same role for the use row.
   */
  private View rlUseView;

  @UiThread
  public PlatformDetailActivity_ViewBinding(PlatformDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformDetailActivity_ViewBinding(final PlatformDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", SelectableRoundedImageView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_get = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'iv_get'", ImageView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", SelectableRoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_name = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tv_price_name'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.ll_incometicket = Utils.findRequiredViewAsType(source, R.id.ll_incometicket, "field 'll_incometicket'", LinearLayout.class);
    target.tv_incometicket = Utils.findRequiredViewAsType(source, R.id.tv_incometicket, "field 'tv_incometicket'", TextView.class);
    target.rv_voucher = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'rv_voucher'", HorizontalRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'click'");
    llGoodsView = view;
    // Debouncing drops rapid repeat taps; both rows share target.click, which receives the tapped
    // view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_use, "method 'click'");
    rlUseView = view;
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
    PlatformDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.iv_store = null;
    target.tv_store = null;
    target.tv_coupon_price = null;
    target.tv_time = null;
    target.iv_get = null;
    target.tv_use = null;
    target.iv_good = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_price_name = null;
    target.tv_old_price = null;
    target.ll_incometicket = null;
    target.tv_incometicket = null;
    target.rv_voucher = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    rlUseView.setOnClickListener(null);
    rlUseView = null;
  }
}
