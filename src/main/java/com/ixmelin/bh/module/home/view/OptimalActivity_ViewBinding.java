/*
 * Connects OptimalActivity's four view fields and its click handler to the layout, and later
 * releases them. Views are looked up in the window decor view unless a source view is passed in.
 * The cancel view and the search view each get a debounced listener that calls the activity's
 * click method, which tells them apart by id. unbind nulls the fields, detaches both listeners,
 * and throws if it is called twice.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.HorizontalRecyclerView;

public class OptimalActivity_ViewBinding implements Unbinder {
  private OptimalActivity target;

  /**
   * view7f08017d holds the cancel view and view7f0801cc holds the search view; both are kept so
   * that unbind can detach their listeners.
   */
  private View view7f08017d;

  private View view7f0801cc;

  @UiThread
  public OptimalActivity_ViewBinding(OptimalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimalActivity_ViewBinding(final OptimalActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type here throws, and the error message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_load_more_end = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'll_load_more_end'", LinearLayout.class);
    target.rv_new = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rv_new'", HorizontalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'click'");
    view7f0801cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimalActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ll_load_more_end = null;
    target.rv_new = null;

    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
  }
}
