/*
 * Connects AnnualizedReturnsActivity to its layout. It looks up four required views by id into the
 * activity's fields and sends clicks on the month label and the right title icon to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class AnnualizedReturnsActivity_ViewBinding implements Unbinder {
  private AnnualizedReturnsActivity target;

  private View view7f08041f;

  private View view7f0803f2;

  @UiThread
  public AnnualizedReturnsActivity_ViewBinding(AnnualizedReturnsActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualizedReturnsActivity_ViewBinding(final AnnualizedReturnsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvArRate = Utils.findRequiredViewAsType(source, R.id.tv_ar_rate, "field 'tvArRate'", TextView.class);
    target.tvArDate = Utils.findRequiredViewAsType(source, R.id.tv_ar_date, "field 'tvArDate'", TextView.class);
    // The month label is both a bound field and a click target, so one lookup serves both, and
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ar_rate_date, "field 'tvArRateDate' and method 'onViewClicked'");
    target.tvArRateDate = Utils.castView(view, R.id.tv_ar_rate_date, "field 'tvArRateDate'", TextView.class);
    view7f08041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_iv_right_self, "method 'onViewClicked'");
    view7f0803f2 = view;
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
    AnnualizedReturnsActivity target = this.target;
    // Because target is set to null right after this check, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArRate = null;
    target.tvArDate = null;
    target.tvArRateDate = null;
    target.mRecyclerView = null;

    view7f08041f.setOnClickListener(null);
    view7f08041f = null;
    view7f0803f2.setOnClickListener(null);
    view7f0803f2 = null;
  }
}
