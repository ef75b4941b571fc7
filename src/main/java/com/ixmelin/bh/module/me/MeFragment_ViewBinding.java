/*
 * Connects MeFragment to its inflated layout. The constructor finds each view by id in source and
 * stores fourteen of them in the fragment's fields. It also attaches a debounced click listener to
 * twenty-one views, and each listener forwards the tapped view to MeFragment.onViewClicked. The
 * clickable views are also kept in this object's own fields, because unbind needs them after it
 * has cleared the fragment's fields. unbind undoes both steps once: it nulls the fragment fields,
 * removes each listener and drops its references, and a second call throws.
 */
package com.ixmelin.bh.module.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.NormalImageView;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MeFragment target;

  /**
   * Kept only so unbind can remove the click listener. Views that are also fragment fields still
   * need their own copy here, because unbind nulls the fragment fields before it reaches the
   * listeners.
   */
  private View niv_cartView;
  private View niv_wait_for_payView;
  private View niv_wait_for_sendView;
  private View niv_wait_receiveView;
  private View niv_wait_assessView;
  private View niv_after_saleView;
  private View niv_settings_8View;
  private View iv_merchantView;
  private View ll_all_orderView;
  private View niv_settings_1View;
  private View niv_settings_2View;
  private View niv_settings_3View;
  private View niv_settings_4View;
  private View niv_settings_5View;
  private View niv_settings_6View;
  private View niv_settings_7View;
  private View ll_goods_countView;
  private View ll_historyView;
  private View ll_shop_countView;
  private View iv_courseView;
  private View img_erweimaView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused holder for the view whose listener is being set up next.
    View view;
    // A field binding only: the refresh layout gets no click listener here.
    target.mNestedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mNestedRefreshLayout, "field 'mNestedRefreshLayout'", NestedRefreshLayout.class);
    // One lookup serves both the field and the click handler. The description text names both, so
    // a failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.niv_cart, "field 'niv_cart' and method 'onViewClicked'");
    // castView checks that the found view is a NormalImageView before storing it. A different
    // widget type under this id fails here rather than at some later use.
    target.niv_cart = Utils.castView(view, R.id.niv_cart, "field 'niv_cart'", NormalImageView.class);
    // Remembered so unbind can detach the listener below even after the fragment field has been
    // nulled.
    niv_cartView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run, so a fast double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, because onViewClicked branches on its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are bound to fields and get no listener.
    target.iv_image_header = Utils.findRequiredViewAsType(source, R.id.iv_image_header, "field 'iv_image_header'", SelectableRoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_lv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tv_lv'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tv_shop_count'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // Same pattern as niv_cart: one required lookup, a typed field, a kept reference and a
    // forwarding listener. The five order-status views and niv_settings_8 below repeat it.
    view = Utils.findRequiredView(source, R.id.niv_wait_for_pay, "field 'niv_wait_for_pay' and method 'onViewClicked'");
    target.niv_wait_for_pay = Utils.castView(view, R.id.niv_wait_for_pay, "field 'niv_wait_for_pay'", NormalImageView.class);
    niv_wait_for_payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_wait_for_send, "field 'niv_wait_for_send' and method 'onViewClicked'");
    target.niv_wait_for_send = Utils.castView(view, R.id.niv_wait_for_send, "field 'niv_wait_for_send'", NormalImageView.class);
    niv_wait_for_sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_wait_receive, "field 'niv_wait_receive' and method 'onViewClicked'");
    target.niv_wait_receive = Utils.castView(view, R.id.niv_wait_receive, "field 'niv_wait_receive'", NormalImageView.class);
    niv_wait_receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_wait_assess, "field 'niv_wait_assess' and method 'onViewClicked'");
    target.niv_wait_assess = Utils.castView(view, R.id.niv_wait_assess, "field 'niv_wait_assess'", NormalImageView.class);
    niv_wait_assessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_after_sale, "field 'niv_after_sale' and method 'onViewClicked'");
    target.niv_after_sale = Utils.castView(view, R.id.niv_after_sale, "field 'niv_after_sale'", NormalImageView.class);
    niv_after_saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_settings_8, "field 'niv_settings_8' and method 'onViewClicked'");
    target.niv_settings_8 = Utils.castView(view, R.id.niv_settings_8, "field 'niv_settings_8'", NormalImageView.class);
    niv_settings_8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only. The fragment holds no field for them, so only
    // the listener and this object's reference are set.
    view = Utils.findRequiredView(source, R.id.iv_merchant, "method 'onViewClicked'");
    iv_merchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_all_order is not declared as a field in the fragment, so it is found here only to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onViewClicked'");
    ll_all_orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_settings_1, "method 'onViewClicked'");
    niv_settings_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_settings_2, "method 'onViewClicked'");
    niv_settings_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_settings_3, "method 'onViewClicked'");
    niv_settings_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_settings_4, "method 'onViewClicked'");
    niv_settings_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_settings_5, "method 'onViewClicked'");
    niv_settings_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_settings_6, "method 'onViewClicked'");
    niv_settings_6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_settings_7, "method 'onViewClicked'");
    niv_settings_7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_count, "method 'onViewClicked'");
    ll_goods_countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    ll_historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_count, "method 'onViewClicked'");
    ll_shop_countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course, "method 'onViewClicked'");
    iv_courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the click targets, matching the twenty-first id in the fragment's OnClick list.
    view = Utils.findRequiredView(source, R.id.img_erweima, "method 'onViewClicked'");
    img_erweimaView = view;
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
    MeFragment target = this.target;
    // A second call finds target already null and throws, rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding no longer points at the fragment whatever
    // happens next.
    this.target = null;

    // Nulls every fragment field set in the constructor, so the fragment stops holding the views.
    target.mNestedRefreshLayout = null;
    target.niv_cart = null;
    target.iv_image_header = null;
    target.tv_name = null;
    target.tv_lv = null;
    target.tv_goods_count = null;
    target.tv_shop_count = null;
    target.tv_history = null;
    target.niv_wait_for_pay = null;
    target.niv_wait_for_send = null;
    target.niv_wait_receive = null;
    target.niv_wait_assess = null;
    target.niv_after_sale = null;
    target.niv_settings_8 = null;

    // Removing each listener breaks the link from the view back to the anonymous listener and,
    // through it, to the fragment; the reference is then dropped.
    niv_cartView.setOnClickListener(null);
    niv_cartView = null;
    niv_wait_for_payView.setOnClickListener(null);
    niv_wait_for_payView = null;
    niv_wait_for_sendView.setOnClickListener(null);
    niv_wait_for_sendView = null;
    niv_wait_receiveView.setOnClickListener(null);
    niv_wait_receiveView = null;
    niv_wait_assessView.setOnClickListener(null);
    niv_wait_assessView = null;
    niv_after_saleView.setOnClickListener(null);
    niv_after_saleView = null;
    niv_settings_8View.setOnClickListener(null);
    niv_settings_8View = null;
    iv_merchantView.setOnClickListener(null);
    iv_merchantView = null;
    ll_all_orderView.setOnClickListener(null);
    ll_all_orderView = null;
    niv_settings_1View.setOnClickListener(null);
    niv_settings_1View = null;
    niv_settings_2View.setOnClickListener(null);
    niv_settings_2View = null;
    niv_settings_3View.setOnClickListener(null);
    niv_settings_3View = null;
    niv_settings_4View.setOnClickListener(null);
    niv_settings_4View = null;
    niv_settings_5View.setOnClickListener(null);
    niv_settings_5View = null;
    niv_settings_6View.setOnClickListener(null);
    niv_settings_6View = null;
    niv_settings_7View.setOnClickListener(null);
    niv_settings_7View = null;
    ll_goods_countView.setOnClickListener(null);
    ll_goods_countView = null;
    ll_historyView.setOnClickListener(null);
    ll_historyView = null;
    ll_shop_countView.setOnClickListener(null);
    ll_shop_countView = null;
    iv_courseView.setOnClickListener(null);
    iv_courseView = null;
    // Last pair: after this, neither the views nor the fragment are reachable from this binding.
    img_erweimaView.setOnClickListener(null);
    img_erweimaView = null;
  }
}
