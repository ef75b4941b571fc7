/*
 * Fills one credit-score history row: record time, item title and current balance.
 */
package com.ixmelin.bh.module.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.vo.CreditScoreVo;

public class CreditScoreAdapter extends BaseQuickAdapter<CreditScoreVo.CreditScoreBean, BaseViewHolder> {

    public CreditScoreAdapter() {
        super(R.layout.dysj_item_credit_score);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditScoreVo.CreditScoreBean item) {

        // All three values are copied into the row exactly as they arrive, with no formatting or
        // conversion.
        helper.setText(R.id.tv_time, item.RecordTime)
                .setText(R.id.tv_title, item.ItemTitle)
                .setText(R.id.tv_money, item.CurrentBalance);
    }
}
