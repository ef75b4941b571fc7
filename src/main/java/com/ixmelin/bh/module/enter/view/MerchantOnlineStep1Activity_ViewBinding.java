/*
 * Connects the first onboarding step's layout to MerchantOnlineStep1Activity. The constructor
 * looks up thirteen views by id and stores them in the activity's fields. It then attaches a click
 * listener to three more views, and each listener calls the activity's single click method. unbind
 * reverses both steps. The binding keeps the activity and the three clicked views in its own
 * fields so it can detach them later, and it can be unbound only once.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.autolayout.AutoLinearLayout;

public class MerchantOnlineStep1Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private MerchantOnlineStep1Activity target;

  private View view7f080147;

  private View view7f080607;

  private View view7f08064b;

  @UiThread
  public MerchantOnlineStep1Activity_ViewBinding(MerchantOnlineStep1Activity target) {
    // With no root given, lookups search the whole window from its decor view, so every id must be
    // present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOnlineStep1Activity_ViewBinding(final MerchantOnlineStep1Activity target,
      View source) {
    this.target = target;

    // Reused for each clicked view in turn; the typed lookups below go straight into the
    // activity's fields instead.
    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type, so a layout without any of these ids cannot be bound.
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", AutoLinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_number_count = Utils.findRequiredViewAsType(source, R.id.et_number_count, "field 'et_number_count'", EditText.class);
    target.et_funds = Utils.findRequiredViewAsType(source, R.id.et_funds, "field 'et_funds'", EditText.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.et_contact_name_1 = Utils.findRequiredViewAsType(source, R.id.et_contact_name_1, "field 'et_contact_name_1'", EditText.class);
    target.et_contact_name_2 = Utils.findRequiredViewAsType(source, R.id.et_contact_name_2, "field 'et_contact_name_2'", EditText.class);
    target.etLegalid = Utils.findRequiredViewAsType(source, R.id.et_legalid, "field 'etLegalid'", EditText.class);
    target.tvLegalidvalid = Utils.findRequiredViewAsType(source, R.id.tv_legalidvalid, "field 'tvLegalidvalid'", TextView.class);
    // The three clicked views are not stored in the activity; they are kept here only so unbind
    // can remove their listeners. The debouncing listener drops a click that arrives before the
    // previous one has been dispatched.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'click'");
    view7f080607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_legalidvalid, "method 'click'");
    view7f08064b = view;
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
    // Copying to a local and nulling the field before clearing anything makes a second unbind
    // throw instead of clearing twice.
    MerchantOnlineStep1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // alive.
    target.ll_step = null;
    target.tv_next = null;
    target.tv_region = null;
    target.et_shop_name = null;
    target.et_address = null;
    target.et_number_count = null;
    target.et_funds = null;
    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.et_contact_name_1 = null;
    target.et_contact_name_2 = null;
    target.etLegalid = null;
    target.tvLegalidvalid = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f080607.setOnClickListener(null);
    view7f080607 = null;
    view7f08064b.setOnClickListener(null);
    view7f08064b = null;
  }
}
