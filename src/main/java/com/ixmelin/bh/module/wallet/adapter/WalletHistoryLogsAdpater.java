package com.ixmelin.bh.module.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.HistoryLogsVo;
import com.ixmelin.bh.utils.StringUtil;

/**
 * 交易记录
 *
 */
public class WalletHistoryLogsAdpater extends BaseQuickAdapter<HistoryLogsVo.ListBean, BaseRecyclerHolder> {

    public WalletHistoryLogsAdpater() {
        super(R.layout.dysj_item_wallet_deal_logs);
    }


    /**
     * The year header is shown only when this item's year differs from the previous item's year
     * in the list. The first item in the list always shows it.
     */
    @Override
    protected void convert(BaseRecyclerHolder helper, HistoryLogsVo.ListBean item) {
        int position = helper.getLayoutPosition();
        if (position <= 0 || getData().get(position - 1).getYear() != item.getYear()) {
            helper.setVisible(R.id.tv_item_history_logs_years, true);
            helper.setText(R.id.tv_item_history_logs_years, item.getYear() + "");
        } else {
            helper.setVisible(R.id.tv_item_history_logs_years, false);
        }

        // Months are zero-padded to two digits, so 3 becomes "03月" and 12 stays "12月".
        helper.setText(R.id.tv_item_history_logs_month, item.getMonth() > 9 ? item.getMonth() + "月" : "0" + item.getMonth() + "月");
        helper.setText(R.id.tv_item_history_logs_total, StringUtil.amountFormatting(item.getProfit()));

    }
}
