// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixmelin.bh.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's single RecyclerView from a given root view and releases it on unbind.
 */
public class PovertyAlleviationIntegralFragment_ViewBinding implements Unbinder {
  private PovertyAlleviationIntegralFragment target;

  /**
   * source must be the fragment's inflated view; with no window to fall back on, this constructor
   * is the only way in.
   */
  @UiThread
  public PovertyAlleviationIntegralFragment_ViewBinding(PovertyAlleviationIntegralFragment target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PovertyAlleviationIntegralFragment target = this.target;
    // The first unbind nulls target, so any further call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
