/*
 * Connects MerchantOfflineStep2Activity to its layout by looking up eighteen widgets under a root
 * view and storing them in the activity's fields, then giving nine views debounced click listeners
 * that all call the activity's click method. Each view that gets a listener is also kept in one of
 * this class's own fields, so that unbind can detach the listener later. The binding is built once
 * in a constructor and torn down once through unbind. A second unbind throws.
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

public class MerchantOfflineStep2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private MerchantOfflineStep2Activity target;

  /**
   * This field and the eight like it each hold one view that has a click listener. unbind needs
   * them to remove those listeners.
   */
  private View view2131230864;

  private View view2131231032;

  private View view2131231081;

  private View view2131231093;

  private View view2131231090;

  private View view2131231083;

  private View view2131231094;

  private View view2131231100;

  private View view2131231087;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public MerchantOfflineStep2Activity_ViewBinding(MerchantOfflineStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOfflineStep2Activity_ViewBinding(final MerchantOfflineStep2Activity target,
      View source) {
    // Stored before any lookup, so unbind has a target even if this binding was built and later
    // released.
    this.target = target;

    // Reused for each click view in turn, and copied into its own field before it is overwritten.
    View view;
    // Each required lookup fails with an exception if the id is missing under source or the view
    // is of another type. The quoted text names the field so the error says which one.
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", AutoLinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_head2 = Utils.findRequiredViewAsType(source, R.id.tv_head2, "field 'tv_head2'", TextView.class);
    target.rl_identity_small = Utils.findRequiredViewAsType(source, R.id.rl_identity_small, "field 'rl_identity_small'", RelativeLayout.class);
    target.rl_license_small = Utils.findRequiredViewAsType(source, R.id.rl_license_small, "field 'rl_license_small'", RelativeLayout.class);
    target.rl_signboard_small = Utils.findRequiredViewAsType(source, R.id.rl_signboard_small, "field 'rl_signboard_small'", RelativeLayout.class);
    target.rl_environment_small = Utils.findRequiredViewAsType(source, R.id.rl_environment_small, "field 'rl_environment_small'", RelativeLayout.class);
    target.rl_logo_small = Utils.findRequiredViewAsType(source, R.id.rl_logo_small, "field 'rl_logo_small'", RelativeLayout.class);
    target.rl_license1_small = Utils.findRequiredViewAsType(source, R.id.rl_license1_small, "field 'rl_license1_small'", RelativeLayout.class);
    target.iv_identity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'iv_identity'", ImageView.class);
    target.iv_license = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'iv_license'", ImageView.class);
    target.iv_signboard = Utils.findRequiredViewAsType(source, R.id.iv_signboard, "field 'iv_signboard'", ImageView.class);
    target.iv_environment = Utils.findRequiredViewAsType(source, R.id.iv_environment, "field 'iv_environment'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.iv_license1 = Utils.findRequiredViewAsType(source, R.id.iv_license1, "field 'iv_license1'", ImageView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_license_years = Utils.findRequiredViewAsType(source, R.id.tv_license_years, "field 'tv_license_years'", TextView.class);
    target.et_license_number = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'et_license_number'", EditText.class);
    // Looked up without a type because only a click listener is attached. The view itself is not
    // given to the activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    view2131230864 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has been handled. The clicked view is passed to target.click unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining click views repeat the same pattern: look up, remember, then forward to the
    // same click method.
    view = Utils.findRequiredView(source, R.id.rl_identity, "method 'click'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license, "method 'click'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signboard, "method 'click'");
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_environment, "method 'click'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logo, "method 'click'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license1, "method 'click'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'click'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license_years, "method 'click'");
    view2131231087 = view;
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
    MerchantOfflineStep2Activity target = this.target;
    // Guards against a second call, which would otherwise null-dereference the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure in the lines that follow still leaves this binding marked as
    // released.
    this.target = null;

    // Setting each bound field to null drops the activity's references to views of a layout that
    // is no longer used.
    target.ll_step = null;
    target.tv_next = null;
    target.tv_head2 = null;
    target.rl_identity_small = null;
    target.rl_license_small = null;
    target.rl_signboard_small = null;
    target.rl_environment_small = null;
    target.rl_logo_small = null;
    target.rl_license1_small = null;
    target.iv_identity = null;
    target.iv_license = null;
    target.iv_signboard = null;
    target.iv_environment = null;
    target.iv_logo = null;
    target.iv_license1 = null;
    target.tv_region = null;
    target.tv_license_years = null;
    target.et_license_number = null;

    // Each listener is an anonymous class that captures target. Removing it means the view no
    // longer keeps the activity reachable through the listener.
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
  }
}
