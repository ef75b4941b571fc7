/*
 * Bottom sheet that lists the given titles in a vertical list with dividers, plus a cancel button.
 * Tapping a row reports its index to the listener set through setOnClickListener; only the cancel
 * button dismisses the dialog.
 */
package com.ixmelin.bh.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelin.bh.R;

public class CommonDialog extends BaseDialog {

    private TextView dialog_common_cancel;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter<MyHolder> adapter;
    private OnClickListener onClickListener;

    public CommonDialog(Context context, String[] titles) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.DialogBottomAnim);
        // Views can be looked up here because the base constructor has already set the content
        // view.
        initView(titles);
    }

    private void initView(String[] titles) {
        dialog_common_cancel = findViewById(R.id.dialog_common_cancel);
        dialog_common_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        adapter = new RecyclerView.Adapter<MyHolder>() {
            @NonNull
            @Override
            public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_one, parent, false);
                return new MyHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
                // position indexes straight into titles, so each row's text and reported index
                // match; row 2 shows titles[2] and reports 2.
                holder.item_text.setText(titles[position]);
                holder.item_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row taps do not dismiss the dialog; setOnClickListener must be called
                        // before any tap, since the listener is used without a null check.
                        onClickListener.onItemClick(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // An empty titles array gives an empty list with only the cancel button.
                return titles.length;
            }
        };
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Holds the single text view of each row inflated from item_text_one.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView item_text;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            item_text = itemView.findViewById(R.id.item_text);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_common;
    }

    /**
     * Receives the zero-based index of the tapped title within the array passed to the
     * constructor.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }

}
