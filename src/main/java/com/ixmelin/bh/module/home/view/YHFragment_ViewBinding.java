/*
 * Binds YHFragment's refresh layout, end-of-list marker, banner and list from the fragment's
 * inflated view into its fields; there are no click bindings. unbind nulls those fields and throws
 * if called a second time.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixmelin.bh.R;

public class YHFragment_ViewBinding implements Unbinder {
  private YHFragment target;

  /**
   * The source view is passed in because a fragment has no window of its own. Every lookup is
   * required and fails if the id is missing or the view's type does not match.
   */
  @UiThread
  public YHFragment_ViewBinding(YHFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_load_more_end = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'll_load_more_end'", LinearLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ll_load_more_end = null;
    target.mConvenientBanner = null;
    target.mRecyclerView = null;
  }
}
