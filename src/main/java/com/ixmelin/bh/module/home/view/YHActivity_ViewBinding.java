/*
 * Binds YHActivity to its layout: the pager and the two tab labels are stored in the activity's
 * fields. The two labels, the back icon and the search icon all send clicks to the activity's
 * click method, which tells them apart by view id. unbind nulls those fields and detaches each
 * listener, and may be called only once.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class YHActivity_ViewBinding implements Unbinder {
  private YHActivity target;

  private View tvYhClickView;
  private View tvDyClickView;
  private View ivBackClickView;
  private View ivSearchClickView;

  @UiThread
  public YHActivity_ViewBinding(YHActivity target) {
    // Views are looked up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHActivity_ViewBinding(final YHActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // tv_yh and tv_dy are found once and used twice: each is cast into the activity's field and
    // given the click listener. castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_yh, "field 'tv_yh' and method 'click'");
    target.tv_yh = Utils.castView(view, R.id.tv_yh, "field 'tv_yh'", TextView.class);
    tvYhClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on after
    // the first one, so a fast double tap is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dy, "field 'tv_dy' and method 'click'");
    target.tv_dy = Utils.castView(view, R.id.tv_dy, "field 'tv_dy'", TextView.class);
    tvDyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'click'");
    ivSearchClickView = view;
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
    YHActivity target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tv_yh = null;
    target.tv_dy = null;

    tvYhClickView.setOnClickListener(null);
    tvYhClickView = null;
    tvDyClickView.setOnClickListener(null);
    tvDyClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
