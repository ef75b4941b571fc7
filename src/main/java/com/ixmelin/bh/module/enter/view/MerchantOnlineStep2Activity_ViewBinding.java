/*
 * Connects the second onboarding step's layout to MerchantOnlineStep2Activity. The constructor
 * looks up eight views by id and stores them in the activity's fields. It then wires four more
 * views so that a click calls the activity's click method, which tells them apart by id. unbind
 * clears the fields and removes the listeners, and it may run only once per binding.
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

public class MerchantOnlineStep2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private MerchantOnlineStep2Activity target;

  private View view7f080147;

  private View view7f0805fe;

  private View view7f080607;

  private View view7f080608;

  @UiThread
  public MerchantOnlineStep2Activity_ViewBinding(MerchantOnlineStep2Activity target) {
    // Without a given root, ids are looked up in the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOnlineStep2Activity_ViewBinding(final MerchantOnlineStep2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or holds a
    // different view type, so binding fails at once rather than leaving a null field.
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", AutoLinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_head2 = Utils.findRequiredViewAsType(source, R.id.tv_head2, "field 'tv_head2'", TextView.class);
    target.rl_license_small = Utils.findRequiredViewAsType(source, R.id.rl_license_small, "field 'rl_license_small'", RelativeLayout.class);
    target.iv_license = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'iv_license'", ImageView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_license_years = Utils.findRequiredViewAsType(source, R.id.tv_license_years, "field 'tv_license_years'", TextView.class);
    target.et_license_number = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'et_license_number'", EditText.class);
    // The four click targets are kept only in this binding, so unbind can reach them. Each
    // listener forwards to click, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license, "method 'click'");
    view7f0805fe = view;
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
    view = Utils.findRequiredView(source, R.id.rl_license_years, "method 'click'");
    view7f080608 = view;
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
    MerchantOnlineStep2Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_step = null;
    target.tv_next = null;
    target.tv_head2 = null;
    target.rl_license_small = null;
    target.iv_license = null;
    target.tv_region = null;
    target.tv_license_years = null;
    target.et_license_number = null;

    // Each listener captures the activity, so removing it drops the view's path back to the
    // activity.
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f0805fe.setOnClickListener(null);
    view7f0805fe = null;
    view7f080607.setOnClickListener(null);
    view7f080607 = null;
    view7f080608.setOnClickListener(null);
    view7f080608 = null;
  }
}
