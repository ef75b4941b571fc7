/*
 * Connects TestingActivity's two view fields and the enter button's click to the activity, and
 * undoes those links in unbind. The one-argument constructor binds against the window's decor
 * view, and unbind may run only once.
 */
package com.ixmelin.bh.testing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class TestingActivity_ViewBinding implements Unbinder {
  private TestingActivity target;

  private View btnEnterView;

  @UiThread
  public TestingActivity_ViewBinding(TestingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestingActivity_ViewBinding(final TestingActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener from this same view.
    btnEnterView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so rapid
    // taps reach onViewClicked once.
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
    TestingActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_mark = null;

    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
  }
}
