/*
 * Shows each voucher of a search result as a single text line, built from its spending limit and
 * the amount taken off.
 */
package com.ixmelin.bh.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.GoodsSearchVo;

public class GoodsSearchVoucherAdapter extends BaseQuickAdapter<GoodsSearchVo.GoodsListBean.VoucherBean, BaseRecyclerHolder> {
    public GoodsSearchVoucherAdapter() {
        super(R.layout.dysj_item_goods_voucher);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, GoodsSearchVo.GoodsListBean.VoucherBean item) {
        // For example, limit 200 and price 20 give "满200减20". The %s conversions accept any type,
        // and a null value prints as "null".
        helper.setText(R.id.tv_voucher, String.format("满%s减%s", item.voucher_t_limit, item.voucher_t_price));
    }
}
