/*
 * Binds the views of a YHTwoActivity layout into that activity's fields and sends back-button
 * clicks to its click method; unbind undoes this. The one-argument constructor searches the
 * window's decor view, so it can only run after the activity's content view is set. Each lookup is
 * required, so a missing id throws at bind time, and the quoted field text appears in the error
 * message.
 */
package com.ixmelin.bh.module.home.view;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.HorizontalRecyclerView;

public class YHTwoActivity_ViewBinding implements Unbinder {
  private YHTwoActivity target;

  /**
   * Keeps the back-button view so that unbind can detach its click listener after the activity's
   * fields are cleared.
   */
  private View view2131231056;

  @UiThread
  public YHTwoActivity_ViewBinding(YHTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHTwoActivity_ViewBinding(final YHTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231056 = view;
    // The debouncing listener ignores rapid repeated taps, so click is not run twice for one burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", HorizontalRecyclerView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llLoadMoreEnd = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'llLoadMoreEnd'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHTwoActivity target = this.target;
    // Clearing target before the fields are nulled makes any second unbind fail with this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvYh = null;
    target.ivSearch = null;
    target.rvClass = null;
    target.mConvenientBanner = null;
    target.mRecyclerView = null;
    target.llLoadMoreEnd = null;
    target.refreshLayout = null;

    // The anonymous listener captures the activity, so removing it keeps the view from holding on
    // to the activity.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
  }
}
