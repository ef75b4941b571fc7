/*
 * Binds LivePayResultActivity's three layout fields and sends clicks on tv_home and tv_order to
 * its click method through debounced listeners. Each clicked view is held in a field so unbind can
 * remove its listener. unbind also nulls the activity's fields and throws IllegalStateException if
 * the bindings were already cleared. The one-argument constructor binds against the activity's
 * decor view, and a missing id makes the required-view lookups throw.
 */
package com.ixmelin.bh.module.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivePayResultActivity_ViewBinding implements Unbinder {
    private LivePayResultActivity target;

    /**
     * Holds the tv_home view so unbind can detach its click listener.
     */
    private View view7f0903c5;
    /**
     * Holds the tv_order view for the same reason.
     */
    private View view7f0903d5;

    @UiThread
    public LivePayResultActivity_ViewBinding(LivePayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivePayResultActivity_ViewBinding(final LivePayResultActivity target, View source) {
        this.target = target;

        View view;
        target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
        target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
        target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_home, "method 'click'");
        view7f0903c5 = view;
        // The debounced listener ignores a second click that arrives while one is still being
        // handled, so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'click'");
        view7f0903d5 = view;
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
        LivePayResultActivity target = this.target;
        // target serves as the bound flag; it is nulled right after this check, so calling unbind
        // twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_result = null;
        target.ll_btn = null;
        target.tv_pay_status = null;

        view7f0903c5.setOnClickListener(null);
        view7f0903c5 = null;
        view7f0903d5.setOnClickListener(null);
        view7f0903d5 = null;
    }
}
