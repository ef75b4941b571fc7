/*
 * Connects MerchantOnlineStep3Activity to its layout. The constructor looks up each annotated
 * field by id and expected type under a root view, by default the window's decor view. It gives
 * the four clickable views listeners that forward to the activity's click method. unbind later
 * clears the fields and listeners, and a second unbind throws.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.autolayout.AutoLinearLayout;

/**
 * Keeps the target and the four clicked views so that unbind can detach exactly the listeners it
 * attached.
 */
public class MerchantOnlineStep3Activity_ViewBinding implements Unbinder {
  private MerchantOnlineStep3Activity target;

  /**
   * view7f080090, view7f080357, view7f080342 and view7f080325 hold btn_next, rl_region, rl_license
   * and rl_bankcode in turn.
   */
  private View view7f080090;

  private View view7f080357;

  private View view7f080342;

  private View view7f080325;

  @UiThread
  public MerchantOnlineStep3Activity_ViewBinding(MerchantOnlineStep3Activity target) {
    // Lookups start from the decor view, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOnlineStep3Activity_ViewBinding(final MerchantOnlineStep3Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", AutoLinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_head2 = Utils.findRequiredViewAsType(source, R.id.tv_head2, "field 'tv_head2'", TextView.class);
    target.tv_head3 = Utils.findRequiredViewAsType(source, R.id.tv_head3, "field 'tv_head3'", TextView.class);
    target.rl_license_small = Utils.findRequiredViewAsType(source, R.id.rl_license_small, "field 'rl_license_small'", RelativeLayout.class);
    target.iv_license = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'iv_license'", ImageView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.et_card_name = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'et_card_name'", EditText.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bankcode, "field 'tvBankCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    view7f080090 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'click'");
    view7f080357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license, "method 'click'");
    view7f080342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bankcode, "method 'click'");
    view7f080325 = view;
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
    MerchantOnlineStep3Activity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_step = null;
    target.tv_next = null;
    target.tv_head2 = null;
    target.tv_head3 = null;
    target.rl_license_small = null;
    target.iv_license = null;
    target.tv_region = null;
    target.et_card_name = null;
    target.et_card_number = null;
    target.et_bank_name = null;
    target.tvBankCode = null;

    // Removing the listeners drops the views' references back to the activity through target.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080357.setOnClickListener(null);
    view7f080357 = null;
    view7f080342.setOnClickListener(null);
    view7f080342 = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
  }
}
