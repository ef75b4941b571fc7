/*
 * Shows each area_name in tv_name and marks that view selected from is_select, using the same item
 * layout as SearchClassAdapter; selection changes show only after rebinding.
 */
package com.ixmelin.bh.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.vo.LiveAreaVo;

public class SearchAreaAdapter extends BaseQuickAdapter<LiveAreaVo.AreaListBean, BaseRecyclerHolder> {

    public SearchAreaAdapter() {
        super(R.layout.dysj_item_live_class);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, LiveAreaVo.AreaListBean item) {
        helper.setText(R.id.tv_name, item.area_name);
        helper.getView(R.id.tv_name).setSelected(item.is_select);
    }

}
