/*
 * Connects LivingRechargeInquireActivity to its layout. The constructor finds each bound view by
 * id, stores it in the activity, and sends clicks on both the area field and the submit button to
 * onViewClick through debouncing listeners. unbind clears the fields and both listeners, and a
 * second call throws.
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

public class LivingRechargeInquireActivity_ViewBinding implements Unbinder {
    private LivingRechargeInquireActivity target;

    /**
     * Holds the area and submit views so that unbind can detach their listeners.
     */
    private View view7f08048c;
    private View view7f08048e;

    @UiThread
    public LivingRechargeInquireActivity_ViewBinding(LivingRechargeInquireActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingRechargeInquireActivity_ViewBinding(final LivingRechargeInquireActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_inquire_area, "field 'tvInquireArea' and method 'onViewClick'");
        // The area view is both a field and a click target, so one lookup serves both and castView
        // checks that it is a TextView.
        target.tvInquireArea = Utils.castView(view, R.id.tv_inquire_area, "field 'tvInquireArea'", TextView.class);
        view7f08048c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Required lookups fail during binding when an id is absent or the view has a different
        // type.
        target.etInquireNo = Utils.findRequiredViewAsType(source, R.id.et_inquire_no, "field 'etInquireNo'", EditText.class);
        target.tvInquireTypeName = Utils.findRequiredViewAsType(source, R.id.tv_inquire_type_name, "field 'tvInquireTypeName'", TextView.class);
        target.tvInquireHint = Utils.findRequiredViewAsType(source, R.id.tv_inquire_hint, "field 'tvInquireHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_inquire_submit, "method 'onViewClick'");
        view7f08048e = view;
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
        LivingRechargeInquireActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvInquireArea = null;
        target.etInquireNo = null;
        target.tvInquireTypeName = null;
        target.tvInquireHint = null;

        // Listeners are detached before the references are dropped so the views no longer point
        // back to the activity.
        view7f08048c.setOnClickListener(null);
        view7f08048c = null;
        view7f08048e.setOnClickListener(null);
        view7f08048e = null;
    }
}
