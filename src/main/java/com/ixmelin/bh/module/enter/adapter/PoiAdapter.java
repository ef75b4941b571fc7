/*
 * Binds map points of interest into list rows showing title and address. It shows a check mark on
 * the row whose id matches the one given to setPoiId.
 */
package com.ixmelin.bh.module.enter.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseRecyclerHolder> {

    private String poiId;

    public PoiAdapter() {
        super(R.layout.dysj_item_poi);
    }


    @Override
    protected void convert(BaseRecyclerHolder viewHolder, PoiItem item) {
        viewHolder.setText(R.id.tv_poi, item.getTitle())
                .setText(R.id.tv_poi_address, item.getSnippet());
        // Before setPoiId is called the field is null, so equals returns false and no row is
        // marked.
        viewHolder.setVisible(R.id.iv_selected, item.getPoiId().equals(poiId));
    }

    /**
     * Only stores the id; rows already on screen change their mark only when the adapter binds
     * them again.
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}
