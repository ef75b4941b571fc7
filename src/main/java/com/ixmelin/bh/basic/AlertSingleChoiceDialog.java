/*
 * Single-choice dialog whose SingleChoiceAdapter holds the ChoiceBean list given to setContent. A
 * tap hands its position to the adapter, and confirm reads the isSelected flags back from the
 * adapter's data. The listener is read only when confirm is tapped, so setConfirm may be called
 * before or after the dialog is shown.
 */
package com.ixmelin.bh.basic;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.SingleChoiceAdapter;

import java.util.List;

/**
 * A titled list of ChoiceBean items of which a tap selects one; confirm closes the dialog and
 * hands the selected name to the listener (nothing selected: it stays open), cancel just closes.
 */
public class AlertSingleChoiceDialog extends Dialog {

    public interface OnAlertClickListener {
        void onClick(String selectedName);
    }

    private final TextView tvTitle;
    private final SingleChoiceAdapter adapter = new SingleChoiceAdapter();
    private OnAlertClickListener listener;

    public AlertSingleChoiceDialog(Context context) {
        super(context, R.style.style_dialog_fuzzy);
        setContentView(R.layout.alert_single_choice);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = findViewById(R.id.alert_choice_title);
        RecyclerView list = findViewById(R.id.alert_choice_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The dialog keeps no selected index of its own; it only passes the tapped position to the
        // adapter, and the confirm handler later reads the outcome from the beans.
        adapter.setOnItemClickListener((a, view, position) -> adapter.notifyItem(position));
        findViewById(R.id.alert_choice_cancel).setOnClickListener(v -> dismiss());
        // Takes the first bean with isSelected set, so if several are flagged the earliest in the
        // list wins; with none selected it returns and the dialog stays open.
        findViewById(R.id.alert_choice_confirm).setOnClickListener(v -> {
            for (ChoiceBean bean : adapter.getData()) {
                if (bean.isSelected) {
                    // Dismisses before calling the listener, so the dialog is already closing when
                    // the listener runs.
                    dismiss();
                    // A null listener still lets confirm close the dialog.
                    if (listener != null) {
                        listener.onClick(bean.name);
                    }
                    return;
                }
            }
        });
    }

    public AlertSingleChoiceDialog setContent(List<ChoiceBean> content) {
        adapter.setNewData(content);
        return this;
    }

    public AlertSingleChoiceDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public AlertSingleChoiceDialog setConfirm(OnAlertClickListener listener) {
        this.listener = listener;
        return this;
    }
}
