/*
 * List adapter that shows each site string with a 1-based number and marks the row whose index
 * equals selected.
 */
package com.ixmelin.bh.testing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;

public class TestingAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    public int selected;

    public TestingAdapter() {
        super(R.layout.dysj_item_testing);
    }

    public void setSelected(int i) {
        selected = i;
        // Redraws every row so the mark moves from the old row to the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, String item) {
        // Position comes from indexOf, so two equal strings would both get the first index; the
        // two site names passed in differ.
        int position = mData.indexOf(item);
        holder.setVisible(R.id.iv_selected, selected == position);
        // Row 0 is labeled 1 and row 1 is labeled 2.
        holder.setText(R.id.tv_no, String.valueOf(position + 1));
        holder.setText(R.id.tv_host, item);
    }
}
