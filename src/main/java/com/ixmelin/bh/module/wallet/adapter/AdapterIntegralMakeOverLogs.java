/*
 * Fills one withdrawal-log row. Two numeric codes become fixed Chinese labels: CheckState becomes
 * the review status and DrawType the source wallet. Those labels are written with the amount and
 * apply date into the row layout.
 */
package com.ixmelin.bh.module.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.wallet.vo.AccountWithDrawVo;

public class AdapterIntegralMakeOverLogs extends BaseQuickAdapter<AccountWithDrawVo.WitdhDrawBean, BaseRecyclerHolder> {
    public AdapterIntegralMakeOverLogs() {
        super(R.layout.adapter_person_integral_make_over_logs);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, AccountWithDrawVo.WitdhDrawBean item) {

        // CheckState 0, 1 and 2 map to pending review, approved and rejected. Any other value
        // leaves status null, and that null is passed on to setText.
        String status = null;
        if (item.CheckState == 0) {
            status = "待审核";
        } else if (item.CheckState == 1) {
            status = "通过";
        } else if (item.CheckState == 2) {
            status = "驳回";
        }
        // DrawType 0 to 3 map to personal points, subscription funds, payment for goods and
        // refund. There is no default case, so an unknown code leaves wallet null.
        String wallet = null;
        switch (item.DrawType) {
            case 0:
                wallet = "个人积分";
                break;
            case 1:
                wallet = "认筹金";
                break;
            case 2:
                wallet = "货款";
                break;
            case 3:
                wallet = "退款";
                break;
        }
        // The same status label is written into two views, txt_CheckState and txt_state.
        helper.setText(R.id.txt_DrawType, wallet)
                .setText(R.id.txt_Amount, item.Amount)
                .setText(R.id.txt_CheckState, status)
                .setText(R.id.txt_state, status)
                .setText(R.id.txt_ApplyDate, item.ApplyDate);
    }
}
