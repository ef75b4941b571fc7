package com.ixmelin.bh.basic;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.ixmelin.bh.R;

/**
 * First-launch dialog asking the user to accept the user agreement and the privacy policy: the
 * two documents open from their links, and the buttons refuse or accept.
 */
public class AlertPrivacyDialog extends Dialog {

    public interface OnAlertClickListener {
        void onCancel();

        void onConfirm();

        void onAgreement();

        void onPrivacy();
    }

    /**
     * @param keepShowing true leaves the dialog up after refuse/accept, so the listener decides
     *                    when it closes; the document links never close it
     */
    public AlertPrivacyDialog(Context context, boolean keepShowing, OnAlertClickListener listener) {
        super(context, R.style.style_dialog_fuzzy);
        setContentView(R.layout.alert_privacy);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.alert_privacy_agreement).setOnClickListener(v -> listener.onAgreement());
        findViewById(R.id.alert_privacy_privacy).setOnClickListener(v -> listener.onPrivacy());
        findViewById(R.id.alert_privacy_cancel).setOnClickListener(v -> {
            if (!keepShowing) {
                dismiss();
            }
            listener.onCancel();
        });
        findViewById(R.id.alert_privacy_confirm).setOnClickListener(v -> {
            if (!keepShowing) {
                dismiss();
            }
            listener.onConfirm();
        });
    }
}
