/*
 * Binds StoreFragment's views and clicks when its layout is inflated and releases them on unbind.
 * The constructor looks up six views into the fragment's fields and wires the ll_hot, ll_new and
 * ll_sale containers to onViewClicked. unbind clears those fields and listeners and may be called
 * only once per binding.
 */
package com.ixmelin.bh.module.store.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixmelin.bh.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  private View llHotView;
  private View llNewView;
  private View llSaleView;

  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // layout must contain all of these ids.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
    target.iv_sale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'iv_sale'", ImageView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    View view;
    // The three click containers are not fragment fields; they are kept here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClicked'");
    llHotView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens one list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
    llNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
    llSaleView = view;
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
    StoreFragment target = this.target;
    // Clearing target first marks the binding as used, which is why a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConvenientBanner = null;
    target.iv_hot = null;
    target.iv_new = null;
    target.iv_sale = null;
    target.ll_recommend = null;
    target.rv_recommend = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer hold
    // it.
    llHotView.setOnClickListener(null);
    llHotView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
    llSaleView.setOnClickListener(null);
    llSaleView = null;
  }
}
