/*
 * Looks up tv_tip, iv_pic and btn_confirm under the given root and puts them into the activity's
 * fields. It keeps btn_confirm so unbind can detach its listener. Each lookup throws if its id is
 * missing, so any layout used with this binding needs all three ids.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

/**
 * Binds the upload views (also for UploadImageExampleActivity); btn_confirm sends clicks to
 * click(View).
 */
public class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity target;

  private View btnConfirmView;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'click'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // Debounced, so a tap that comes before the main thread re-enables clicks is dropped.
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
    UploadImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind throws at the check above.
    this.target = null;

    target.tv_tip = null;
    target.iv_pic = null;
    target.btn_confirm = null;

    // The listener captures the activity, and removing it drops that reference.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
