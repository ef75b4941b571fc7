/*
 * Connects a credit-score application screen to its layout. The views edit_score, tv_score,
 * tv_date, tv_submit and tv_info are looked up by id and stored in the activity's fields. tv_date
 * and tv_submit also get click listeners that both call the activity's single onViewClicked
 * handler, which tells them apart by view id. unbind reverses this: it clears the fields, detaches
 * both listeners and drops the activity reference, so it can run only once.
 */
package com.ixmelin.bh.module.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class CreditScoreApplyActivity_ViewBinding implements Unbinder {
  private CreditScoreApplyActivity target;

  private View view2131231319;

  private View view2131231742;

  @UiThread
  public CreditScoreApplyActivity_ViewBinding(CreditScoreApplyActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditScoreApplyActivity_ViewBinding(final CreditScoreApplyActivity target, View source) {
    this.target = target;

    target.editScore = Utils.findRequiredViewAsType(source, R.id.edit_score, "field 'editScore'", EditText.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    View view;
    // A required lookup fails at once if the layout has no view with this id. This view is both
    // stored in a field and given a click handler.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131231742 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditScoreApplyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editScore = null;
    target.tvScore = null;
    target.tvDate = null;
    target.tvSubmit = null;
    target.tvInfo = null;

    // Listeners are detached so the views stop referring to the released activity.
    view2131231742.setOnClickListener(null);
    view2131231742 = null;
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
  }
}
