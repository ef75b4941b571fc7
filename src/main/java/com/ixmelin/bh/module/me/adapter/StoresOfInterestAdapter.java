/*
 * Binds followed stores into rows with avatar and name, sending taps on the cancel and enter texts
 * to the item-child click listener so the screen can tell them apart.
 */
package com.ixmelin.bh.module.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.StoresOfInterestVo;

public class StoresOfInterestAdapter extends BaseQuickAdapter<StoresOfInterestVo.FavoritesListBean, BaseRecyclerHolder> {
    public StoresOfInterestAdapter() {
        super(R.layout.dysj_item_stores_of_interest);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoresOfInterestVo.FavoritesListBean item) {
        helper.addOnClickListener(R.id.tv_isoi_goods_cancel);
        helper.addOnClickListener(R.id.tv_isoi_goods_enter);
        helper.setImageManager(mContext, R.id.iv_isoi_goods_icon, item.getStore_avatar(), R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_isoi_goods_name, item.getStore_name());
        // The type icon shows only for store_type "1"; with the literal first, a null type counts
        // as not "1".
        if ("1".equals(item.getStore_type())) {
            helper.setVisible(R.id.iv_isoi_goods_type, true);
        } else {
            helper.setVisible(R.id.iv_isoi_goods_type, false);
        }

    }
}
