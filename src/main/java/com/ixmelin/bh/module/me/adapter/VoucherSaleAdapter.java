/*
 * Binds voucher sale records into rows, each field given its own label prefix through
 * String.format with %s, so numbers or nulls print in their string form.
 */
package com.ixmelin.bh.module.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.VoucherSaleVo;

public class VoucherSaleAdapter extends BaseQuickAdapter<VoucherSaleVo.DataBean, BaseRecyclerHolder> {

    public VoucherSaleAdapter() {
        super(R.layout.dysj_item_voucher_sale);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, VoucherSaleVo.DataBean item) {
        // CashCardName is the only field shown without a label prefix.
        helper.setText(R.id.tv_name, item.CashCardName);
        helper.setText(R.id.tv_buyer, String.format("会员名: %s", item.UserName));
        helper.setText(R.id.tv_phone, String.format("手机号: %s", item.Phone));
        helper.setText(R.id.tv_count, String.format("数量: %s", item.OrderNum));
        helper.setText(R.id.tv_time, String.format("购买时间: %s", item.OutTime));
        helper.setText(R.id.tv_order_no, String.format("订单编号: %s", item.OrderNo));
    }

}
