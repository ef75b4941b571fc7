/*
 * Binds a shop's voucher offers into rows with name, validity plus remark, price, and a
 * sold-over-total counter split across tv_sell and tv_count.
 */
package com.ixmelin.bh.module.me.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.VoucherShopVo;

public class VoucherShopAdapter extends BaseQuickAdapter<VoucherShopVo.DataBean, BaseRecyclerHolder> {

    public VoucherShopAdapter() {
        super(R.layout.dysj_item_voucher_shop);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, VoucherShopVo.DataBean item) {
        helper.setText(R.id.tv_name, item.CashCardName);
        // A null or empty EndTime means no expiry, so the permanent label replaces the date range.
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.EndTime) ? String.format("使用日期: 永久有效 ; %s", item.Remark) : String.format("使用日期: %s-%s ; %s", item.BeginTime, item.EndTime, item.Remark));
        // Only a sale price of exactly "0.00" switches to the ElectronicCoupons amount with a
        // coupon suffix; other strings such as "0" keep the yuan form.
        helper.setText(R.id.tv_price, "0.00".equals(item.SalePrice) ? item.ElectronicCoupons + "提货券" : item.SalePrice + "元");
        helper.setText(R.id.tv_sell, item.ReceiveNum);
        helper.setText(R.id.tv_count, "/" + item.TotalNum);
    }

}
