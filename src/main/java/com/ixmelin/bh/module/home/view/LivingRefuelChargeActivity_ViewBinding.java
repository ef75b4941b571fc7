/*
 * Connects LivingRefuelChargeActivity's annotated view fields and its submit click handler to
 * views in the layout, and releases them again. The one-argument constructor looks the views up in
 * the activity's window decor view. The two-argument constructor fills the seven view fields by id
 * and attaches a debounced listener that forwards clicks to onViewClicked. unbind clears the
 * fields and the listener, and it can succeed only once.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingRefuelChargeActivity_ViewBinding implements Unbinder {
  private LivingRefuelChargeActivity target;

  private View view7f08054d;

  @UiThread
  public LivingRefuelChargeActivity_ViewBinding(LivingRefuelChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingRefuelChargeActivity_ViewBinding(final LivingRefuelChargeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.etRefuelNo = Utils.findRequiredViewAsType(source, R.id.et_refuel_no, "field 'etRefuelNo'", EditText.class);
    target.etRefuelName = Utils.findRequiredViewAsType(source, R.id.et_refuel_name, "field 'etRefuelName'", EditText.class);
    target.etRefuelPhone = Utils.findRequiredViewAsType(source, R.id.et_refuel_phone, "field 'etRefuelPhone'", EditText.class);
    target.etRefuelAmount = Utils.findRequiredViewAsType(source, R.id.et_refuel_amount, "field 'etRefuelAmount'", EditText.class);
    target.tvRefuelMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_refuel_max_amount, "field 'tvRefuelMaxAmount'", TextView.class);
    target.tvRefuelTotal = Utils.findRequiredViewAsType(source, R.id.tv_refuel_total, "field 'tvRefuelTotal'", TextView.class);
    target.cbRefuelSign = Utils.findRequiredViewAsType(source, R.id.cb_refuel_sign, "field 'cbRefuelSign'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_refuel_submit, "method 'onViewClicked'");
    // The submit view is kept in view7f08054d so that unbind can remove its listener later.
    view7f08054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRefuelChargeActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRefuelNo = null;
    target.etRefuelName = null;
    target.etRefuelPhone = null;
    target.etRefuelAmount = null;
    target.tvRefuelMaxAmount = null;
    target.tvRefuelTotal = null;
    target.cbRefuelSign = null;

    view7f08054d.setOnClickListener(null);
    view7f08054d = null;
  }
}
