/*
 * Binds the buy text view into the activity field and routes taps on it, and on the activation
 * row, to onViewClicked with the tapped view. The kept view references let unbind detach both
 * listeners, and a second unbind call throws.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingBrandedCardActivity_ViewBinding implements Unbinder {
  private LivingBrandedCardActivity target;

  private View tvBrandedCardBuyView;
  private View llBrandedCardActivateView;

  @UiThread
  public LivingBrandedCardActivity_ViewBinding(LivingBrandedCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingBrandedCardActivity_ViewBinding(final LivingBrandedCardActivity target, View source) {
    this.target = target;

    View view;
    // The buy view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_branded_card_buy, "field 'tvBrandedCardBuy' and method 'onViewClicked'");
    target.tvBrandedCardBuy = Utils.castView(view, R.id.tv_branded_card_buy, "field 'tvBrandedCardBuy'", TextView.class);
    tvBrandedCardBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activation row has no field in the activity, so it is only kept here for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.ll_branded_card_activate, "method 'onViewClicked'");
    llBrandedCardActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingBrandedCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandedCardBuy = null;

    // Listeners are cleared through the kept views rather than through the activity field, which
    // has just been nulled.
    tvBrandedCardBuyView.setOnClickListener(null);
    tvBrandedCardBuyView = null;
    llBrandedCardActivateView.setOnClickListener(null);
    llBrandedCardActivateView = null;
  }
}
