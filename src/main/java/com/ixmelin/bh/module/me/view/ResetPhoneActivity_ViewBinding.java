/*
 * Connects a ResetPhoneActivity to its layout views and click handling. The constructor looks up
 * each required view by id and writes it into the activity's fields. It wraps clicks on the
 * picture-code image and the send button in DebouncingOnClickListener instances that forward to
 * the activity's click method. unbind clears those fields and listeners, and it may run only once
 * per binding.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
  private ResetPhoneActivity target;

  /**
   * Keeps the iv_code view so unbind can remove its click listener.
   */
  private View view7f080185;

  /**
   * Keeps the btn_send_code view for the same reason.
   */
  private View view7f080095;

  @UiThread
  public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_local_code = Utils.findRequiredViewAsType(source, R.id.et_local_code, "field 'et_local_code'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'click'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view7f080185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'click'");
    target.btn_send_code = Utils.castView(view, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
    view7f080095 = view;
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
    ResetPhoneActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_local_code = null;
    target.et_code = null;
    target.iv_code = null;
    target.btn_send_code = null;

    view7f080185.setOnClickListener(null);
    view7f080185 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
  }
}
