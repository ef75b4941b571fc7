/*
 * Supplies the chips of the nested voucher list in StoreGoodsAdapter, one dysj_item_goods_voucher
 * row per voucher.
 */
package com.ixmelin.bh.module.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreGoodsVo;

public class StoreGoodsVoucherAdapter extends BaseQuickAdapter<StoreGoodsVo.GoodsListBean.VoucherListBean, BaseRecyclerHolder> {

    public StoreGoodsVoucherAdapter() {
        super(R.layout.dysj_item_goods_voucher);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreGoodsVo.GoodsListBean.VoucherListBean item) {
        // Formats threshold then discount, e.g. limit 50 and price 5 give 满50减5.
        helper.setText(R.id.tv_voucher,String.format("满%s减%s",item.voucher_t_limit,item.voucher_t_price));
    }
}
