/*
 * Supplies the chips of the nested voucher list in StoreCategoryAdapter, one
 * dysj_item_goods_voucher row per voucher.
 */
package com.ixmelin.bh.module.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreCategoryVo;

public class StoreCategoryVoucherAdapter extends BaseQuickAdapter<StoreCategoryVo.GoodsListBean.VoucherListBean, BaseRecyclerHolder> {

    public StoreCategoryVoucherAdapter() {
        super(R.layout.dysj_item_goods_voucher);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreCategoryVo.GoodsListBean.VoucherListBean item) {
        // Shows the threshold then the discount, e.g. limit 100 and price 10 give 满100减10.
        helper.setText(R.id.tv_voucher,String.format("满%s减%s",item.voucher_t_limit,item.voucher_t_price));
    }
}
