/*
 * Fills the deal row layout for gift-coupon detail entries, using a type fixed at construction.
 * Each bind shows the time header only on the first adapter position, then applies type-specific
 * text, visibility and colour.
 */
package com.ixmelin.bh.module.wallet.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.WalletGiftCouponItemVo;

public class WalletGiftCouponItemAdapter extends BaseQuickAdapter<WalletGiftCouponItemVo, BaseRecyclerHolder> {

    /**
     * Selects the branch in convert; values other than 1 to 3 only update the header visibility.
     */
    private int type;


    /**
     * 礼券明细
     */
    public WalletGiftCouponItemAdapter(int type) {
        super(R.layout.dysj_item_wallet_deal);
        this.type = type;

    }

    @Override
    protected void convert(BaseRecyclerHolder helper, WalletGiftCouponItemVo item) {
        // Visibility is set on every bind, so recycled holders do not keep a header shown from
        // position 0.
        boolean isFirst = helper.getAdapterPosition() == 0;
        helper.setVisible(R.id.tv_item_ctdf_time, isFirst);
        helper.setVisible(R.id.v_item_line, isFirst);

        switch (type) {
            case 1:
                // Type 1 writes a fixed deposit text, not a value from the item.
                helper.setText(R.id.tv_item_goods_deposit_price, "+7.5");
                break;
            case 2:
                helper.setVisible(R.id.tv_item_goods_unit_price, false);
                helper.setText(R.id.tv_item_goods_unit_hint, "#退货返还#");
                helper.setTextColor(R.id.tv_item_goods_unit_price, ContextCompat.getColor(mContext, R.color.textLivingRed));
                break;
            case 3:
                helper.setVisible(R.id.tv_item_goods_unit_price, false);
                helper.setTextColor(R.id.tv_item_goods_deposit_price, ContextCompat.getColor(mContext, R.color.textWallet4));
                break;
        }
    }
}
