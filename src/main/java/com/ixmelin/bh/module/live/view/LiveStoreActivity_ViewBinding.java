/*
 * Connects LiveStoreActivity's view fields and its click method to the views found under a source
 * view, and the one-argument constructor uses the activity window's decor view as that source. The
 * required lookups throw if an id is missing from the layout. Seven views send clicks through
 * DebouncingOnClickListener to target.click, and each is kept in its own view field so that unbind
 * can detach it. unbind clears the activity's fields and those listeners, and works only once.
 */
package com.ixmelin.bh.module.live.view;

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
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.view.ImageTextWebView;
import com.ixmelin.wrapper.widget.SlideDetailsLayout;

/**
 * Must be created after the activity's content view is set, since every lookup searches the given
 * source view.
 */
public class LiveStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard against a second unbind.
   */
  private LiveStoreActivity target;

  /**
   * The seven view fields exist only so unbind can remove the click listeners; three of them
   * belong to buttons with no field on the activity.
   */
  private View view2131231101;

  private View view2131231111;

  private View view2131231257;

  private View view2131231239;

  private View view2131231189;

  private View view2131231163;

  private View view2131231294;

  @UiThread
  public LiveStoreActivity_ViewBinding(LiveStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStoreActivity_ViewBinding(final LiveStoreActivity target, View source) {
    this.target = target;

    View view;
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SlideDetailsLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // iv_collect is both a field and a click source, so it is found once, cast to its type, and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'click'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view2131231111 = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one, so a double tap does not
    // run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_store_info = Utils.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tv_store_info'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.wv_main = Utils.findRequiredViewAsType(source, R.id.wv_main, "field 'wv_main'", ImageTextWebView.class);
    target.ll_share_1 = Utils.findRequiredViewAsType(source, R.id.ll_share_1, "field 'll_share_1'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'click'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'click'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_cancel has no activity field, only the click method, so only the view reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'click'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'click'");
    view2131231239 = view;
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
    LiveStoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbinding.
    target.svContainer = null;
    target.mConvenientBanner = null;
    target.mRecyclerView = null;
    target.iv_collect = null;
    target.tv_store = null;
    target.tv_store_info = null;
    target.tv_address = null;
    target.wv_main = null;
    target.ll_share_1 = null;
    target.tv_count = null;
    target.ll_more = null;
    target.ll_close = null;

    // Removing each listener stops the views from holding the activity through the anonymous
    // listener objects.
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
  }
}
