/*
 * A ButterKnife binding for VerifyMobileActivity that finds its views by id and assigns them to
 * the activity's fields. It also sends clicks on the resend button and on the title's right-hand
 * text to onViewClicked. unbind clears the fields and the listeners so they no longer point at the
 * activity.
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

public class VerifyMobileActivity_ViewBinding implements Unbinder {
    private VerifyMobileActivity target;

    private View btnVmSendNoteView;
    private View titleTvRightView;

    @UiThread
    public VerifyMobileActivity_ViewBinding(VerifyMobileActivity target) {
        // Uses the window's decor view as the search root, so views outside the content layout,
        // such as the title bar's right text, can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyMobileActivity_ViewBinding(final VerifyMobileActivity target, View source) {
        this.target = target;

        target.tvVmHint = Utils.findRequiredViewAsType(source, R.id.tv_vm_hint, "field 'tvVmHint'", TextView.class);
        target.etVmCode = Utils.findRequiredViewAsType(source, R.id.et_vm_code, "field 'etVmCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_vm_send_note, "field 'btnVmSendNote' and method 'onViewClicked'");
        target.btnVmSendNote = Utils.castView(view, R.id.btn_vm_send_note, "field 'btnVmSendNote'", TextView.class);
        this.btnVmSendNoteView = view;
        // The debouncing listener ignores quick repeat taps, so a double tap does not send two SMS
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This id has no matching field, so only the View is kept, which lets unbind remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'onViewClicked'");
        this.titleTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VerifyMobileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvVmHint = null;
        target.etVmCode = null;
        target.btnVmSendNote = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        this.btnVmSendNoteView.setOnClickListener(null);
        this.btnVmSendNoteView = null;
        this.titleTvRightView.setOnClickListener(null);
        this.titleTvRightView = null;
    }
}
