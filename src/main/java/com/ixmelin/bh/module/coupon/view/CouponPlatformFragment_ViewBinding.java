/*
 * Butter Knife binding for CouponPlatformFragment: the constructor looks up five required views by
 * id in the inflated layout and stores them in the fragment's fields, and unbind clears them
 * again.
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

public class CouponPlatformFragment_ViewBinding implements Unbinder {
  private CouponPlatformFragment target;

  @UiThread
  public CouponPlatformFragment_ViewBinding(CouponPlatformFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or has another view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_load_more_end = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'll_load_more_end'", LinearLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", HorizontalRecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
  }

  /**
   * target is cleared first, so a second call throws; fragment code that reads these view fields
   * after unbinding sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponPlatformFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ll_load_more_end = null;
    target.mConvenientBanner = null;
    target.rv_class = null;
    target.rv_goods = null;
  }
}
