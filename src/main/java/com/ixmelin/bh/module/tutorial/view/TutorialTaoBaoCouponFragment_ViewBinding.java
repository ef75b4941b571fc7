/*
 * Binds nothing for TutorialTaoBaoCouponFragment, which declares no bound fields and an empty
 * click id list, so both constructors and unbind are empty.
 */
package com.ixmelin.bh.module.tutorial.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class TutorialTaoBaoCouponFragment_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public TutorialTaoBaoCouponFragment_ViewBinding(TutorialTaoBaoCouponFragment target,
      View source) {
    // This form only passes the view's context on to the other constructor.
    this(target, source.getContext());
  }

  @UiThread
  public TutorialTaoBaoCouponFragment_ViewBinding(TutorialTaoBaoCouponFragment target,
      Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
