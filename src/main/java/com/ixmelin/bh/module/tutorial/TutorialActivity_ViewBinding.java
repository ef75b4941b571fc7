/*
 * Connects TutorialActivity to its views. The constructor looks up both tutorial rows in the given
 * root and stores the second one in the activity's field. It then routes clicks on both rows to
 * the activity's click method through debouncing listeners. The row views are kept so unbind can
 * detach those listeners; unbind may run only once.
 */
package com.ixmelin.bh.module.tutorial;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View viewLlTutorialTwo;

  private View viewLlTutorialOne;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.ll_tutorial_two, "field 'll_tutorial_two' and method 'click'");
    target.ll_tutorial_two = Utils.castView(view, R.id.ll_tutorial_two, "field 'll_tutorial_two'", RelativeLayout.class);
    viewLlTutorialTwo = view;
    // The debouncing listener ignores a click that arrives before the previous one has been handed
    // back to the main thread, so a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tutorial_one, "method 'click'");
    viewLlTutorialOne = view;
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
    TutorialActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tutorial_two = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    viewLlTutorialTwo.setOnClickListener(null);
    viewLlTutorialTwo = null;
    viewLlTutorialOne.setOnClickListener(null);
    viewLlTutorialOne = null;
  }
}
