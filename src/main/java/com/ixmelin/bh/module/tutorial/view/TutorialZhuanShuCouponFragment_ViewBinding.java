/*
 * Binds nothing for TutorialZhuanShuCouponFragment, which declares no bound fields and an empty
 * click id list, so both constructors and unbind have no work to do.
 */
package com.ixmelin.bh.module.tutorial.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class TutorialZhuanShuCouponFragment_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public TutorialZhuanShuCouponFragment_ViewBinding(TutorialZhuanShuCouponFragment target,
      View source) {
    // Only forwards the source view's context to the Context constructor.
    this(target, source.getContext());
  }

  @UiThread
  public TutorialZhuanShuCouponFragment_ViewBinding(TutorialZhuanShuCouponFragment target,
      Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
