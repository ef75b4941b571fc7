/*
 * Lists past search terms as plain strings, one per dysj_item_search row, writing each term into
 * tv_search unchanged.
 */
package com.ixmelin.bh.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.dysj_item_search);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, String item) {
        helper.setText(R.id.tv_search, item);
    }
}
