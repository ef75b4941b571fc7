/*
 * Fills credit-bill rows through BaseQuickAdapter's convert callback. It reformats the stored due
 * date for display and turns the numeric State into a text label.
 */
package com.ixmelin.bh.module.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.vo.CreditBillVo;
import com.ixmelin.wrapper.utils.DateUtils;

/**
 * One row per credit bill: its amount, its due date (the day alone) and its state.
 */
public class CreditBillAdapter extends BaseQuickAdapter<CreditBillVo.CreditBillBean, BaseViewHolder> {
    public CreditBillAdapter() {
        super(R.layout.dysj_item_credit_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBillVo.CreditBillBean item) {
        // The due date must parse with the "yyyy-MM-dd HH:mm:ss" pattern and is shown as
        // DateUtils.YEAR_MONTH_DAY. State 1 shows repaid, 2 shows refused, and every other value,
        // 0 included, shows awaiting repayment.
        helper.setText(R.id.tv_money, item.Amount)
                .setText(R.id.tv_time, "还款日：" + DateUtils.getFormatTime("yyyy-MM-dd HH:mm:ss", DateUtils.YEAR_MONTH_DAY, item.DueDate))
                .setText(R.id.tv_state, 1 == item.State ? "已还" : 2 == item.State ? "拒收" : "待还");
    }
}
