/*
 * Wires a FindSearchActivity to its views. The constructor finds each required view by ID and
 * assigns it to the activity's annotated field. It also gives the iv_cancel and ll_jump_search
 * views debounced listeners that both call click, which then switches on the view ID. unbind
 * clears these fields and listeners, and it can succeed only once.
 */
package com.ixmelin.bh.module.find.view;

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

public class FindSearchActivity_ViewBinding implements Unbinder {
  private FindSearchActivity target;

  private View ivCancelView;

  private View llJumpSearchView;

  @UiThread
  public FindSearchActivity_ViewBinding(FindSearchActivity target) {
    // Searches the whole window's decor view, so the layout must already be set, or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
    // Each clickable view is kept in its own field because the local variable is reused, and
    // unbind needs both to remove their listeners.
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'click'");
    llJumpSearchView = view;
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
    FindSearchActivity target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNestedRefreshLayout = null;
    target.tv_search = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    llJumpSearchView.setOnClickListener(null);
    llJumpSearchView = null;
  }
}
