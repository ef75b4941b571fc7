/*
 * Binds ApplyBusinessActivity's views with Butterknife: it looks up the number field and the three
 * action buttons, and routes every button's click to onViewClicked with the clicked view, so the
 * activity tells them apart by id. The button views are kept so unbind can detach their listeners.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class ApplyBusinessActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which uses null to detect a second call.
     */
    private ApplyBusinessActivity target;

    private View view7f090332;
    private View view7f09059d;
    private View view7f09059c;

    @UiThread
    public ApplyBusinessActivity_ViewBinding(ApplyBusinessActivity target) {

        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyBusinessActivity_ViewBinding(ApplyBusinessActivity target, View source) {

        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing from the
        // layout.
        target.etAbBusinessNo = Utils.findRequiredViewAsType(source, R.id.et_ab_business_no, "field 'etAbBusinessNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ab_number_pool, "method 'onViewClicked'");
        view7f09059d = view;
        // The debounced listener drops extra taps that land in quick succession, so one burst
        // gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ab_cash_pay, "method 'onViewClicked'");
        view7f090332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ab_platform_paid, "method 'onViewClicked'");
        view7f09059c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        ApplyBusinessActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the bound field and detaching each listener keeps neither the activity nor its
        // views reachable through this object.
        target.etAbBusinessNo = null;

        view7f09059d.setOnClickListener(null);
        view7f09059d = null;
        view7f090332.setOnClickListener(null);
        view7f090332 = null;
        view7f09059c.setOnClickListener(null);
        view7f09059c = null;
    }
}
