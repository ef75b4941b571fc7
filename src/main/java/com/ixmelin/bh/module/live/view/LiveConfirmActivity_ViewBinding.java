/*
 * Butter Knife binding for LiveConfirmActivity: the constructor looks up each view by id under a
 * root view, stores it in the matching activity field, and routes btn_confirm clicks to click().
 * The views must already be inflated when it is constructed, since required lookups fail when an
 * id is missing or has another type. unbind clears every field and the click listener, and may run
 * only once.
 */
package com.ixmelin.bh.module.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LiveConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields. It is set to null on unbind, which marks the
   * bindings as cleared.
   */
  private LiveConfirmActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnConfirm;

  @UiThread
  public LiveConfirmActivity_ViewBinding(LiveConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveConfirmActivity_ViewBinding(final LiveConfirmActivity target, View source) {
    this.target = target;

    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.iv_voucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'iv_voucher'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_store_price = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tv_store_price'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_price_name = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tv_price_name'", TextView.class);
    target.tv_store_price_name = Utils.findRequiredViewAsType(source, R.id.tv_store_price_name, "field 'tv_store_price_name'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_e_coupons = Utils.findRequiredViewAsType(source, R.id.tv_e_coupons, "field 'tv_e_coupons'", TextView.class);
    target.et_integral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'et_integral'", EditText.class);
    target.et_e_coupons = Utils.findRequiredViewAsType(source, R.id.et_e_coupons, "field 'et_e_coupons'", EditText.class);
    View view;
    // The description string appears in the error raised when the button is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    btnConfirm = view;
    // The debouncing listener drops clicks that follow too quickly after one another, so a double
    // tap does not open two confirmation dialogs.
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
    LiveConfirmActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop = null;
    target.iv_voucher = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_value = null;
    target.et_remark = null;
    target.tv_count = null;
    target.tv_store_price = null;
    target.tv_total_price = null;
    target.tv_price_name = null;
    target.tv_store_price_name = null;
    target.ll_type = null;
    target.tv_integral = null;
    target.tv_e_coupons = null;
    target.et_integral = null;
    target.et_e_coupons = null;

    // Removing the listener releases the anonymous class, which keeps a reference to the activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
