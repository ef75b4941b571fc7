/*
 * Links the fragment's annotated view fields to views in the inflated layout. The constructor
 * looks up each id in the source view and casts it to the field's type. unbind clears those fields
 * so the views are not kept after teardown.
 */
package com.ixmelin.bh.module.coupon.view;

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
import com.ixmelin.bh.widget.HorizontalRecyclerView;

public class CouponJDFragment_ViewBinding implements Unbinder {
  private CouponJDFragment target;

  @UiThread
  public CouponJDFragment_ViewBinding(CouponJDFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids, or holding one of a different
    // type, fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_load_more_end = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'll_load_more_end'", LinearLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", HorizontalRecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponJDFragment target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ll_load_more_end = null;
    target.mConvenientBanner = null;
    target.rv_class = null;
    target.rv_goods = null;
  }
}
