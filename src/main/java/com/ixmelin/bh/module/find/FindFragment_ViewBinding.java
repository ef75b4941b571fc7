/*
 * Wires a FindFragment to its layout. The constructor looks up each required view inside source by
 * ID, casts it, and stores it in the fragment's matching field. It also puts a debounced click
 * listener on the ll_jump_search view that forwards to onViewClicked. unbind undoes all of this by
 * nulling those fields and detaching the listener, and it can succeed only once per binding.
 */
package com.ixmelin.bh.module.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.HorizontalRecyclerView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View view7f080235;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not under source or the view is not of the given
    // class, and the quoted text names the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_load_more_end = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'll_load_more_end'", LinearLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", HorizontalRecyclerView.class);
    target.rv_sale = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rv_sale'", HorizontalRecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    view7f080235 = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'onViewClicked'");
    // The debouncing listener drops extra clicks that arrive while one is pending, so a quick
    // double tap reaches onViewClicked once.
    view7f080235.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // The first call nulls target, so a second call fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ll_load_more_end = null;
    target.mConvenientBanner = null;
    target.rv_class = null;
    target.rv_sale = null;
    target.rv_goods = null;

    view7f080235.setOnClickListener(null);
    view7f080235 = null;
  }
}
