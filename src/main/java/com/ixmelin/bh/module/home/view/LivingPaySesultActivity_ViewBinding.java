/*
 * Finds the two result-screen buttons and routes their clicks to
 * LivingPaySesultActivity.onViewClicked. Each button is kept here so that unbind can detach its
 * listener.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingPaySesultActivity_ViewBinding implements Unbinder {
  private LivingPaySesultActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the activity itself gets no
   * field for them.
   */
  private View viewGoHome;
  private View viewSeeOrder;

  @UiThread
  public LivingPaySesultActivity_ViewBinding(LivingPaySesultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingPaySesultActivity_ViewBinding(final LivingPaySesultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_living_pay_go_home, "method 'onViewClicked'");
    viewGoHome = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_living_pay_see_order, "method 'onViewClicked'");
    viewSeeOrder = view;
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
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewGoHome.setOnClickListener(null);
    viewGoHome = null;
    viewSeeOrder.setOnClickListener(null);
    viewSeeOrder = null;
  }
}
