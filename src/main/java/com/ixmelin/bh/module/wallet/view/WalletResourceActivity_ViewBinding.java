/*
 * Attaches WalletResourceActivity's tab strip and pager fields, and sends clicks on the back and
 * storage icons to onViewClicked. The two icons are click targets only, not fields, so they are
 * kept here just for unbind to remove their listeners. unbind clears both fields and may run only
 * once.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletResourceActivity_ViewBinding implements Unbinder {
  private WalletResourceActivity target;

  private View view7f0801f0;

  private View view7f0801f1;

  @UiThread
  public WalletResourceActivity_ViewBinding(WalletResourceActivity target) {
    // Looks up views across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletResourceActivity_ViewBinding(final WalletResourceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups stop binding with an error naming the field when an ID is missing or has
    // the wrong type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_wr_back, "method 'onViewClicked'");
    view7f0801f0 = view;
    // Debounced clicks forward the tapped view, and onViewClicked tells the two icons apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wr_storage_resource, "method 'onViewClicked'");
    view7f0801f1 = view;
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
    WalletResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mScrollableViewPager = null;

    // Removing the listeners drops the activity reference captured by each anonymous listener.
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
  }
}
