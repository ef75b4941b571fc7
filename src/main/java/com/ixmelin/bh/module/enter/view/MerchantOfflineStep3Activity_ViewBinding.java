/*
 * Connects MerchantOfflineStep3Activity's annotated fields to views looked up by resource id in
 * the given root. It also sends clicks on btn_next, rl_region and rl_bankcode to the activity's
 * single click(View) method. The constructor does every lookup at once. unbind reverses the work:
 * it nulls the activity's fields and detaches the three listeners this class keeps references to,
 * so one instance serves a single bind and unbind.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.autolayout.AutoLinearLayout;

public class MerchantOfflineStep3Activity_ViewBinding implements Unbinder {
  private MerchantOfflineStep3Activity target;

  /**
   * Held only so unbind can detach its listener, because the region row has no field on the
   * activity.
   */
  private View rlRegionView;

  private View rlBankcodeView;

  private View btnNextView;

  @UiThread
  public MerchantOfflineStep3Activity_ViewBinding(MerchantOfflineStep3Activity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOfflineStep3Activity_ViewBinding(final MerchantOfflineStep3Activity target,
      View source) {
    this.target = target;

    View view;
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", AutoLinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    // findRequiredView throws with this description if the id is absent, so a layout that drops
    // btn_next fails at binding time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'click'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // double tap does not advance twice. All three listeners call the same click method, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_head2 = Utils.findRequiredViewAsType(source, R.id.tv_head2, "field 'tv_head2'", TextView.class);
    target.tv_head3 = Utils.findRequiredViewAsType(source, R.id.tv_head3, "field 'tv_head3'", TextView.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_card_name = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'et_card_name'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bankcode, "field 'tvBankCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'click'");
    rlRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bankcode, "method 'click'");
    rlBankcodeView = view;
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
    MerchantOfflineStep3Activity target = this.target;
    // A second unbind throws instead of doing nothing, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_step = null;
    target.tv_next = null;
    target.btn_next = null;
    target.tv_head2 = null;
    target.tv_head3 = null;
    target.et_card_number = null;
    target.et_card_name = null;
    target.et_bank_name = null;
    target.tv_region = null;
    target.tvBankCode = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    rlBankcodeView.setOnClickListener(null);
    rlBankcodeView = null;
  }
}
