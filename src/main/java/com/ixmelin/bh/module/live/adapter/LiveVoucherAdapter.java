/*
 * Shows one voucher line inside a LiveAdapter store row: its name, then a price text. The price
 * switches on the exact string "0.00": a match shows ElectronicCoupons plus "提货券", anything else
 * shows SalePrice plus "元".
 */
package com.ixmelin.bh.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.live.vo.LiveSearchVo;

public class LiveVoucherAdapter extends BaseQuickAdapter<LiveSearchVo.StoreListBean.VoucherBean, BaseRecyclerHolder> {

    public LiveVoucherAdapter() {
        super(R.layout.dysj_item_live_voucher);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, LiveSearchVo.StoreListBean.VoucherBean item) {
        helper.setText(R.id.tv_voucher, item.CashCardName);
        // A string compare, so "0" or "0.0" would still print as a price, e.g. "0元".
        helper.setText(R.id.tv_price, "0.00".equals(item.SalePrice) ? item.ElectronicCoupons + "提货券" : item.SalePrice + "元");
    }

}
