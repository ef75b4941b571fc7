/*
 * Connects StoreActivity's fields and click handling to its layout. The constructor looks up each
 * required view by id under the source view and stores it in the matching field on the target.
 * Seven views get a debouncing listener that forwards the tapped view to target.onViewClicked.
 * unbind reverses this: it clears the fields and listeners, and it may run only once.
 */
package com.ixmelin.bh.module.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
   */
  private StoreActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the target
   * fields are nulled. Three of them (cancel, cart, customer service) have no target field at all.
   */
  private View iv_collect_view;

  private View ll_class_view;

  private View ll_local_view;

  private View iv_cancel_view;

  private View iv_cart_view;

  private View ll_kefu_view;

  private View ll_jump_search_view;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.iv_store_bg = Utils.findRequiredViewAsType(source, R.id.iv_store_bg, "field 'iv_store_bg'", ImageView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    // This view is both stored in a field and given a click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    iv_collect_view = view;
    // The debouncing listener drops repeat taps that come in quick succession before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_score = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tv_shop_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'll_class' and method 'onViewClicked'");
    target.ll_class = Utils.castView(view, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    ll_class_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local, "field 'll_local' and method 'onViewClicked'");
    target.ll_local = Utils.castView(view, R.id.ll_local, "field 'll_local'", LinearLayout.class);
    ll_local_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Looked up only for its click; StoreActivity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    iv_cancel_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    iv_cart_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    ll_kefu_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'onViewClicked'");
    ll_jump_search_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any repeat call fails at the check above.
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.iv_store_bg = null;
    target.iv_shop = null;
    target.iv_collect = null;
    target.tv_shop_name = null;
    target.tv_shop_score = null;
    target.ll_class = null;
    target.ll_local = null;
    target.et_search = null;

    // Detaching each listener drops its anonymous listener's reference to target, so a view that
    // outlives the binding does not hold the activity.
    iv_collect_view.setOnClickListener(null);
    iv_collect_view = null;
    ll_class_view.setOnClickListener(null);
    ll_class_view = null;
    ll_local_view.setOnClickListener(null);
    ll_local_view = null;
    iv_cancel_view.setOnClickListener(null);
    iv_cancel_view = null;
    iv_cart_view.setOnClickListener(null);
    iv_cart_view = null;
    ll_kefu_view.setOnClickListener(null);
    ll_kefu_view = null;
    ll_jump_search_view.setOnClickListener(null);
    ll_jump_search_view = null;
  }
}
