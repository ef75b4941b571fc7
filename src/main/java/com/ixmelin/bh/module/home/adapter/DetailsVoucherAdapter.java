/*
 * Binds the compact voucher rows on a goods detail page, each one a single text built from
 * voucher_t_limit and voucher_t_price.
 */
package com.ixmelin.bh.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;

public class DetailsVoucherAdapter extends BaseQuickAdapter<GoodsDetailsVo.VoucherBean, BaseRecyclerHolder> {

    public DetailsVoucherAdapter() {
        super(R.layout.dysj_item_goods_voucher);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsDetailsVo.VoucherBean item) {
        // Uses the same format string and argument order as tv_limit in DetailsCouponAdapter.
        holder.setText(R.id.tv_voucher, String.format("满%s减%s", item.voucher_t_limit, item.voucher_t_price));
    }

}
