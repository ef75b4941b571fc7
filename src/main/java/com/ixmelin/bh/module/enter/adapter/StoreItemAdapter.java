/*
 * Binds a store category's sub items into rows that reuse the title row layout, showing each
 * item's name.
 */
package com.ixmelin.bh.module.enter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.enter.vo.MerchantStoreVo;

public class StoreItemAdapter extends BaseQuickAdapter<MerchantStoreVo.TitleBean.ItemBean,
        BaseRecyclerHolder> {

    private String gc_id;

    public StoreItemAdapter() {
        super(R.layout.dysj_item_store_title);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, MerchantStoreVo.TitleBean.ItemBean item) {
        helper.setText(R.id.tv_title, item.gc_name);
        // Both the icon and the title take their selected state from the item's own is_select
        // flag. A selection change must therefore be written into the item before the row is bound
        // again.
        helper.getView(R.id.iv_select).setSelected(item.is_select);
        helper.getView(R.id.tv_title).setSelected(item.is_select);
    }

    public void setGcId(String gcId) {
        this.gc_id = gcId;
    }

}
