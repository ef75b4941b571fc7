/*
 * Binds LoginActivity's views for ButterKnife. The constructor looks up every id under the source
 * view. It stores nine views in the activity's fields and attaches a click listener to eleven
 * views. Each listener forwards the tapped view to the activity's single click method. The views
 * that received listeners are kept in this object so unbind can detach them. unbind is meant to
 * run once: it clears the activity's fields and these references, and a second call throws.
 */
package com.ixmelin.bh.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, so a repeated unbind sees null and
   * fails instead of running twice.
   */
  private LoginActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it later; the
   * anonymous listeners capture target, so an attached listener keeps the activity reachable from
   * its view.
   */
  private View phoneCodeClickView;
  private View findCipherClickView;
  private View deleteClickView;
  private View loginClickView;
  private View agreeClickView;
  private View registerClickView;
  private View cipherVisibleClickView;
  private View backClickView;
  private View wxLoginClickView;
  private View userAgreementClickView;
  private View privacyPolicyClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // EditText; the quoted text names the field in that error.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_cipher = Utils.findRequiredViewAsType(source, R.id.et_cipher, "field 'et_cipher'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // remembered so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tv_phone_code' and method 'click'");
    target.tv_phone_code = Utils.castView(view, R.id.tv_phone_code, "field 'tv_phone_code'", TextView.class);
    phoneCodeClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has moved past the previous accepted one, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same click method with the tapped view, so the activity
        // tells them apart by view id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_cipher, "field 'tv_find_cipher' and method 'click'");
    target.tv_find_cipher = Utils.castView(view, R.id.tv_find_cipher, "field 'tv_find_cipher'", TextView.class);
    findCipherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_pw_login = Utils.findRequiredViewAsType(source, R.id.ll_pw_login, "field 'll_pw_login'", LinearLayout.class);
    target.ll_code_login = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'll_code_login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'click'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'click'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'click'");
    target.iv_agree = Utils.castView(view, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining six views are click targets only, with no activity field, so just the listener
    // view is stored.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipher_visible, "method 'click'");
    cipherVisibleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'click'");
    wxLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'click'");
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'click'");
    privacyPolicyClickView = view;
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
    LoginActivity target = this.target;
    // Reading target into a local first lets the fields below be cleared after this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views it was given.
    target.et_account = null;
    target.et_cipher = null;
    target.tv_phone_code = null;
    target.tv_find_cipher = null;
    target.ll_pw_login = null;
    target.ll_code_login = null;
    target.iv_delete = null;
    target.btn_login = null;
    target.iv_agree = null;

    // Clearing each listener breaks the link from the view back to the activity made by the
    // listener's captured target.
    phoneCodeClickView.setOnClickListener(null);
    phoneCodeClickView = null;
    findCipherClickView.setOnClickListener(null);
    findCipherClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    cipherVisibleClickView.setOnClickListener(null);
    cipherVisibleClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    wxLoginClickView.setOnClickListener(null);
    wxLoginClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
  }
}
