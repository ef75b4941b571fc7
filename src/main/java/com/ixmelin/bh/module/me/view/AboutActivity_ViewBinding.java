/*
 * Connects AboutActivity to its layout. The constructor finds each view by id in the given root,
 * which is the window's decor view by default, fills the activity's two view fields and sends
 * clicks on the four clickable views to its click method through debouncing listeners. The
 * clickable views are kept in fields so unbind can remove their listeners and clear every
 * reference it set.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivDownloadView;

  private View rlCompanyView;

  private View rlProtocolView;

  private View rlPrivcyView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the activity's whole window content as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is absent from the layout, so a layout that drops one of
    // these views fails at bind time rather than later.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'click'");
    target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
    ivDownloadView = view;
    // The debouncing listener drops rapid repeat clicks before they reach click, which then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'click'");
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'click'");
    rlProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privcy, "method 'click'");
    rlPrivcyView = view;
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
    AboutActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.iv_download = null;

    // Removing each listener drops the reference from the view back to the activity.
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    rlProtocolView.setOnClickListener(null);
    rlProtocolView = null;
    rlPrivcyView.setOnClickListener(null);
    rlPrivcyView = null;
  }
}
