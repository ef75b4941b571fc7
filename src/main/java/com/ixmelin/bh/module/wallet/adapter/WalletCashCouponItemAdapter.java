/*
 * Fills cash-coupon rows with name, validity text, amount, shop and remark. Depending on an
 * adapter-wide type, it also recolors the name and amount texts.
 */
package com.ixmelin.bh.module.wallet.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.WalletCashCouponItemVo;
import com.ixmelin.bh.utils.StringUtil;

public class WalletCashCouponItemAdapter extends BaseQuickAdapter<WalletCashCouponItemVo.DataBean, BaseRecyclerHolder> {
    /**
     * Set once in the constructor. Types 2 and 3 switch the three amount and name texts to
     * textLiving2; other types keep the layout's colors. Because every row of one adapter gets the
     * same treatment, no color reset is needed.
     */
    private int type;

    public WalletCashCouponItemAdapter(int type) {
        super(R.layout.dysj_item_wallet_cash_coupon);
        this.type = type;
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, WalletCashCouponItemVo.DataBean item) {
        helper.setText(R.id.tv_item_coupon_name, item.getCashCardName());
        // An empty end time shows the label meaning "no time limit". Otherwise the text reads
        // "usage dates: begin-end", with both values inserted as stored.
        helper.setText(R.id.tv_item_coupon_date, StringUtil.isEmpty(item.getEndTime()) ? "无期限" : String.format("使用日期：%s-%s", item.getBeginTime(), item.getEndTime()));
        helper.setText(R.id.tv_item_coupon_amount, item.getAmount());
        helper.setText(R.id.tv_item_coupon_restrict1, item.getShopName());
        helper.setText(R.id.tv_item_coupon_restrict2, item.getRemark());
        switch (type) {
            case 2:
            case 3:
                helper.setTextColor(R.id.tv_item_coupon_name, ContextCompat.getColor(mContext, R.color.textLiving2));
                helper.setTextColor(R.id.tv_item_coupon_amount, ContextCompat.getColor(mContext, R.color.textLiving2));
                helper.setTextColor(R.id.tv_item_coupon_yuan, ContextCompat.getColor(mContext, R.color.textLiving2));
                break;
        }
    }
}
