/*
 * Binds ApplyBusinessCashPayActivity's code label, points input, available-points label and total
 * label with Butterknife, and routes clicks on the submit button to the no-argument onViewClicked.
 * The submit view is kept so unbind can detach its listener, and unbind clears every bound field.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class ApplyBusinessCashPayActivity_ViewBinding implements Unbinder {

    private ApplyBusinessCashPayActivity target;

    private View view7f09059b;

    @UiThread
    public ApplyBusinessCashPayActivity_ViewBinding(ApplyBusinessCashPayActivity target) {

        // Roots the lookups at the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyBusinessCashPayActivity_ViewBinding(ApplyBusinessCashPayActivity target, View source) {

        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing or the view has the
        // wrong type.
        target.tvAbcpCode = Utils.findRequiredViewAsType(source, R.id.tv_abcp_code, "field 'tvAbcpCode'", TextView.class);
        target.etAbcpAmount = Utils.findRequiredViewAsType(source, R.id.et_abcp_amount, "field 'etAbcpAmount'", EditText.class);
        target.tvAbcpMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_abcp_max_amount, "field 'tvAbcpMaxAmount'", TextView.class);
        target.tvAbcpTotal = Utils.findRequiredViewAsType(source, R.id.tv_abcp_total, "field 'tvAbcpTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_abcp_submit, "method 'onViewClicked'");
        view7f09059b = view;
        // The debounced listener drops extra taps in quick succession, so one burst submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {

                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        ApplyBusinessCashPayActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvAbcpCode = null;
        target.etAbcpAmount = null;
        target.tvAbcpMaxAmount = null;
        target.tvAbcpTotal = null;

        view7f09059b.setOnClickListener(null);
        view7f09059b = null;
    }
}
