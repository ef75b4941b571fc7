/*
 * Finds seven views in the source tree by id and stores them in CreditScoreActivity's fields.
 * These are the back icon, two text views, the transfer row, the recycler view, the end footer and
 * the refresh layout. The back icon and the transfer row each get a debouncing listener, and both
 * listeners call the activity's onViewClicked with the tapped view, which switches on its id. The
 * two clickable views are also kept here so unbind can detach their listeners. unbind nulls the
 * activity's fields, then clears those listeners, and throws if called again.
 */
package com.ixmelin.bh.module.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixmelin.bh.R;

public class CreditScoreActivity_ViewBinding implements Unbinder {
  private CreditScoreActivity target;

  /**
   * Saved so unbind can remove the back icon's listener without going through target.ivBack, which
   * it nulls first.
   */
  private View ivBackView;

  /**
   * Saved for the same reason as ivBackView, for the transfer row.
   */
  private View llTransferView;

  @UiThread
  public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditScoreActivity_ViewBinding(final CreditScoreActivity target, View source) {
    this.target = target;

    View view;
    // This lookup both fills the ivBack field and provides the view for the click listener, so the
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, because one onViewClicked serves both clickable views
        // and tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'llTransfer' and method 'onViewClicked'");
    target.llTransfer = Utils.castView(view, R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
    llTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llLoadMoreEnd = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'llLoadMoreEnd'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditScoreActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvYh = null;
    target.tvTransfer = null;
    target.llTransfer = null;
    target.mRecyclerView = null;
    target.llLoadMoreEnd = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved references after the fields are cleared, then the
    // references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTransferView.setOnClickListener(null);
    llTransferView = null;
  }
}
