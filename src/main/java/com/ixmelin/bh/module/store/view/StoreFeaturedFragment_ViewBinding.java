// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.store.view;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixmelin.bh.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's three views: the constructor looks up each id inside source and stores the
 * view in the matching field of target, and unbind later clears the same three fields.
 */
public class StoreFeaturedFragment_ViewBinding implements Unbinder {
  private StoreFeaturedFragment target;

  /**
   * The source must hold all three ids; findRequiredViewAsType throws an exception naming the
   * quoted field if a view is missing or has another type.
   */
  @UiThread
  public StoreFeaturedFragment_ViewBinding(StoreFeaturedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_load_more_end = Utils.findRequiredViewAsType(source, R.id.ll_load_more_end, "field 'll_load_more_end'", LinearLayout.class);
    // Since the lookup casts to the RefreshLayout interface, the view under R.id.refreshLayout
    // must implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFeaturedFragment target = this.target;
    // target is set to null on the first call, so a second unbind fails fast at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on its views, and any later use of these fields
    // sees null.
    target.mRecyclerView = null;
    target.ll_load_more_end = null;
    target.refreshLayout = null;
  }
}
