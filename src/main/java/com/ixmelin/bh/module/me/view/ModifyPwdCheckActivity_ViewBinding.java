/*
 * Binds ModifyPwdCheckActivity's password field and gives the "tv_code" view a debounced click
 * listener that calls click(). unbind releases the field and removes the listener.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class ModifyPwdCheckActivity_ViewBinding implements Unbinder {
    private ModifyPwdCheckActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View view2131231799;

    @UiThread
    public ModifyPwdCheckActivity_ViewBinding(ModifyPwdCheckActivity target) {
        // Looks views up from the decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdCheckActivity_ViewBinding(final ModifyPwdCheckActivity target, View source) {
        this.target = target;

        View view;
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "method 'click'");
        view2131231799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdCheckActivity target = this.target;
        // Throws on a repeated unbind, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pwd = null;

        view2131231799.setOnClickListener(null);
        view2131231799 = null;
    }
}
