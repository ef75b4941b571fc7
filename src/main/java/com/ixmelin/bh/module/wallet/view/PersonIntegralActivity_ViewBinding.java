/*
 * Connects PersonIntegralActivity's fields and click handler to its layout. The constructor looks
 * up each view by id in the given root, assigns it to the matching field and routes six clickable
 * views to onViewClicked through debouncing listeners. unbind reverses all of it and may run only
 * once.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and uses null to detect a second call.
   */
  private PersonIntegralActivity target;

  /**
   * The click views are kept here only so unbind can detach their listeners.
   */
  private View viewIvWdnExplain;

  private View viewTitleTvRight;

  private View viewLlWdnPerson;

  private View viewLlWdnCash;

  private View viewIvWdnRecord;

  private View viewIvMakeOver;

  @UiThread
  public PersonIntegralActivity_ViewBinding(PersonIntegralActivity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's window can be
    // found.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public PersonIntegralActivity_ViewBinding(final PersonIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type; the fields are assigned directly, so they cannot be private.
    target.tvWdnAmount = Utils.findRequiredViewAsType(source,R.id.tv_wdn_amount,"field 'tvWdnAmount'",TextView.class);
    target.tvWdnHint = Utils.findRequiredViewAsType(source,R.id.tv_wdn_hint,"field 'tvWdnHint'",TextView.class);
    target.tvWdnCash = Utils.findRequiredViewAsType(source,R.id.tv_wdn_cash_amount,"field 'tvWdnCash'",TextView.class);
    target.tvWdnCashText = Utils.findRequiredViewAsType(source,R.id.tv_wdn_cash_text,"field 'tvWdnCashText'",TextView.class);
    target.vWdnCash = Utils.findRequiredView(source,R.id.v_wdn_cash,"field 'vWdnCash'");
    target.tvWdnPerson = Utils.findRequiredViewAsType(source,R.id.tv_wdn_person_amount,"field 'tvWdnPerson'",TextView.class);
    target.tvWdnPersonText = Utils.findRequiredViewAsType(source,R.id.tv_wdn_person_text,"field 'tvWdnPersonText'",TextView.class);
    target.vWdnPerson = Utils.findRequiredView(source,R.id.v_wdn_person,"field 'vWdnPerson'");
    target.mIndicator = Utils.findRequiredViewAsType(source,R.id.mIndicator,"field 'mIndicator'",MagicIndicator.class);
    target.tvWdnLogs = Utils.findRequiredViewAsType(source,R.id.tv_wdn_logs,"field 'tvWdnLogs'",TextView.class);
    target.mScrollableViewPager = Utils.findRequiredViewAsType(source,R.id.mScrollableViewPager,"field 'mScrollableViewPager'",ScrollableViewPager.class);
    // These six ids must match the @OnClick list on onViewClicked, which switches on the same ids.
    view = Utils.findRequiredView(source,R.id.iv_wdn_explain,"method 'onViewClicked'");
    viewIvWdnExplain = view;
    // The debouncing listener drops repeat taps that arrive before it resets, so a fast double tap
    // cannot open two screens or switch sections twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.title_tv_right,"method 'onViewClicked'");
    viewTitleTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_wdn_person,"method 'onViewClicked'");
    this.viewLlWdnPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_wdn_cash,"method 'onViewClicked'");
    this.viewLlWdnCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_wdn_record,"method 'onViewClicked'");
    this.viewIvWdnRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_make_over,"method 'onViewClicked'");
    this.viewIvMakeOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }

  @CallSuper
  @Override
  public void unbind() {
    PersonIntegralActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nulling the fields releases the views, so the activity no longer keeps them after unbinding.
    target.tvWdnAmount = null;
    target.tvWdnHint = null;
    target.tvWdnCash = null;
    target.tvWdnCashText = null;
    target.vWdnCash = null;
    target.tvWdnPerson = null;
    target.tvWdnPersonText = null;
    target.vWdnPerson = null;
    target.mIndicator = null;
    target.tvWdnLogs = null;
    target.mScrollableViewPager = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // click listeners.
    viewIvWdnExplain.setOnClickListener(null);
    viewIvWdnExplain = null;
    viewTitleTvRight.setOnClickListener(null);
    viewTitleTvRight = null;
    viewLlWdnPerson.setOnClickListener(null);
    viewLlWdnPerson = null;
    viewLlWdnCash.setOnClickListener(null);
    viewLlWdnCash = null;
    viewIvWdnRecord.setOnClickListener(null);
    viewIvWdnRecord = null;
    viewIvMakeOver.setOnClickListener(null);
    viewIvMakeOver = null;
  }
}
