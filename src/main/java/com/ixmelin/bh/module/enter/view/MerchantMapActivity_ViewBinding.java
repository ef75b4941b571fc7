/*
 * Butter Knife binding for MerchantMapActivity: the constructor looks up three views by id into
 * the activity's fields and attaches a debouncing click listener to btn_confirm, and unbind undoes
 * all of this. The one-argument constructor binds against the window's decor view, and unbind may
 * run once only.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

/**
 * Binds the location picker's views; btn_confirm sends clicks to click(View).
 */
public class MerchantMapActivity_ViewBinding implements Unbinder {
  private MerchantMapActivity target;

  /**
   * The only view with a listener, kept so unbind can detach it.
   */
  private View btnConfirmView;

  @UiThread
  public MerchantMapActivity_ViewBinding(MerchantMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantMapActivity_ViewBinding(final MerchantMapActivity target, View source) {
    this.target = target;

    View view;
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The confirm button has no field on the activity, so it is looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    btnConfirmView = view;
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
    MerchantMapActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.et_name = null;
    target.mRecyclerView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
