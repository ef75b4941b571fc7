/*
 * Wires WalletPaySuccessActivity's icon, hint and two text buttons from the layout, and sends
 * clicks on both buttons to onViewClicked. The clickable views are kept so that unbind can remove
 * their listeners and clear the activity's fields. A second unbind throws.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class WalletPaySuccessActivity_ViewBinding implements Unbinder {
  private WalletPaySuccessActivity target;

  private View view7f0805b3;

  private View view7f0805b1;

  @UiThread
  public WalletPaySuccessActivity_ViewBinding(WalletPaySuccessActivity target) {
    // Searches the whole activity window for the bound IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPaySuccessActivity_ViewBinding(final WalletPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivWpsIcon = Utils.findRequiredViewAsType(source, R.id.iv_wps_icon, "field 'ivWpsIcon'", ImageView.class);
    target.tvWpsHint = Utils.findRequiredViewAsType(source, R.id.tv_wps_hint, "field 'tvWpsHint'", TextView.class);
    // Both buttons are fields and click targets, so each is found once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_wps_see, "field 'tvWpsSee' and method 'onViewClicked'");
    target.tvWpsSee = Utils.castView(view, R.id.tv_wps_see, "field 'tvWpsSee'", TextView.class);
    view7f0805b3 = view;
    // Debounced against rapid repeated taps before the click reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wps_back, "field 'tvWpsBack' and method 'onViewClicked'");
    target.tvWpsBack = Utils.castView(view, R.id.tv_wps_back, "field 'tvWpsBack'", TextView.class);
    view7f0805b1 = view;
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
    WalletPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWpsIcon = null;
    target.tvWpsHint = null;
    target.tvWpsSee = null;
    target.tvWpsBack = null;

    // Detaching the listeners releases the activity reference captured by each anonymous listener.
    view7f0805b3.setOnClickListener(null);
    view7f0805b3 = null;
    view7f0805b1.setOnClickListener(null);
    view7f0805b1 = null;
  }
}
