/*
 * Binds the activity's views by id and routes taps on the send-code and next buttons to its click
 * method through debouncing listeners. The two clickable views are kept in fields so that unbind
 * can detach their listeners. unbind also nulls every bound field on the activity and clears
 * target, so a second unbind throws.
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

public class CipherFindActivity_ViewBinding implements Unbinder {
  private CipherFindActivity target;

  private View tvFlowSendCodeView;
  private View tvFlowNextView;

  @UiThread
  public CipherFindActivity_ViewBinding(CipherFindActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CipherFindActivity_ViewBinding(final CipherFindActivity target, View source) {
    this.target = target;

    target.tvFlowOne = Utils.findRequiredViewAsType(source, R.id.tv_flow_one, "field 'tvFlowOne'", TextView.class);
    target.tvFlowTwo = Utils.findRequiredViewAsType(source, R.id.tv_flow_two, "field 'tvFlowTwo'", TextView.class);
    target.etFlowPhone = Utils.findRequiredViewAsType(source, R.id.et_flow_phone, "field 'etFlowPhone'", EditText.class);
    target.ivFlowOne = Utils.findRequiredViewAsType(source, R.id.iv_flow_one, "field 'ivFlowOne'", ImageView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // kept for unbind to detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_flow_send_code, "field 'tvFlowSendCode' and method 'click'");
    target.tvFlowSendCode = Utils.castView(view, R.id.tv_flow_send_code, "field 'tvFlowSendCode'", TextView.class);
    tvFlowSendCodeView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the tap to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.etFlowCode = Utils.findRequiredViewAsType(source, R.id.et_flow_code, "field 'etFlowCode'", EditText.class);
    target.etFlowNewMessage = Utils.findRequiredViewAsType(source, R.id.et_flow_new_message, "field 'etFlowNewMessage'", EditText.class);
    target.etFlowAgainMessage = Utils.findRequiredViewAsType(source, R.id.et_flow_again_message, "field 'etFlowAgainMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_flow_next, "field 'tvFlowNext' and method 'click'");
    target.tvFlowNext = Utils.castView(view, R.id.tv_flow_next, "field 'tvFlowNext'", TextView.class);
    tvFlowNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.llFlowPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_flow_phone_code, "field 'llFlowPhoneCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CipherFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlowOne = null;
    target.tvFlowTwo = null;
    target.etFlowPhone = null;
    target.ivFlowOne = null;
    target.tvFlowSendCode = null;
    target.etFlowCode = null;
    target.etFlowNewMessage = null;
    target.etFlowAgainMessage = null;
    target.tvFlowNext = null;
    target.llFlowPhoneCode = null;

    // Listeners are removed through the stored views because the activity's own fields were nulled
    // just above.
    tvFlowSendCodeView.setOnClickListener(null);
    tvFlowSendCodeView = null;
    tvFlowNextView.setOnClickListener(null);
    tvFlowNextView = null;
  }
}
