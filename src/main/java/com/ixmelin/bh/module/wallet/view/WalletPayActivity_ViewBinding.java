/*
 * Binds WalletPayActivity's views and click handlers from the layout. The constructor looks up
 * each required view, stores it on the activity and routes clicks on the confirm button, the title
 * back icon and both payment rows into onViewClicked. The four clickable views are also kept here
 * so that unbind can detach their listeners and drop every reference. unbind may run only once.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class WalletPayActivity_ViewBinding implements Unbinder {
  private WalletPayActivity target;

  private View view7f08009a;

  private View view7f0803f0;

  private View view7f080280;

  private View view7f080281;

  @UiThread
  public WalletPayActivity_ViewBinding(WalletPayActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayActivity_ViewBinding(final WalletPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the ID is missing or has a
    // different view type.
    target.tvWpPrice = Utils.findRequiredViewAsType(source, R.id.tv_wp_price, "field 'tvWpPrice'", TextView.class);
    target.ivWpAli = Utils.findRequiredViewAsType(source, R.id.iv_wp_ali, "field 'ivWpAli'", ImageView.class);
    target.ivWpWx = Utils.findRequiredViewAsType(source, R.id.iv_wp_wx, "field 'ivWpWx'", ImageView.class);
    // The confirm button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_wp_confirm, "field 'btnWpConfirm' and method 'onViewClicked'");
    target.btnWpConfirm = Utils.castView(view, R.id.btn_wp_confirm, "field 'btnWpConfirm'", Button.class);
    view7f08009a = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding the tapped view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_left, "method 'onViewClicked'");
    view7f0803f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wp_ali, "method 'onViewClicked'");
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wp_wx, "method 'onViewClicked'");
    view7f080281 = view;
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
    WalletPayActivity target = this.target;
    // A second unbind throws instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWpPrice = null;
    target.ivWpAli = null;
    target.ivWpWx = null;
    target.btnWpConfirm = null;

    // Listeners are removed before their views are dropped, so those views no longer hold the
    // captured activity.
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f0803f0.setOnClickListener(null);
    view7f0803f0 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
  }
}
