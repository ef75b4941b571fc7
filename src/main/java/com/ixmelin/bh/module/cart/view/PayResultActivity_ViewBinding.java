/*
 * Binds PayResultActivity's five view fields from an inflated hierarchy and sends taps on the home
 * and order views to its click method. The two clickable views are kept here only so unbind can
 * detach their listeners. unbind clears the fields, and a second call throws because the target
 * reference is already null.
 */
package com.ixmelin.bh.module.cart.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View tvHomeView;

  private View tvOrderView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'click'");
    tvHomeView = view;
    // Both listeners call the same click method, which switches on the view id; the debouncing
    // base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'click'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // Reached on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_result = null;
    target.ll_recommend = null;
    target.ll_btn = null;
    target.tv_pay_status = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
