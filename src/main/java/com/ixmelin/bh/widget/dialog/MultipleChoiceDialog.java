/*
 * Bottom wheel picker over a list of strings. The wheel updates the current position as it
 * scrolls, and the confirm button passes the string at that position to the listener and closes
 * the dialog, while cancel only closes it. Views are wired in onCreate, not in the constructor.
 */
package com.ixmelin.bh.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ixmelin.bh.R;

import java.util.List;

public class MultipleChoiceDialog extends BaseDialog implements View.OnClickListener {

    private WheelView mWheelView;
    private TextView tvCitySelectCancel;
    private TextView tvCitySelectConfirm;


    /**
     * Index of the wheel's current entry; it starts at 0, so confirming without scrolling picks
     * data.get(0).
     */
    private int position;
    private List<String> data;
    private OnItemClickListener clickListener;

    public MultipleChoiceDialog(@NonNull Context context, List<String> data) {
        super(context);
        this.data = data;
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.DialogBottomAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because views are wired here, they exist only once the dialog has been created.
        init();
    }

    private void init() {
        mWheelView = findViewById(R.id.mWheelView);
        tvCitySelectCancel = findViewById(R.id.tv_city_select_cancel);
        tvCitySelectConfirm = findViewById(R.id.tv_city_select_confirm);

        tvCitySelectCancel.setOnClickListener(this);
        tvCitySelectConfirm.setOnClickListener(this);

        // Non-cyclic, so the wheel stops at the first and last entries instead of wrapping.
        mWheelView.setCyclic(false);
        mWheelView.setAdapter(new ArrayWheelAdapter(data));
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                position = index;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city_select_cancel:
                dismiss();
                break;
            case R.id.tv_city_select_confirm:
                // With no listener, confirm does nothing and the dialog stays open.
                if (clickListener != null) {
                    clickListener.onItemClick(data.get(position));
                    dismiss();
                }
                break;
        }
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dysj_dialog_city_select;
    }

    /**
     * Receives the chosen string itself, not its index.
     */
    public interface OnItemClickListener {
        void onItemClick(String info);
    }
}
