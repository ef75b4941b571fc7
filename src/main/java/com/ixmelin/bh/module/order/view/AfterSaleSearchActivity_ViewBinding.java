// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.order.view;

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
 * Fills AfterSaleSearchActivity's RecyclerView and refresh-layout fields from the layout and nulls
 * them on unbind. It sets no listeners, so unbind has none to remove.
 */
public class AfterSaleSearchActivity_ViewBinding implements Unbinder {
  private AfterSaleSearchActivity target;

  @UiThread
  public AfterSaleSearchActivity_ViewBinding(AfterSaleSearchActivity target) {
    // The decor view contains these ids only once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleSearchActivity_ViewBinding(AfterSaleSearchActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException here, with the field name in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleSearchActivity target = this.target;
    // The first unbind nulls this.target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNestedRefreshLayout = null;
  }
}
