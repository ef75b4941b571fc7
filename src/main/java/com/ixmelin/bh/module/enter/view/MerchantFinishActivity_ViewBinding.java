// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixmelin.bh.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MerchantFinishActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MerchantFinishActivity target;

  /**
   * Kept so unbind can remove the click listener from btn_back; the field below does the same for
   * btn_other.
   */
  private View view7f08054b;

  private View view7f08054d;

  @UiThread
  public MerchantFinishActivity_ViewBinding(MerchantFinishActivity target) {
    // Binding against the window's decor view finds views anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantFinishActivity_ViewBinding(final MerchantFinishActivity target, View source) {
    this.target = target;

    View view;
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // the error shows at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'click'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    view7f08054b = view;
    // DebouncingOnClickListener ignores a second click delivered in the same frame, so a double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons route to the same click(View), which receives the tapped view.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other, "field 'btn_other' and method 'click'");
    target.btn_other = Utils.castView(view, R.id.btn_other, "field 'btn_other'", Button.class);
    view7f08054d = view;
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
    MerchantFinishActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view fields so the activity no longer holds the views after unbind.
    target.tv_other = null;
    target.btn_back = null;
    target.btn_other = null;

    view7f08054b.setOnClickListener(null);
    view7f08054b = null;
    view7f08054d.setOnClickListener(null);
    view7f08054d = null;
  }
}
