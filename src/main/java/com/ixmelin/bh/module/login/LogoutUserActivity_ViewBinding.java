/*
 * Binds LogoutUserActivity's views for ButterKnife. The constructor stores the account text, the
 * get-code view and the code input in the activity's fields. It routes taps on the get-code and
 * submit views to onClickedView. A missing id or wrong view type makes the lookup throw. unbind
 * clears the three fields and detaches both listeners, and it throws if called a second time.
 */
package com.ixmelin.bh.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LogoutUserActivity_ViewBinding implements Unbinder {
  private LogoutUserActivity target;

  private View getCodeClickView;
  private View submitClickView;

  @UiThread
  public LogoutUserActivity_ViewBinding(LogoutUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutUserActivity_ViewBinding(final LogoutUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvAluAccount = Utils.findRequiredViewAsType(source, R.id.tv_alu_account, "field 'tvAluAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alu_get_code, "field 'tvAluGetCode' and method 'onClickedView'");
    target.tvAluGetCode = Utils.castView(view, R.id.tv_alu_get_code, "field 'tvAluGetCode'", TextView.class);
    getCodeClickView = view;
    // Both listeners call onClickedView with the tapped view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.etAluCode = Utils.findRequiredViewAsType(source, R.id.et_alu_code, "field 'etAluCode'", EditText.class);
    // The submit view has no activity field, so only its listener view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_alu_submit, "method 'onClickedView'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutUserActivity target = this.target;
    // A second call finds target already null and throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAluAccount = null;
    target.tvAluGetCode = null;
    target.etAluCode = null;

    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
