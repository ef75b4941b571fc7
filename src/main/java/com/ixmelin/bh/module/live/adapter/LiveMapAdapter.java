/*
 * Lists stores for the map view with name and address, marking the store whose id equals selectId.
 * The check icon is also a child click for the owner to handle.
 */
package com.ixmelin.bh.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.vo.LiveStoreMapVo;

public class LiveMapAdapter extends BaseQuickAdapter<LiveStoreMapVo.DataBean, BaseRecyclerHolder> {

    /**
     * Store id of the highlighted row; null matches no store, so no check icon shows.
     */
    private String selectId;

    public LiveMapAdapter() {
        super(R.layout.dysj_item_live_map);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, LiveStoreMapVo.DataBean item) {
        helper.addOnClickListener(R.id.iv_selected);
        helper.setText(R.id.tv_poi, item.store_name);
        helper.setText(R.id.tv_poi_address, item.store_address);
        helper.setVisible(R.id.iv_selected, item.store_id.equals(selectId));
    }

    /**
     * Does not refresh; rows show the new selection only after they are rebound.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public String getSelectId() {
        return selectId;
    }

}
