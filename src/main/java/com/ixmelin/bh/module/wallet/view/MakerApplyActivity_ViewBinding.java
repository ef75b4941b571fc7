/*
 * Connects the activity's two annotated fields to views under a root view and sends taps on the
 * back and submit buttons to onViewClicked. unbind clears the fields, detaches both listeners and
 * forbids a second call. The one-argument constructor uses the window's decor view as the root, so
 * every looked-up view must be inside the activity's window.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class MakerApplyActivity_ViewBinding implements Unbinder {
  private MakerApplyActivity target;

  private View ivMakerApplyBackView;

  private View tvMakerApplySubmitView;

  @UiThread
  public MakerApplyActivity_ViewBinding(MakerApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakerApplyActivity_ViewBinding(final MakerApplyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, naming the quoted field in
    // the error.
    target.mImageSwitcher = Utils.findRequiredViewAsType(source, R.id.mImageSwitcher, "field 'mImageSwitcher'", ImageSwitcher.class);
    target.llMakerApplySubscript = Utils.findRequiredViewAsType(source, R.id.ll_maker_apply_subscript, "field 'llMakerApplySubscript'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_maker_apply_back, "method 'onViewClicked'");
    ivMakerApplyBackView = view;
    // Both buttons share onViewClicked, which picks the action by view id. The debouncing listener
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maker_apply_submit, "method 'onViewClicked'");
    tvMakerApplySubmitView = view;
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
    MakerApplyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageSwitcher = null;
    target.llMakerApplySubscript = null;

    // Detaching the listeners drops these views' references to the activity before the fields are
    // cleared.
    ivMakerApplyBackView.setOnClickListener(null);
    ivMakerApplyBackView = null;
    tvMakerApplySubmitView.setOnClickListener(null);
    tvMakerApplySubmitView = null;
  }
}
