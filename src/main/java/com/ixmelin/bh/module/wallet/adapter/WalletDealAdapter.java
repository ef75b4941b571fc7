/*
 * Binds each wallet transaction record to the shared deal row layout. The state and type passed to
 * the constructor stay fixed for the adapter's lifetime and pick every branch in convert. For each
 * row, the type first chooses which date field and which balance value to read. The type then
 * chooses the label prefix for that value. Last, the state decides the sign, colour and visibility
 * of the amount and the balance line.
 */
package com.ixmelin.bh.module.wallet.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.WalletDealVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.wrapper.utils.DateUtils;

public class WalletDealAdapter extends BaseQuickAdapter<WalletDealVo.ListBean, BaseRecyclerHolder> {

    /**
     * Chooses how the amount column is signed and coloured, and whether the balance line stays
     * visible; the switch handles values 1 to 5.
     */
    private int state;//资产状态
    /**
     * Chooses the date source, the balance field and the label prefix; values not covered in the
     * first switch leave the time and balance text empty.
     */
    private int type;//资产类型

    /**
     * @param state 交易状态
     * @param type  资产类型
     */
    public WalletDealAdapter(int state, int type) {
        super(R.layout.dysj_item_wallet_deal);
        this.state=state;
        this.type=type;
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, WalletDealVo.ListBean item) {
        String time = "";
        String  text = "";
        // Types 3, 4, 6 and 7 make the unit hint visible, then fall through to type 1, so all five
        // read the record time and current balance.
        switch (type) {
            case 3:
            case 4:
            case 6:
            case 7:
                helper.setVisible(R.id.tv_item_goods_unit_hint, true);
                // falls through
            case 1:
                time = DateUtils.getFormatTimeNet(item.getRecordTime(), "yyyy-MM-dd'T'");
                // An empty balance shows "0" instead of being formatted, so type 2 with no balance
                // still renders as its prefix plus 0.
                if (StringUtil.isEmpty(item.getCurrentBalance())) {
                    text = "0";
                } else {
                    text = StringUtil.amountFormatting(item.getCurrentBalance());
                }
                break;
            case 2:
            case 9:
                time = DateUtils.getFormatTimeNet(item.getUpdateTime(), "yyyy-MM-dd'T'");
                if (StringUtil.isEmpty(item.getCurrentBalance())) {
                    text = "0";
                } else {
                    text = StringUtil.amountFormatting(item.getCurrentBalance());
                }
                break;
            // Type 5 reads the poverty value instead of the current balance, but still dates the
            // row by its update time.
            case 5:
                time = DateUtils.getFormatTimeNet(item.getUpdateTime(), "yyyy-MM-dd'T'");
                if (StringUtil.isEmpty(item.getCurrentPoverty())) {
                    text = "0";
                } else {
                    text = StringUtil.amountFormatting(item.getCurrentPoverty());
                }
                break;
        }
        // Time header and divider follow the item's own showTime flag, so grouping is decided by
        // whoever builds the list.
        helper.setVisible(R.id.tv_item_ctdf_time, item.isShowTime());
        helper.setVisible(R.id.v_item_line, item.isShowTime());
        helper.setText(R.id.tv_item_ctdf_time, time);

        // With no image URL, the placeholder is set directly, so a recycled holder does not keep
        // the previous row's icon.
        if (!StringUtil.isEmpty(item.getItemImg())) {
            helper.setImageManager(mContext, R.id.sriv_item_goods_icon, item.getItemImg(), R.drawable.ic_placeholder_1);
        } else {
            helper.setImageResource(R.id.sriv_item_goods_icon, R.drawable.ic_placeholder_1);
        }
        // Prefix choice: type 1 shows a currency-marked total; types 3 and 4 show an unmarked
        // balance; types 2 and 9 show a running total; types 5, 6, 7 and any other value show a
        // currency-marked balance.
        if (type == 1) {
            helper.setText(R.id.tv_item_goods_unit_price, String.format("总计：¥%s", text));

        } else if (type == 3 || type == 4) {
            helper.setText(R.id.tv_item_goods_unit_price, String.format("余额：%s", text));

        } else if (type == 2 || type == 9) {
            helper.setText(R.id.tv_item_goods_unit_price, String.format("累计：%s", text));

        } else {
            helper.setText(R.id.tv_item_goods_unit_price, String.format("余额：¥%s", text));

        }


        helper.setText(R.id.tv_item_goods_name, item.getItemTitle());
        helper.setText(R.id.tv_item_goods_unit_hint, item.getScoreName());
        // Default colour: a negative toScore gets textWallet4, anything else gets textLivingRed;
        // states 3 and 5 later override this with textWallet4.
        helper.setTextColor(R.id.tv_item_goods_deposit_price, StringUtil.isNegative(item.getToScore()) ? ContextCompat.getColor(mContext, R.color.textWallet4) : ContextCompat.getColor(mContext, R.color.textLivingRed));

        switch (state) {
            case 1:
                // Non-negative amounts get an explicit "+", so a toScore of 12.5 shows as "+"
                // followed by its formatted value, while negatives keep their own minus sign.
                helper.setText(R.id.tv_item_goods_deposit_price, StringUtil.isNegative(item.getToScore()) ? StringUtil.amountFormatting(item.getToScore()) : "+" + StringUtil.amountFormatting(item.getToScore()));
                break;
            case 2:
                helper.setVisible(R.id.tv_item_goods_unit_price, false);
                // In state 2, only types 3 and 4 get the explicit plus sign; other types show the
                // formatted amount unsigned.
                if (type == 3 || type == 4) {
                    helper.setText(R.id.tv_item_goods_deposit_price, StringUtil.isNegative(item.getToScore()) ? StringUtil.amountFormatting(item.getToScore()) : "+" + StringUtil.amountFormatting(item.getToScore()));
                } else {
                    helper.setText(R.id.tv_item_goods_deposit_price, StringUtil.amountFormatting(item.getToScore()));
                }
                break;
            // State 3 forces the neutral colour, then falls through to share state 4's unsigned
            // amount and hidden balance line.
            case 3:
                helper.setTextColor(R.id.tv_item_goods_deposit_price, ContextCompat.getColor(mContext, R.color.textWallet4));
                // falls through
            case 4:
                helper.setText(R.id.tv_item_goods_deposit_price, StringUtil.amountFormatting(item.getToScore()));
                helper.setVisible(R.id.tv_item_goods_unit_price, false);
                break;
            // Same result as state 3: neutral colour, unsigned amount, balance line hidden.
            case 5:
                helper.setVisible(R.id.tv_item_goods_unit_price, false);
                helper.setTextColor(R.id.tv_item_goods_deposit_price, ContextCompat.getColor(mContext, R.color.textWallet4));
                helper.setText(R.id.tv_item_goods_deposit_price, StringUtil.amountFormatting(item.getToScore()));
                break;
        }

    }
}
