/*
 * Update-download progress dialog sized to 80% of the screen width; the chained setters configure
 * it, and setProgress may be called again and again as progress arrives.
 */
package com.ixmelin.bh.basic;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixmelin.bh.R;

/**
 * Progress of the app update download: a title, a bar and the percentage (0-100), fed from
 * ApkDownLoadEvent progress events.
 */
public class AlertDownLoadDialog extends Dialog {
    private final TextView tvTitle;
    private final ProgressBar progressBar;
    private final TextView tvPercent;

    public AlertDownLoadDialog(Context context) {
        super(context, R.style.style_dialog_fuzzy);
        setContentView(R.layout.alert_download);
        // The width is 80% of the display width in pixels, truncated to int, so 1080 px gives 864;
        // the height wraps the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = findViewById(R.id.alert_download_title);
        progressBar = findViewById(R.id.alert_download_progress);
        tvPercent = findViewById(R.id.alert_download_percent);
    }

    /** Whether back and a touch outside close the dialog. */
    public AlertDownLoadDialog setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
        return this;
    }

    public AlertDownLoadDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public void setProgress(int progress) {
        // Clamps the value so the bar and the label agree: -5 shows 0%, 130 shows 100% and 42
        // shows 42%.
        int p = Math.max(0, Math.min(100, progress));
        progressBar.setProgress(p);
        tvPercent.setText(p + "%");
    }
}
