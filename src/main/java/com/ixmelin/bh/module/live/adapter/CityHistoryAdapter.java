/*
 * Fills tv_name with each plain history city string; CityAdapter creates one per history row and
 * posts the tapped string as a selection.
 */
package com.ixmelin.bh.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;

public class CityHistoryAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {

    public CityHistoryAdapter() {
        super(R.layout.dysj_item_city_history);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }

}
