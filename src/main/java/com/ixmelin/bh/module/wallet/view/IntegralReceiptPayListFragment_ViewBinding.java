// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixmelin.bh.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's list and its hint TextView from a caller-given root view; unbind nulls both
 * fields.
 */
public class IntegralReceiptPayListFragment_ViewBinding implements Unbinder {
  private IntegralReceiptPayListFragment target;

  /**
   * The fragment has no window, so the caller must pass the view that contains both
   * R.id.mRecyclerView and R.id.tv_irpl_hint.
   */
  @UiThread
  public IntegralReceiptPayListFragment_ViewBinding(IntegralReceiptPayListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The id is R.id.tv_irpl_hint, but the field is tvIrplHint; the quoted field name only appears
    // in the error thrown when the view is missing.
    target.tvIrplHint = Utils.findRequiredViewAsType(source, R.id.tv_irpl_hint, "field 'tvIrplHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralReceiptPayListFragment target = this.target;
    // Guards against double unbinding: target is nulled below, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared, so the fragment holds neither view after unbinding.
    target.mRecyclerView = null;
    target.tvIrplHint = null;
  }
}
