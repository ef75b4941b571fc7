/*
 * Wires an AfterSaleDetailActivity to its views. The two-argument constructor looks up each
 * required view by id under the source view, casts it to the field's type and stores it on the
 * target. It also attaches debounced listeners that forward taps on the cancel and confirm views
 * to target.click. unbind reverses this by nulling the fields and detaching both listeners, and it
 * can succeed only once per binding because a second call throws.
 */
package com.ixmelin.bh.module.order.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AfterSaleDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the cancel view after the target's field has
   * already been cleared.
   */
  private View viewAfterSaleCancel;

  private View viewConfirm;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted string names the field in that error.
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", SelectableRoundedImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    target.ll_waiting = Utils.findRequiredViewAsType(source, R.id.ll_waiting, "field 'll_waiting'", LinearLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    // Looked up as a plain View first so the same reference serves both the typed field and the
    // listener, and the description names the method so a missing view's error explains both uses.
    view = Utils.findRequiredView(source, R.id.tv_after_sale_cancel, "field 'tv_after_sale_cancel' and method 'click'");
    target.tv_after_sale_cancel = Utils.castView(view, R.id.tv_after_sale_cancel, "field 'tv_after_sale_cancel'", TextView.class);
    viewAfterSaleCancel = view;
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs, so a
    // fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'click'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    viewConfirm = view;
    // Both views share target.click, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_invoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rl_invoice'", RelativeLayout.class);
    target.rl_describe = Utils.findRequiredViewAsType(source, R.id.rl_describe, "field 'rl_describe'", RelativeLayout.class);
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.iv_pic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'iv_pic1'", SelectableRoundedImageView.class);
    target.iv_pic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'iv_pic2'", SelectableRoundedImageView.class);
    target.iv_pic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'iv_pic3'", SelectableRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected even while the activity object stays
    // reachable.
    target.iv_good = null;
    target.tv_good_name = null;
    target.tv_spec = null;
    target.tv_price = null;
    target.tv_goods_count = null;
    target.ll_success = null;
    target.ll_waiting = null;
    target.ll_close = null;
    target.tv_no = null;
    target.tv_invoice = null;
    target.tv_reason = null;
    target.tv_describe = null;
    target.tv_result = null;
    target.tv_sale_price = null;
    target.tv_after_sale_cancel = null;
    target.btn_confirm = null;
    target.rl_invoice = null;
    target.rl_describe = null;
    target.ll_pic = null;
    target.iv_pic1 = null;
    target.iv_pic2 = null;
    target.iv_pic3 = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewAfterSaleCancel.setOnClickListener(null);
    viewAfterSaleCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
