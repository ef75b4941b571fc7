/*
 * Connects LivingRechargeActivity to its layout. The constructor finds each bound view by id,
 * stores it in the activity's field, and routes clicks on the submit button to onViewClick through
 * a debouncing listener. unbind reverses this by clearing the fields and the listener; it can run
 * only once per binding, and a second call throws.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class LivingRechargeActivity_ViewBinding implements Unbinder {
    private LivingRechargeActivity target;

    /**
     * Keeps the submit view so that unbind can remove its click listener.
     */
    private View view7f080544;

    @UiThread
    public LivingRechargeActivity_ViewBinding(LivingRechargeActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingRechargeActivity_ViewBinding(final LivingRechargeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if its id is missing from the layout or the view
        // has a different type.
        target.tvRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
        target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
        target.tvRechargeUserId = Utils.findRequiredViewAsType(source, R.id.tv_recharge_user_id, "field 'tvRechargeUserId'", TextView.class);
        target.tvRechargeUsername = Utils.findRequiredViewAsType(source, R.id.tv_recharge_username, "field 'tvRechargeUsername'", TextView.class);
        target.tvRechargeUsableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_recharge_usable_integral, "field 'tvRechargeUsableIntegral'", TextView.class);
        target.etRechargePrice = Utils.findRequiredViewAsType(source, R.id.et_recharge_price, "field 'etRechargePrice'", EditText.class);
        target.tvRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tvRechargeTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recharge_submit, "method 'onViewClick'");
        view7f080544 = view;
        // The debouncing listener drops clicks that follow too quickly, so a double tap does not
        // run the submit checks twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so any later call hits the check above.
        this.target = null;

        target.tvRechargeType = null;
        target.tvRechargeAmount = null;
        target.tvRechargeUserId = null;
        target.tvRechargeUsername = null;
        target.tvRechargeUsableIntegral = null;
        target.etRechargePrice = null;
        target.tvRechargeTotal = null;

        // Removing the listener keeps the button from holding on to the activity through the
        // anonymous class.
        view7f080544.setOnClickListener(null);
        view7f080544 = null;
    }
}
