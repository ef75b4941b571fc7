/*
 * Binds CitySelectActivity's views. The constructor fills the letter bar and recycler view fields
 * from the source view and attaches a debounced click listener on the jump-to-search view that
 * calls the activity's click method. unbind clears those fields, detaches the listener, and may
 * run only once.
 */
package com.ixmelin.bh.module.live.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.letterbarview.LetterBarView;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  /**
   * Keeps the jump-to-search view so that unbind can remove its listener.
   */
  private View view7f080235;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // The window's decor view is used as the source, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    target.letter_bar = Utils.findRequiredViewAsType(source, R.id.letter_bar, "field 'letter_bar'", LetterBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_jump_search, "method 'click'");
    view7f080235 = view;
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
    CitySelectActivity target = this.target;
    // Calling unbind again throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letter_bar = null;
    target.mRecyclerView = null;

    view7f080235.setOnClickListener(null);
    view7f080235 = null;
  }
}
