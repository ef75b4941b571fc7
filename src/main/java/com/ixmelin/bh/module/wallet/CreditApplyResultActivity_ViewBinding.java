/*
 * Binds the result screen's countdown and confirm text views into the activity's fields from a
 * view tree, and sends confirm taps to the activity's no-argument onViewClicked through a
 * debouncing listener. The one-argument constructor takes the window's decor view as that tree.
 * unbind clears the fields and the listener, and it may run only once.
 */
package com.ixmelin.bh.module.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class CreditApplyResultActivity_ViewBinding implements Unbinder {
  private CreditApplyResultActivity target;

  /**
   * Kept apart from target so unbind can still detach the confirm listener after the activity's
   * fields are nulled.
   */
  private View tvConfirmView;

  @UiThread
  public CreditApplyResultActivity_ViewBinding(CreditApplyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditApplyResultActivity_ViewBinding(final CreditApplyResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditApplyResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.tvConfirm = null;

    // Uses the saved view, not target.tvConfirm, which was nulled just above.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
