/*
 * Binds the code input, send button and send label of UnbindPhoneActivity from a source view and
 * routes taps on the send button to the activity's click method. unbind clears all three fields
 * and detaches the listener, so the object can be unbound only once.
 */
package com.ixmelin.bh.module.me.view;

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

public class UnbindPhoneActivity_ViewBinding implements Unbinder {
    private UnbindPhoneActivity target;

    /**
     * Holds the button view on its own so unbind can detach its listener even after the target's
     * field has been nulled.
     */
    private View btnSendCodeView;

    @UiThread
    public UnbindPhoneActivity_ViewBinding(UnbindPhoneActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnbindPhoneActivity_ViewBinding(final UnbindPhoneActivity target, View source) {
        this.target = target;

        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'click'");
        target.btn_send_code = Utils.castView(view, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
        btnSendCodeView = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
        // tap's frame has finished, so click is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnbindPhoneActivity target = this.target;
        // A second call throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;
        target.btn_send_code = null;
        target.tv_send = null;

        btnSendCodeView.setOnClickListener(null);
        btnSendCodeView = null;

    }
}
