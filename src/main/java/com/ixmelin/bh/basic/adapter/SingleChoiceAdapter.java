/*
 * Shows ChoiceBean rows, each with a name and an image that reflects its isSelected flag.
 * notifyItem leaves exactly one row selected.
 */
package com.ixmelin.bh.basic.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.ChoiceBean;

public class SingleChoiceAdapter extends BaseQuickAdapter<ChoiceBean,BaseViewHolder> {

    public SingleChoiceAdapter() {
        super(R.layout.single_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceBean item) {
        helper.setText(R.id.txt_name,item.name);
        ((ImageView) helper.getView(R.id.img_choice)).setImageResource(item.isSelected ? R.drawable.xaunzhong : R.drawable.weixuan);
    }

    /**
     * Every flag is cleared before the flag at position is set. For example, moving from row 0 to
     * row 2 leaves only row 2 true. The whole list is redrawn because two rows change. An
     * out-of-range position throws after the flags are already cleared.
     */
    public void notifyItem(int position) {
        for (ChoiceBean b : getData()) {
            b.isSelected = false;
        }
        getData().get(position).isSelected = true;
        notifyDataSetChanged();
    }
}
