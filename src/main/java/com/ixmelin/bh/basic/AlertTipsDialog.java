package com.ixmelin.bh.basic;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixmelin.bh.R;

/**
 * The app's tips/confirm dialog: an optional image and title, the content, and up to two buttons
 * (cancel left, confirm right), built with chained setters. A button runs its listener while the
 * dialog still shows, then closes it (a null listener only closes it); text between two '#' in the
 * content is highlighted.
 */
public class AlertTipsDialog extends Dialog {

    public interface OnAlertClickListener {
        void onClick();
    }

    private final boolean keepShowing;
    private final View ivImage;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final View vButtonDivider;
    private final TextView tvConfirm;

    public AlertTipsDialog(Context context) {
        this(context, false);
    }

    /**
     * @param keepShowing true leaves the dialog up after a button is tapped (e.g. a required
     *                    install), so only the listener's own action moves on
     */
    public AlertTipsDialog(Context context, boolean keepShowing) {
        super(context, R.style.style_dialog_fuzzy);
        this.keepShowing = keepShowing;
        setContentView(R.layout.alert_tips);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ivImage = findViewById(R.id.alert_tips_image);
        tvTitle = findViewById(R.id.alert_tips_title);
        tvContent = findViewById(R.id.alert_tips_content);
        tvCancel = findViewById(R.id.alert_tips_cancel);
        vButtonDivider = findViewById(R.id.alert_tips_button_divider);
        tvConfirm = findViewById(R.id.alert_tips_confirm);
        tvConfirm.setOnClickListener(v -> onButton(null));
    }

    public AlertTipsDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertTipsDialog setContent(String content) {
        return setContent(content, Gravity.CENTER);
    }

    /** @param gravity the content's text gravity, e.g. Gravity.LEFT for several lines of details */
    public AlertTipsDialog setContent(String content, int gravity) {
        tvContent.setText(highlight(content));
        tvContent.setGravity(gravity);
        return this;
    }

    public AlertTipsDialog showImage() {
        ivImage.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertTipsDialog setCancel(String text, OnAlertClickListener listener) {
        tvCancel.setText(text);
        tvCancel.setVisibility(View.VISIBLE);
        vButtonDivider.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(v -> onButton(listener));
        return this;
    }

    public AlertTipsDialog setConfirm(String text, OnAlertClickListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(v -> onButton(listener));
        return this;
    }

    /** Whether back and a touch outside close the dialog. */
    public AlertTipsDialog setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
        return this;
    }

    private void onButton(OnAlertClickListener listener) {
        if (listener != null) {
            listener.onClick();
        }
        if (!keepShowing) {
            dismiss();
        }
    }

    private CharSequence highlight(String text) {
        if (text == null || text.indexOf('#') == text.lastIndexOf('#')) {
            return text;
        }
        int color = ContextCompat.getColor(getContext(), R.color.alert_highlight);
        String[] parts = text.split("#", -1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            int start = builder.length();
            if (i % 2 == 1 && i == parts.length - 1) {
                // an unpaired '#' stays as it is
                builder.append('#');
            }
            builder.append(parts[i]);
            if (i % 2 == 1 && i < parts.length - 1) {
                builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
