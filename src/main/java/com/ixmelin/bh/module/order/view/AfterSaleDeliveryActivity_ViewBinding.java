/*
 * Binds the four delivery views of AfterSaleDeliveryActivity by id and clears them again. The
 * one-argument constructor looks the views up in the activity's decor view. findRequiredViewAsType
 * throws if an id is missing or the view has another type, and the quoted field name appears in
 * the message.
 */
package com.ixmelin.bh.module.order.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class AfterSaleDeliveryActivity_ViewBinding implements Unbinder {

    private AfterSaleDeliveryActivity target;

    @UiThread
    public AfterSaleDeliveryActivity_ViewBinding(AfterSaleDeliveryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleDeliveryActivity_ViewBinding(AfterSaleDeliveryActivity target, View source) {
        this.target = target;

        target.et_delivery_name = Utils.findRequiredViewAsType(source, R.id.et_delivery_name, "field 'et_delivery_name'", EditText.class);
        target.et_delivery_no = Utils.findRequiredViewAsType(source, R.id.et_delivery_no, "field 'et_delivery_no'", EditText.class);
        target.tv_delivery_name = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tv_delivery_name'", TextView.class);
        target.tv_delivery_no = Utils.findRequiredViewAsType(source, R.id.tv_delivery_no, "field 'tv_delivery_no'", TextView.class);
    }

    /**
     * Nulls the target and each bound field so the views can be released. A second call finds
     * target already null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        AfterSaleDeliveryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_delivery_name = null;
        target.et_delivery_no = null;
        target.tv_delivery_name = null;
        target.tv_delivery_no = null;
    }
}
