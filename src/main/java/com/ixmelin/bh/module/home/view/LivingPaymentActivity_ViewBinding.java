/*
 * Binds LivingPaymentActivity's recycler view and more button, and sends clicks from eight views,
 * the more button among them, to onViewClick, which switches on the clicked view's id. Each
 * clicked view is kept here so unbind can detach its listener. Only the two bound fields are
 * written onto the activity and cleared again.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingPaymentActivity_ViewBinding implements Unbinder {
  private LivingPaymentActivity target;

  private View viewLivingMore;
  private View viewWaterRate;
  private View viewEnergyCharge;
  private View viewRefuel;
  private View viewGasCharge;
  private View viewPhoneCharge;
  private View viewCoBrandedCard;
  private View viewTitleRight;

  @UiThread
  public LivingPaymentActivity_ViewBinding(LivingPaymentActivity target) {
    // The decor view is the window root, so any view in the activity's window can be found from
    // it, title_iv_right_self included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingPaymentActivity_ViewBinding(final LivingPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both uses: the view is cast into the tvLivingMore field and also gets the
    // click listener, and the description names both, so a missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.tv_living_more, "field 'tvLivingMore' and method 'onViewClick'");
    target.tvLivingMore = Utils.castView(view, R.id.tv_living_more, "field 'tvLivingMore'", TextView.class);
    viewLivingMore = view;
    // Each listener is a DebouncingOnClickListener, so a fast double tap reaches onViewClick once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining views bind no field and are kept only to forward clicks; a missing id still
    // fails the whole binding with an exception.
    view = Utils.findRequiredView(source, R.id.fl_water_rate, "method 'onViewClick'");
    viewWaterRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_energy_charge, "method 'onViewClick'");
    viewEnergyCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_refuel, "method 'onViewClick'");
    viewRefuel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gas_charge, "method 'onViewClick'");
    viewGasCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_phone_charge, "method 'onViewClick'");
    viewPhoneCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_co_branded_card, "method 'onViewClick'");
    viewCoBrandedCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_right_self, "method 'onViewClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear this.target first and still null the activity's fields;
    // a second call finds null and throws.
    LivingPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvLivingMore = null;

    // Removing each listener drops the reference from the view back to the activity, which the
    // anonymous listeners hold through the captured target.
    viewLivingMore.setOnClickListener(null);
    viewLivingMore = null;
    viewWaterRate.setOnClickListener(null);
    viewWaterRate = null;
    viewEnergyCharge.setOnClickListener(null);
    viewEnergyCharge = null;
    viewRefuel.setOnClickListener(null);
    viewRefuel = null;
    viewGasCharge.setOnClickListener(null);
    viewGasCharge = null;
    viewPhoneCharge.setOnClickListener(null);
    viewPhoneCharge = null;
    viewCoBrandedCard.setOnClickListener(null);
    viewCoBrandedCard = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
