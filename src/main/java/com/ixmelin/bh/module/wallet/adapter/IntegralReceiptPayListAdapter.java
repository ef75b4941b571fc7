/*
 * Fills one points receipt/payment record: remark, reformatted creation time, signed score amount
 * and state name. It then adjusts the amount's color or visibility according to the record's
 * numeric state.
 */
package com.ixmelin.bh.module.wallet.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.IntegralReceiptPayListVo;
import com.ixmelin.wrapper.utils.DateUtils;

public class IntegralReceiptPayListAdapter extends BaseQuickAdapter<IntegralReceiptPayListVo.ListBean, BaseRecyclerHolder> {

    public IntegralReceiptPayListAdapter() {
        super(R.layout.dysj_item_integral_receopt_pay_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, IntegralReceiptPayListVo.ListBean item) {

        helper.setText(R.id.tv_item_irpl_type, item.getRemark());
        // The creation time must match "yyyy-MM-dd'T'HH:mm:ss.SS". It is shown as "yyyy.MM.dd
        // HH:mm:ss", with dots between the date parts.
        helper.setText(R.id.tv_item_irpl_date, DateUtils.getFormatTimeNet(item.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss.SS", "yyyy.MM.dd HH:mm:ss"));
        // Only the remark meaning "received as a gift" gets a leading "+". Every other remark
        // shows the score exactly as stored.
        helper.setText(R.id.tv_item_irpl_num, "受赠".equals(item.getRemark()) ? "+" + item.getToScore() : item.getToScore());
        helper.setText(R.id.tv_item_irpl_state, item.getStateName());

        // The default color and visibility are restored on every bind. A recycled row can
        // otherwise keep the colored or hidden amount from the previous item.
        helper.setTextColor(R.id.tv_item_irpl_num, ContextCompat.getColor(mContext, R.color.textMain));
        helper.setVisible(R.id.tv_item_irpl_num, true);

        // State -1 colors the amount with textWallet4, and state 0 hides it. Every other state
        // keeps the defaults set just above.
        switch (item.getState()) {
            case -1:
                helper.setTextColor(R.id.tv_item_irpl_num, ContextCompat.getColor(mContext, R.color.textWallet4));
                break;
            case 0:
                helper.setVisible(R.id.tv_item_irpl_num, false);
                break;
        }
    }
}
