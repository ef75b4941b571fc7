/*
 * Connects MerchantOfflineActivity's layout to its fields and its click handler, and undoes that
 * in unbind. The constructor puts tv_agreement and btn_apply into the activity's fields. It uses
 * iv_agreement only for clicks, and keeps each clickable view so unbind can detach its listener.
 * Bind only after the activity's content is set, and call unbind once, because a second call
 * throws.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

/**
 * Binds the offline-entry views; tv_agreement, btn_apply and iv_agreement send clicks to
 * click(View).
 */
public class MerchantOfflineActivity_ViewBinding implements Unbinder {
  private MerchantOfflineActivity target;

  /**
   * Kept only so unbind can remove the listener; btnApplyView and ivAgreementView serve the same
   * purpose.
   */
  private View tvAgreementView;

  private View btnApplyView;

  private View ivAgreementView;

  @UiThread
  public MerchantOfflineActivity_ViewBinding(MerchantOfflineActivity target) {
    // Searches under the window's decor view, so the layout must already be set or
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOfflineActivity_ViewBinding(final MerchantOfflineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'click'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    // Debounced, so a tap that comes before the main thread re-enables clicks is dropped. All
    // three views share click(View), which must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'click'");
    target.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "method 'click'");
    ivAgreementView = view;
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
    MerchantOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.tv_agreement = null;
    target.btn_apply = null;

    // The listeners capture the activity, so removing them stops the views from keeping it alive.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivAgreementView.setOnClickListener(null);
    ivAgreementView = null;
  }
}
