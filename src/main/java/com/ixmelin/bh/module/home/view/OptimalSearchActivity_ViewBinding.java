// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;
import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * Binds OptimalSearchActivity's list, search text and refresh layout to its fields, and routes
 * iv_cancel and ll_jump_search to click(View). unbind reverses both steps.
 */
public class OptimalSearchActivity_ViewBinding implements Unbinder {
  private OptimalSearchActivity target;

  /**
   * Holds the iv_cancel view, which has no field on the activity. view7f0802d9 likewise keeps
   * ll_jump_search.
   */
  private View view7f08033e;

  private View view7f0802d9;

  @UiThread
  public OptimalSearchActivity_ViewBinding(OptimalSearchActivity target) {
    // Searches the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimalSearchActivity_ViewBinding(final OptimalSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
    view7f08033e = view;
    // Debounced, so rapid second taps are dropped. Both views share click, which has to tell them
    // apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'click'");
    view7f0802d9 = view;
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
    OptimalSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_search = null;
    target.mNestedRefreshLayout = null;

    // Removing the listeners drops their reference to the activity.
    view7f08033e.setOnClickListener(null);
    view7f08033e = null;
    view7f0802d9.setOnClickListener(null);
    view7f0802d9 = null;
  }
}
