/*
 * Bottom sheet that shows a grid of RepertoryVo.ListBean entries. Tapping a cell makes it the
 * selection, submit sends the selected entry's code to the listener and closes the dialog, and
 * refresh asks the listener for new data and resets the selection to the first cell. An
 * empty-state label appears whenever the list is empty. The views and adapter are created in
 * onCreate, so setNewData works only after that.
 */
package com.ixmelin.bh.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.NumberPoolAdapter;
import com.ixmelin.bh.module.wallet.vo.RepertoryVo;

import java.util.ArrayList;
import java.util.List;

public class NumberPoolDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvDialogBpEmpty;
    private GridView mGridView;

    private List<RepertoryVo.ListBean> data;
    private NumberPoolAdapter mAdapter;
    private int index;

    private OnItemClickListener clickListener;

    public NumberPoolDialog(@NonNull Context context) {
        super(context);
        // Starts empty, so init shows the empty-state label until setNewData supplies entries.
        data = new ArrayList<>();
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.DialogBottomAnim);
    }

    public NumberPoolDialog(@NonNull Context context, List<RepertoryVo.ListBean> data) {
        super(context);
        this.data = data;
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.DialogBottomAnim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_bp_refresh:
                if (clickListener != null) {
                    clickListener.onRefresh();
                    // The local index and the adapter's index are both reset so that they stay in
                    // step.
                    index = 0;
                    mAdapter.setIndex(0);
                }
                break;
            case R.id.tv_dialog_bp_submit:
                // The bounds check keeps an empty grid from submitting: with 0 items and index 0
                // nothing happens, and with 3 items and index 2 the third item's code is sent.
                if (clickListener != null && index < mAdapter.getCount()) {
                    clickListener.onItemClick(mAdapter.getItem(index).getCode());
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        findViewById(R.id.iv_dialog_bp_refresh).setOnClickListener(this);
        findViewById(R.id.tv_dialog_bp_submit).setOnClickListener(this);
        tvDialogBpEmpty = findViewById(R.id.tv_dialog_bp_empty);
        mGridView = findViewById(R.id.mGridView);

        mAdapter = new NumberPoolAdapter(getContext());
        // Must come after the adapter is created, since setNewData hands the list to mAdapter.
        setNewData(data);

        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index = position;
                mAdapter.setIndex(position);
            }
        });
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setNewData(List<RepertoryVo.ListBean> data) {
        // Only the label's visibility changes; the grid itself stays in place.
        if (data.size() == 0) {
            tvDialogBpEmpty.setVisibility(View.VISIBLE);
        } else {
            tvDialogBpEmpty.setVisibility(View.GONE);
        }
        mAdapter.setNewData(data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dysj_dialog_number_pool;
    }

    /**
     * onRefresh carries no data; onItemClick receives the code of the selected entry.
     */
    public interface OnItemClickListener {
        void onRefresh();

        void onItemClick(String info);
    }
}
