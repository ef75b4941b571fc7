/*
 * Connects VoucherSellFragment's annotated fields to views found under the given root view, and
 * routes clicks on iv_search and tv_cancel to the fragment's click method. The constructor looks
 * up each required view by id, casts it to the field's type, and keeps the two clickable views so
 * unbind can detach their listeners. unbind may run only once; afterwards the fragment's view
 * fields are null.
 */
package com.ixmelin.bh.module.me.view;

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

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class VoucherSellFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private VoucherSellFragment target;

  /**
   * Kept only so unbind can remove the click listener set on iv_search.
   */
  private View view7f0801cc;

  /**
   * Kept only so unbind can remove the click listener set on tv_cancel.
   */
  private View view7f08042d;

  @UiThread
  public VoucherSellFragment_ViewBinding(final VoucherSellFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // iv_search needs both a field and a click listener, so it is found as a plain View first and
    // cast separately, and the same reference then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'click'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", TextView.class);
    view7f0801cc = view;
    // The debouncing listener forwards to click and suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'click'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f08042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherSellFragment target = this.target;
    // A second unbind fails immediately instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNestedRefreshLayout = null;
    target.ll_title = null;
    target.iv_img = null;
    target.iv_search = null;
    target.tv_name = null;
    target.ll_search = null;
    target.et_search = null;
    target.tv_cancel = null;

    // Detaching the listeners stops the views from holding references back to the fragment.
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f08042d.setOnClickListener(null);
    view7f08042d = null;
  }
}
