/*
 * Binds the phone-charge activity's three view fields and sends clicks on the submit view to
 * onViewClicked through a debouncing listener. unbind clears the fields, detaches that listener
 * and throws if called a second time.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingPhoneChargeActivity_ViewBinding implements Unbinder {
  private LivingPhoneChargeActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvPhoneSubmitView;

  @UiThread
  public LivingPhoneChargeActivity_ViewBinding(LivingPhoneChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingPhoneChargeActivity_ViewBinding(final LivingPhoneChargeActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.zpetPhoneNo = Utils.findRequiredViewAsType(source, R.id.zpet_phone_no, "field 'zpetPhoneNo'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    target.tvPhoneTotal = Utils.findRequiredViewAsType(source, R.id.tv_phone_total, "field 'tvPhoneTotal'", TextView.class);
    // The description string names the bound method and is used in the lookup's error message.
    view = Utils.findRequiredView(source, R.id.tv_phone_submit, "method 'onViewClicked'");
    tvPhoneSubmitView = view;
    // A debouncing listener folds rapid repeat taps into one call, so a double tap does not open
    // two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingPhoneChargeActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zpetPhoneNo = null;
    target.mGridView = null;
    target.tvPhoneTotal = null;

    // Removing the listener stops the submit view from keeping a path back to the unbound
    // activity.
    tvPhoneSubmitView.setOnClickListener(null);
    tvPhoneSubmitView = null;
  }
}
