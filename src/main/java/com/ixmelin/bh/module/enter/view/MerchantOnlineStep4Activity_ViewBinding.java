/*
 * Connects MerchantOnlineStep4Activity to its layout. It looks up each bound view, casts it into
 * the activity's field, and routes taps on btn_next, rl_type, rl_industryid and rl_industryidwx to
 * the activity's click method. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.autolayout.AutoLinearLayout;

public class MerchantOnlineStep4Activity_ViewBinding implements Unbinder {
    private MerchantOnlineStep4Activity target;

    /**
     * These views are kept only so unbind can detach their click listeners; rl_type and the two
     * industry rows have no field in the activity.
     */
    private View btnNextView;
    private View rlTypeView;
    private View rlIndustryIdView;
    private View rlIndustryIdWxView;

    @UiThread
    public MerchantOnlineStep4Activity_ViewBinding(MerchantOnlineStep4Activity target) {
        // Views are looked up from the window's decor view, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantOnlineStep4Activity_ViewBinding(final MerchantOnlineStep4Activity target, View source) {
        this.target = target;

        // The description string is used in the error thrown when the view is missing or has the
        // wrong type.
        target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", AutoLinearLayout.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        View view;
        // btn_next is both a field and a click target, so it is found once, cast, and then given a
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'click'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // The debouncing listener drops extra taps that arrive before the first one is handled, so
        // a double tap cannot call click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_head2 = Utils.findRequiredViewAsType(source, R.id.tv_head2, "field 'tv_head2'", TextView.class);
        target.tv_head3 = Utils.findRequiredViewAsType(source, R.id.tv_head3, "field 'tv_head3'", TextView.class);
        target.tv_head4 = Utils.findRequiredViewAsType(source, R.id.tv_head4, "field 'tv_head4'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
        target.txtIndustryId = Utils.findRequiredViewAsType(source, R.id.tv_industryid, "field 'txtIndustryId'", TextView.class);
        target.txtIndustryIdWx = Utils.findRequiredViewAsType(source, R.id.tv_industryidwx, "field 'txtIndustryIdWx'", TextView.class);
        target.etCorname = Utils.findRequiredViewAsType(source, R.id.et_corname, "field 'etCorname'", EditText.class);

        // This row only needs a click handler, so it is found but never stored in the activity.
        view = Utils.findRequiredView(source, R.id.rl_type, "method 'click'");
        rlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_industryid, "method 'click'");//绑定中投支付经营类别
        rlIndustryIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_industryidwx, "method 'click'");//绑定微信经营类别
        rlIndustryIdWxView = view;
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
        MerchantOnlineStep4Activity target = this.target;
        // A second unbind, or one after construction failed to set target, throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled, so any code that runs after unbinding must not
        // touch them.
        target.ll_step = null;
        target.tv_next = null;
        target.btn_next = null;
        target.tv_head2 = null;
        target.tv_head3 = null;
        target.tv_head4 = null;
        target.tv_type = null;
        target.et_shop_name = null;
        target.txtIndustryId = null;
        target.txtIndustryIdWx = null;
        target.etCorname = null;
        // Listeners are detached before the references are dropped, so the rows stop forwarding
        // taps to the released activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        rlTypeView.setOnClickListener(null);
        rlTypeView = null;
        rlIndustryIdView.setOnClickListener(null);
        rlIndustryIdView = null;
        rlIndustryIdWxView.setOnClickListener(null);
        rlIndustryIdWxView = null;
    }
}
