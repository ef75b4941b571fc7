/*
 * Binds LiveVoucherActivity's annotated view fields and its click method to views in the layout,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root; the two-argument one looks up each view by id and fails, naming the quoted field or
 * method, if a required view is missing. Six clickable views are kept in fields so unbind can
 * detach their listeners, and every listener routes to the single click method, which switches on
 * the view id. unbind may run only once: it nulls target first and throws IllegalStateException on
 * a second call.
 */
package com.ixmelin.bh.module.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.view.ImageTextWebView;
import com.ixmelin.wrapper.widget.SlideDetailsLayout;

public class LiveVoucherActivity_ViewBinding implements Unbinder {
  private LiveVoucherActivity target;

  private View view7f08017d;

  private View view7f080189;

  private View view7f0801d5;

  private View view7f08008b;

  private View view7f080207;

  private View view7f080260;

  @UiThread
  public LiveVoucherActivity_ViewBinding(LiveVoucherActivity target) {
    // The lookup searches the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVoucherActivity_ViewBinding(final LiveVoucherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a layout id bound to a different widget type
    // fails here rather than later.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SlideDetailsLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_effective_time = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tv_effective_time'", TextView.class);
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    target.wv_main = Utils.findRequiredViewAsType(source, R.id.wv_main, "field 'wv_main'", ImageTextWebView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.ll_share_1 = Utils.findRequiredViewAsType(source, R.id.ll_share_1, "field 'll_share_1'", LinearLayout.class);
    target.ll_share_2 = Utils.findRequiredViewAsType(source, R.id.ll_share_2, "field 'll_share_2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
    view7f08017d = view;
    // Debounced listeners ignore repeat clicks that arrive in quick succession, so a double tap on
    // confirm does not start the confirmation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "method 'click'");
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'click'");
    view7f080207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'click'");
    view7f080260 = view;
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
    LiveVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the layout's views; the activity must not use them after
    // this point.
    target.svContainer = null;
    target.mConvenientBanner = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_price = null;
    target.tv_count = null;
    target.ll_time = null;
    target.tv_time = null;
    target.et_count = null;
    target.tv_store_name = null;
    target.tv_value = null;
    target.tv_effective_time = null;
    target.tv_range = null;
    target.wv_main = null;
    target.tv_total_price = null;
    target.ll_share_1 = null;
    target.ll_share_2 = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
    view7f080207.setOnClickListener(null);
    view7f080207 = null;
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
  }
}
