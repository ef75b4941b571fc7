/*
 * Fills the activity's three view fields by looking up their ids, then clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given root. unbind nulls target on its first call, so a second
 * call throws.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingPaymentLogsActivity_ViewBinding implements Unbinder {
  private LivingPaymentLogsActivity target;

  @UiThread
  public LivingPaymentLogsActivity_ViewBinding(LivingPaymentLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingPaymentLogsActivity_ViewBinding(LivingPaymentLogsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvYearText = Utils.findRequiredViewAsType(source, R.id.tv_year_text, "field 'tvYearText'", TextView.class);
    target.tvYearTotal = Utils.findRequiredViewAsType(source, R.id.tv_year_total, "field 'tvYearTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingPaymentLogsActivity target = this.target;
    // A null target means unbind already ran; the state check turns a second unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvYearText = null;
    target.tvYearTotal = null;
  }
}
