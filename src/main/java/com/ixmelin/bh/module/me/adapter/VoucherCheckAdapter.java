/*
 * Binds voucher redemption records into rows of card name, member, phone, time and redemption
 * method. setShopID must be called before binding so that convert can compare each record's
 * UseShopId with the current shop and add a marker for redemptions done at another shop.
 */
package com.ixmelin.bh.module.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.VoucherCheckVo;

public class VoucherCheckAdapter extends BaseQuickAdapter<VoucherCheckVo.DataBean, BaseRecyclerHolder> {

    private String shopID;

    public VoucherCheckAdapter() {
        super(R.layout.dysj_item_voucher_check);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, VoucherCheckVo.DataBean item) {
        helper.setText(R.id.tv_name, item.CashCardName);
        helper.setText(R.id.tv_buyer, String.format("会员名: %s", item.UserName));
        helper.setText(R.id.tv_phone, String.format("手机号: %s", item.Phone));
        helper.setText(R.id.tv_time, String.format("核销时间: %s", item.UpdateTime));
        // UseShopId is the receiver of equals, so a match needs shopID to be the same string; a
        // null shopID never matches, and every row then gets the other-shop suffix.
        helper.setText(R.id.tv_type, item.UseShopId.equals(shopID) ?
                String.format("核销方式: %s", getType(item.UseType)) :
                String.format("核销方式: %s（他店核销）", getType(item.UseType)));
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    /**
     * Maps UseType codes 1, 2 and 3 to online, offline and scan-code labels; any other code gives
     * the unknown label.
     */
    private String getType(int type) {
        String status;
        switch (type) {
            case 1:
                status = "线上核销";
                break;
            case 2:
                status = "线下核销";
                break;
            case 3:
                status = "扫码核销";
                break;
            default:
                status = "未知";
                break;
        }
        return status;
    }

}
