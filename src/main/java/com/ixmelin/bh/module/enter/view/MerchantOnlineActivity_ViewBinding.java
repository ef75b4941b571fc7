/*
 * Binds MerchantOnlineActivity's three view fields from the given root. Clicks on the agreement
 * text, the apply button and the agreement image go to the activity's click(View) method through
 * debouncing listeners. The constructor looks up every view at once, and unbind nulls the fields
 * and detaches the three listeners; unbind may run only once.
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

public class MerchantOnlineActivity_ViewBinding implements Unbinder {
  private MerchantOnlineActivity target;

  private View tvAgreementView;

  private View btnApplyView;

  private View ivAgreementView;

  @UiThread
  public MerchantOnlineActivity_ViewBinding(MerchantOnlineActivity target) {
    // Roots the lookup at the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOnlineActivity_ViewBinding(final MerchantOnlineActivity target, View source) {
    this.target = target;

    View view;
    target.iv_offline_head = Utils.findRequiredViewAsType(source, R.id.iv_offline_head, "field 'iv_offline_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'click'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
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
    // iv_agreement has no field on the activity, so this view is kept only so unbind can remove
    // its listener.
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
    MerchantOnlineActivity target = this.target;
    // Throws on a second call because target is cleared below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_offline_head = null;
    target.tv_agreement = null;
    target.btn_apply = null;

    // The listeners are removed because each one holds the activity through the captured target.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivAgreementView.setOnClickListener(null);
    ivAgreementView = null;
  }
}
