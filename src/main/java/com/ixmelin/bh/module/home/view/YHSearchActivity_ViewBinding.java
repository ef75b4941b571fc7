/*
 * Binds the search activity's views and click handlers. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also routes clicks on the cancel and
 * jump-search views to the activity's click method through debouncing listeners. unbind reverses
 * all of this and may run only once per binding.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class YHSearchActivity_ViewBinding implements Unbinder {
  private YHSearchActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f08017d;
  private View view7f080235;

  @UiThread
  public YHSearchActivity_ViewBinding(YHSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHSearchActivity_ViewBinding(final YHSearchActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired lookups throw if the id is not found under source, so the layout
    // and these ids must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'click'");
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YHSearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNestedRefreshLayout = null;
    target.tv_search = null;

    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
  }
}
