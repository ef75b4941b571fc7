/*
 * Binds the user's vouchers into rows with amount, name, validity, store list and remark. Status 1
 * rows are enabled and hide the status icon; any other status disables all texts and the row, and
 * shows the icon, enabled only for status 2.
 */
package com.ixmelin.bh.module.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.VoucherVo;

public class VoucherAdapter extends BaseQuickAdapter<VoucherVo.DataBean, BaseRecyclerHolder> {

    public VoucherAdapter() {
        super(R.layout.dysj_item_my_voucher);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, VoucherVo.DataBean item) {
        helper.setText(R.id.tv_price, item.Amount);
        helper.setText(R.id.tv_name, item.CashCardName);
        // Permanent vouchers show a fixed label in place of the BeginTime-EndTime range.
        helper.setText(R.id.tv_time, item.IsForever ? "永久有效" : String.format("使用日期: %s-%s", item.BeginTime, item.EndTime));
        // ShopName is cut at its last comma, e.g. "A,B," becomes "A,B" and "A,B" becomes "A";
        // names without a comma are shown whole.
        helper.setText(R.id.tv_store, item.ShopName.contains(",") ? item.ShopName.substring(0, item.ShopName.lastIndexOf(",")) : item.ShopName);
        helper.setText(R.id.tv_limit, item.Remark);
        // Every view is set in both branches, since holders are reused across vouchers of
        // different status.
        if (item.Status != 1) {
            helper.getView(R.id.tv_price).setEnabled(false);
            helper.getView(R.id.tv_price_name).setEnabled(false);
            helper.getView(R.id.tv_name).setEnabled(false);
            helper.getView(R.id.tv_limit).setEnabled(false);
            helper.getView(R.id.tv_store).setEnabled(false);
            helper.getView(R.id.tv_time).setEnabled(false);
            helper.getView(R.id.rl_item).setEnabled(false);
            helper.setVisible(R.id.iv_status, true);
            helper.getView(R.id.iv_status).setEnabled(item.Status == 2);
        } else {
            helper.getView(R.id.tv_price).setEnabled(true);
            helper.getView(R.id.tv_price_name).setEnabled(true);
            helper.getView(R.id.tv_name).setEnabled(true);
            helper.getView(R.id.tv_limit).setEnabled(true);
            helper.getView(R.id.tv_store).setEnabled(true);
            helper.getView(R.id.tv_time).setEnabled(true);
            helper.getView(R.id.rl_item).setEnabled(true);
            helper.setGone(R.id.iv_status, false);
        }
    }

}
