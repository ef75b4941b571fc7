/*
 * Fills one row of the voucher order list from a VoucherOrderVo.DataBean, turning the numeric
 * status into a label and choosing how the shop name and price show. Taps on the store area and on
 * the pay and cancel views are registered as child clicks, so the code that holds the adapter
 * handles them. The ll_btn bar shows only for status 10.
 */
package com.ixmelin.bh.module.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.VoucherOrderVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class VoucherOrderAdapter extends BaseQuickAdapter<VoucherOrderVo.DataBean, BaseRecyclerHolder> {

    public VoucherOrderAdapter() {
        super(R.layout.dysj_item_voucher_order);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, VoucherOrderVo.DataBean item) {
        holder.addOnClickListener(R.id.ll_store);
        holder.addOnClickListener(R.id.tv_pay);
        holder.addOnClickListener(R.id.tv_cancel);
        // Drops everything from the last comma on, so "A,B" shows "A" and "A,B," shows "A,B"; a
        // name without a comma shows whole.
        holder.setText(R.id.tv_shop, item.ShopName.contains(",") ? item.ShopName.substring(0, item.ShopName.lastIndexOf(",")) : item.ShopName);
        holder.setText(R.id.tv_order_status, getStatus(item.Status));
        holder.setText(R.id.tv_count, String.format("共 %d 件商品", item.OrderNum));
        holder.setText(R.id.tv_store_price, item.PaySalePrice + "元");
        ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_good), item.ImageUrl, R.drawable.ic_placeholder_2, R.drawable.ic_placeholder_2);
        holder.setText(R.id.tv_good_name, item.CashCardName);
        // Only a SalePrice that is exactly the string "0.00" switches to the ElectronicCoupons
        // count with the voucher suffix; "0" or "0.0" still shows as a price in yuan.
        holder.setText(R.id.tv_price, "0.00".equals(item.SalePrice) ? item.ElectronicCoupons + "提货券" : item.SalePrice + "元");
        holder.setText(R.id.tv_goods_count, String.format("数量: %d", item.OrderNum));
        holder.setVisible(R.id.ll_btn, item.Status == 10);
    }

    /**
     * Maps 0, 10, 20 and 30 to their labels; any other code keeps the unknown label.
     */
    private String getStatus(int status) {
        String statusStr = "未知";
        switch (status) {
            case 0:
                statusStr = "已取消";
                break;
            case 10:
                statusStr = "待付款";
                break;
            case 20:
                statusStr = "已完成";
                break;
            case 30:
                statusStr = "已关闭";
                break;
        }
        return statusStr;
    }

}
