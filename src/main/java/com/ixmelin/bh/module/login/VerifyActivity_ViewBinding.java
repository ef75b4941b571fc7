/*
 * Fills seven view fields on a VerifyActivity and gives six views a tap listener, all of which
 * lead into the one target.click method. The constructor must run once the activity's layout is in
 * place. unbind may run only once, because it treats a non-null target as the sign that the
 * bindings are still live.
 */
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

/**
 * Binds VerifyActivity's views by id and sends the listed clicks to target.click. unbind()
 * reverses both steps.
 */
public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  /**
   * Holds the six views that get a click listener, kept so unbind can take the listeners off
   * again. Three of them (btn_login, iv_code_delete, iv_delete) are also bound fields. The other
   * three are looked up only for their clicks and are reachable from nowhere else.
   */
  private View[] clickViews;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // Searches the whole window from its decor view, so it must run after the activity has set its
    // content view, or each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type. A layout change that drops or retypes one of these ids therefore
    // fails here, at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_cipher = Utils.findRequiredViewAsType(source, R.id.et_cipher, "field 'et_cipher'", EditText.class);
    target.et_cipher_more = Utils.findRequiredViewAsType(source, R.id.et_cipher_more, "field 'et_cipher_more'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete' and method 'click'", ImageView.class);
    target.iv_code_delete = Utils.findRequiredViewAsType(source, R.id.iv_code_delete, "field 'iv_code_delete' and method 'click'", ImageView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login' and method 'click'", Button.class);
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.iv_back, "method 'click'"),
        target.btn_login,
        Utils.findRequiredView(source, R.id.iv_cipher_visible, "method 'click'"),
        Utils.findRequiredView(source, R.id.iv_cipher_visible_more, "method 'click'"),
        target.iv_code_delete,
        target.iv_delete
    };
    // Every listener passes the tapped view to the same target.click, so that one method can tell
    // the six apart. The debouncing listener drops a tap that follows too closely on one just
    // handled.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyActivity target = this.target;
    // this.target doubles as the bound flag and is cleared just below. A second unbind throws here
    // instead of failing on the already-null clickViews.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.et_cipher = null;
    target.et_cipher_more = null;
    target.iv_delete = null;
    target.iv_code_delete = null;
    target.btn_login = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
