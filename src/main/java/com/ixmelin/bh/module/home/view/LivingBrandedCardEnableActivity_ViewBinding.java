/*
 * Binds the three input fields into the activity and sends taps on the submit view to the
 * activity's no-argument onViewClicked. The submit view itself is kept only here, so unbind can
 * remove its listener.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingBrandedCardEnableActivity_ViewBinding implements Unbinder {
  private LivingBrandedCardEnableActivity target;

  /**
   * The only view with a listener, held so unbind can remove it.
   */
  private View tvEnableSubmitView;

  @UiThread
  public LivingBrandedCardEnableActivity_ViewBinding(LivingBrandedCardEnableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingBrandedCardEnableActivity_ViewBinding(final LivingBrandedCardEnableActivity target,
      View source) {
    this.target = target;

    View view;
    target.etEnableSerialNo = Utils.findRequiredViewAsType(source, R.id.et_enable_serial_no, "field 'etEnableSerialNo'", EditText.class);
    target.etEnableCardNo = Utils.findRequiredViewAsType(source, R.id.et_enable_card_no, "field 'etEnableCardNo'", EditText.class);
    target.etEnableCardPwd = Utils.findRequiredViewAsType(source, R.id.et_enable_card_pwd, "field 'etEnableCardPwd'", EditText.class);
    // Found untyped because it only needs a listener, not a field.
    view = Utils.findRequiredView(source, R.id.tv_enable_submit, "method 'onViewClicked'");
    tvEnableSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingBrandedCardEnableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of touching cleared views.
    this.target = null;

    target.etEnableSerialNo = null;
    target.etEnableCardNo = null;
    target.etEnableCardPwd = null;

    tvEnableSubmitView.setOnClickListener(null);
    tvEnableSubmitView = null;
  }
}
