/*
 * Draws one progress-bar row per day of annualized return. Each bar's length is that day's rate
 * scaled against a maximum that the owner supplies through setMax. Yesterday's bar gets a
 * different color from the rest.
 */
package com.ixmelin.bh.module.wallet.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.AnnualizedReturnsVo;
import com.ixmelin.bh.widget.ProfitProgerssBar;
import com.ixmelin.wrapper.utils.DateUtils;

public class AnnualizedReturnsAdapter extends BaseQuickAdapter<AnnualizedReturnsVo.ListBean, BaseRecyclerHolder> {
    /**
     * Denominator for bar lengths. It stays 0.0 until setMax runs. Dividing by 0.0 gives Infinity,
     * which the int cast turns into Integer.MAX_VALUE; a 0 rate over 0 gives NaN, which becomes 0.
     */
    private double max;

    public AnnualizedReturnsAdapter() {
        super(R.layout.dysj_item_annualized_returns);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, AnnualizedReturnsVo.ListBean item) {
        ProfitProgerssBar bar = helper.getView(R.id.mProfitProgerssBar);
        // Yesterday's entry is highlighted with the earnings color
        if (DateUtils.getFormatTime(System.currentTimeMillis() - 86400000L).equals(DateUtils.getFormatTimeNet(item.getStatDate(), "yyyy-MM-dd"))) {
            // The bar percentage is rate / max * 100, truncated to an int. For example, a rate of
            // 3.2 with a max of 4.0 gives 80.
            bar.init(DateUtils.getFormatTimeNet(item.getStatDate(), "yyyy-MM-dd"), item.getRate() + "%", (int) (Double.valueOf(item.getRate()) / max * 100), ContextCompat.getColor(mContext, R.color.colorWalletEarnings));
        } else {
            bar.init(DateUtils.getFormatTimeNet(item.getStatDate(), "yyyy-MM-dd"), item.getRate() + "%", (int) (Double.valueOf(item.getRate()) / max * 100), ContextCompat.getColor(mContext, R.color.colorPressed));
        }
    }

    /**
     * Only stores the value and triggers no redraw. Call it before rows are bound, or refresh the
     * list afterwards.
     */
    public void setMax(double max) {
        this.max = max;
    }

}
