/*
 * Looks up the recycler view, end-of-list footer and refresh layout by id in the given view tree,
 * casts each to its type and stores it in the activity's fields. unbind nulls those fields. No
 * click listeners are bound.
 */
package com.ixmelin.bh.module.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixmelin.bh.R;

public class CreditBillListActivity_ViewBinding implements Unbinder {
  private CreditBillListActivity target;

  @UiThread
  public CreditBillListActivity_ViewBinding(CreditBillListActivity target) {
    // The decor view is the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditBillListActivity_ViewBinding(CreditBillListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llLoadMoreEnd = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'llLoadMoreEnd'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditBillListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llLoadMoreEnd = null;
    target.refreshLayout = null;
  }
}
