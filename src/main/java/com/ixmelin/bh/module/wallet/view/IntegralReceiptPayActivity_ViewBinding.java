/*
 * Links IntegralReceiptPayActivity's view fields to views found by id under a root view, and sends
 * clicks on the type field, the title's right text and the submit button to onViewClicked. unbind
 * clears those fields and listeners; it can run only once per binding.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class IntegralReceiptPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IntegralReceiptPayActivity target;

  /**
   * Click-only views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View tvIrpTypeView;

  private View titleRightView;

  private View submitView;

  @UiThread
  public IntegralReceiptPayActivity_ViewBinding(IntegralReceiptPayActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window,
    // including the title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralReceiptPayActivity_ViewBinding(final IntegralReceiptPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_irp_type, "field 'tvIrpType' and method 'onViewClicked'");
    target.tvIrpType = Utils.castView(view, R.id.tv_irp_type, "field 'tvIrpType'", TextView.class);
    tvIrpTypeView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap on submit goes through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIrpAmountText = Utils.findRequiredViewAsType(source, R.id.tv_irp_amount_text, "field 'tvIrpAmountText'", TextView.class);
    target.etIrpAmount = Utils.findRequiredViewAsType(source, R.id.et_irp_amount, "field 'etIrpAmount'", EditText.class);
    target.tvIrpLimitIntegral = Utils.findRequiredViewAsType(source, R.id.tv_irp_limit_integral, "field 'tvIrpLimitIntegral'", TextView.class);
    target.etIrpMobile = Utils.findRequiredViewAsType(source, R.id.et_irp_mobile, "field 'etIrpMobile'", EditText.class);
    // title_tv_right has no field in the activity, so the view is kept only in titleRightView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_irp_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralReceiptPayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIrpType = null;
    target.tvIrpAmountText = null;
    target.etIrpAmount = null;
    target.tvIrpLimitIntegral = null;
    target.etIrpMobile = null;

    tvIrpTypeView.setOnClickListener(null);
    tvIrpTypeView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
