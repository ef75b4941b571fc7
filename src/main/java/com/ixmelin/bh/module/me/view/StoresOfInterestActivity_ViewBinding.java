// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.me.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixmelin.bh.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * Puts StoresOfInterestActivity's refresh layout and RecyclerView into its fields and nulls them
 * on unbind. No listeners are set, so there are none to remove.
 */
public class StoresOfInterestActivity_ViewBinding implements Unbinder {
  private StoresOfInterestActivity target;

  @UiThread
  public StoresOfInterestActivity_ViewBinding(StoresOfInterestActivity target) {
    // Uses the decor view as the search root, which holds these views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresOfInterestActivity_ViewBinding(StoresOfInterestActivity target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException if the id is missing or the view is not of the
    // given type.
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresOfInterestActivity target = this.target;
    // Guards against a second unbind, since this.target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
