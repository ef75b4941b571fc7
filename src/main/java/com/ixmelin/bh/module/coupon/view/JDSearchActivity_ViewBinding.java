/*
 * Finds the views of JDSearchActivity inside a root view and stores them in its @BindView fields,
 * failing if any required view is missing. It also attaches debouncing click listeners that
 * forward taps on six views to the activity's click method. Those six views are kept in the
 * view7f… fields so unbind can remove their listeners later. unbind clears the activity's view
 * fields and these references, and it may be called only once.
 */
package com.ixmelin.bh.module.coupon.view;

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

import com.ixmelin.bh.R;

public class JDSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private JDSearchActivity target;

  private View view7f080559;

  private View view7f0804fc;

  private View view7f08017b;

  private View view7f08024a;

  private View view7f08026c;

  private View view7f080235;

  @UiThread
  public JDSearchActivity_ViewBinding(JDSearchActivity target) {
    // Uses the window's decor view as the root, so every bound view must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDSearchActivity_ViewBinding(final JDSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_sales is both stored in a field and made clickable, so a tap reaches the sales branch of
    // click.
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'click'");
    target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    view7f080559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'click'");
    target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    view7f0804fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_price is bound only as a field. Price taps come from ll_price below, which has no field
    // of its own.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_search_head = Utils.findRequiredViewAsType(source, R.id.ll_search_head, "field 'll_search_head'", LinearLayout.class);
    // iv_back, ll_price, ll_type and ll_jump_search are looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f08017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'click'");
    view7f08024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'click'");
    view7f08026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'click'");
    view7f080235 = view;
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
    JDSearchActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_sales = null;
    target.tv_newest = null;
    target.tv_price = null;
    target.iv_price = null;
    target.tv_type = null;
    target.tv_search = null;
    target.ll_search_head = null;

    // Removing the listeners breaks the views' links back to the activity through the anonymous
    // listener classes.
    view7f080559.setOnClickListener(null);
    view7f080559 = null;
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
    view7f08017b.setOnClickListener(null);
    view7f08017b = null;
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
    view7f08026c.setOnClickListener(null);
    view7f08026c = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
  }
}
