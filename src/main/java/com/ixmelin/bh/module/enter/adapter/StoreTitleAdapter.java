/*
 * Binds top-level store categories into title rows. The item's own flag drives the icon, while the
 * id passed to setGcId picks the highlighted row.
 */
package com.ixmelin.bh.module.enter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.enter.vo.MerchantStoreVo;

public class StoreTitleAdapter extends BaseQuickAdapter<MerchantStoreVo.TitleBean, BaseRecyclerHolder> {

    private String gc_id;

    public StoreTitleAdapter() {
        super(R.layout.dysj_item_store_title);

    }

    @Override
    protected void convert(BaseRecyclerHolder helper, MerchantStoreVo.TitleBean item) {
        helper.setText(R.id.tv_title, item.gc_name);
        helper.getView(R.id.iv_select).setSelected(item.is_select);
        // The title highlight and the right arrow follow the id match, not is_select. With no id
        // set, equals(null) is false and no row is highlighted.
        helper.getView(R.id.tv_title).setSelected(item.gc_id.equals(gc_id));
        helper.setVisible(R.id.iv_right, item.gc_id.equals(gc_id));
    }

    public void setGcId(String gcId) {
        this.gc_id = gcId;
    }
}
