// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixmelin.bh.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills seven of CipherResetActivity's view fields from a view tree and routes taps on six views
 * to its click method; unbind() may run once and undoes both.
 */
public class CipherResetActivity_ViewBinding implements Unbinder {
  private CipherResetActivity target;

  /**
   * Each of these six fields keeps one clicked view for unbind(); views that are also target
   * fields are held here as well, because unbind() nulls the target fields before it removes
   * listeners.
   */
  private View view7f080232;

  private View view7f0803d2;

  private View view7f080237;

  private View view7f080230;

  private View view7f080235;

  private View view7f0803f9;

  @UiThread
  public CipherResetActivity_ViewBinding(CipherResetActivity target) {
    // Looks views up in the activity's whole window through its decor view, so it needs the
    // content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CipherResetActivity_ViewBinding(final CipherResetActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click binding; it throws when the id is
    // missing, and the description names both uses for that error.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'click'");
    // castView checks the view's class and throws when it is not an ImageView.
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f080232 = view;
    // The listener calls the captured target, not this.target, so it keeps working until unbind()
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_delete, "field 'iv_code_delete' and method 'click'");
    target.iv_code_delete = Utils.castView(view, R.id.iv_code_delete, "field 'iv_code_delete'", ImageView.class);
    view7f0803d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'click'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f080237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_cipher = Utils.findRequiredViewAsType(source, R.id.et_cipher, "field 'et_cipher'", EditText.class);
    target.et_cipher_more = Utils.findRequiredViewAsType(source, R.id.et_cipher_more, "field 'et_cipher_more'", EditText.class);
    // The back button and both visibility toggles are only clicked, never stored on the target, so
    // the kept field is their only reference here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipher_visible, "method 'click'");
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipher_visible_more, "method 'click'");
    view7f0803f9 = view;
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
    CipherResetActivity target = this.target;
    // Calling unbind() again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_delete = null;
    target.iv_code_delete = null;
    target.btn_login = null;
    target.tv_title = null;
    target.tv_content = null;
    target.et_cipher = null;
    target.et_cipher_more = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through the listener.
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f0803d2.setOnClickListener(null);
    view7f0803d2 = null;
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
    view7f0803f9.setOnClickListener(null);
    view7f0803f9 = null;
  }
}
