/*
 * Connects CouponSearchAppFragment's annotated views and its click handler to the inflated layout
 * through ButterKnife's Unbinder contract. The constructor looks up each required view by id and
 * assigns it to the fragment field of matching type. Clicks on ll_type and iv_delete are routed to
 * the single onViewClicked, which tells them apart by view id. unbind reverses all of this exactly
 * once.
 */
package com.ixmelin.bh.module.coupon.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class CouponSearchAppFragment_ViewBinding implements Unbinder {
  private CouponSearchAppFragment target;

  private View llTypeView;

  private View ivDeleteView;

  @UiThread
  public CouponSearchAppFragment_ViewBinding(final CouponSearchAppFragment target, View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_search_type = Utils.findRequiredViewAsType(source, R.id.iv_search_type, "field 'iv_search_type'", ImageView.class);
    View view;
    // ll_type is both a field and a click source, so the raw view is also kept in llTypeView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    llTypeView = view;
    // DebouncingOnClickListener suppresses closely repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // iv_delete has no field in the fragment. Its view is kept only here so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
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
    CouponSearchAppFragment target = this.target;
    // Calling unbind twice throws rather than touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.iv_search_type = null;
    target.ll_type = null;
    target.rv_hot = null;
    target.rv_history = null;
    target.et_search = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
