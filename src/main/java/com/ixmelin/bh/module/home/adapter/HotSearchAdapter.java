/*
 * Shows each hot-search keyword string as the text of one row.
 */
package com.ixmelin.bh.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;

public class HotSearchAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    public HotSearchAdapter() {
        super(R.layout.dysj_item_hot_search);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, String item) {
        // The string is set as it is, so a null item shows as empty text.
        helper.setText(R.id.tv_search,item);
    }
}
