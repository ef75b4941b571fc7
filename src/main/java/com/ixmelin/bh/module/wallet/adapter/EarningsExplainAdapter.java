/*
 * Shows one earnings-explanation article per row, as a question line above its answer. Both come
 * straight from the article bean.
 */
package com.ixmelin.bh.module.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.EarningsExplainVo;

public class EarningsExplainAdapter extends BaseQuickAdapter<EarningsExplainVo.ArticleBean, BaseRecyclerHolder> {
    public EarningsExplainAdapter() {
        super(R.layout.dysj_item_earnings_explain);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, EarningsExplainVo.ArticleBean item) {
        // The question and answer go into separate TextViews of the same row layout.
        helper.setText(R.id.tv_item_earnings_explain_q, item.getExplain_q());
        helper.setText(R.id.tv_item_earnings_explain_a, item.getExplain_a());
    }
}
