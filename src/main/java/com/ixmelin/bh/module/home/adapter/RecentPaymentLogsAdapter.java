/*
 * Binds each payment order to an item_recent_payment_logs row in three steps: date and amount,
 * then an icon and detail line chosen by payment type, then a coloured status text chosen by order
 * status. The pay time passes through DateUtils.getFormatTimeNet and the amount through
 * StringUtil.amountFormatting before display. Unlike the recent-payment list, the detail line puts
 * a space between the account name and the number, and this adapter registers no child clicks.
 */
package com.ixmelin.bh.module.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.RecentPaymentLogsVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.wrapper.utils.DateUtils;

public class RecentPaymentLogsAdapter extends BaseQuickAdapter<RecentPaymentLogsVo.OrderListBean, BaseRecyclerHolder> {

    public RecentPaymentLogsAdapter() {
        super(R.layout.item_recent_payment_logs);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, RecentPaymentLogsVo.OrderListBean item) {
        // Both fields are written on every bind, so a recycled row never keeps an earlier order's
        // date or amount.
        helper.setText(R.id.tv_logs_date, DateUtils.getFormatTimeNet(item.getPayTime()));
        helper.setText(R.id.tv_logs_amount, StringUtil.amountFormatting(item.getOrderAmount()));

        // This switch has no case 6, unlike the recent-payment list. An order of that type, or any
        // unmatched type, shows no icon and the account name and number.
        switch (item.getPaymentType()) {
            case 1:
                helper.setImageResource(R.id.iv_logs_icon, R.mipmap.water);
                // Name "A" and number "123" give "A 123". An empty name gives just "123".
                helper.setText(R.id.tv_logs_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + " " + item.getAccountNum());
                break;
            case 2:
                helper.setImageResource(R.id.iv_logs_icon, R.mipmap.elect);
                helper.setText(R.id.tv_logs_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + " " + item.getAccountNum());
                break;
            case 3:
                helper.setImageResource(R.id.iv_logs_icon, R.mipmap.gas);
                helper.setText(R.id.tv_logs_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + " " + item.getAccountNum());
                break;
            case 4:
                helper.setImageResource(R.id.iv_logs_icon, R.mipmap.phone);
                // Phone orders keep the account-name prefix rule, but the phone takes the place of
                // the account number.
                helper.setText(R.id.tv_logs_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getPhone() : item.getAccountName() + " " + item.getPhone());
                break;
            case 5:
                helper.setImageResource(R.id.iv_logs_icon, R.mipmap.gasoline);
                helper.setText(R.id.tv_logs_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + " " + item.getAccountNum());
                break;
            default:
                // Resource id 0 clears the icon, so a recycled row does not keep another type's
                // image.
                helper.setImageResource(R.id.iv_logs_icon, 0);
                helper.setText(R.id.tv_logs_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + " " + item.getAccountNum());
                break;
        }

        // Only statuses -1, 1, 4, 11 and 16 set a colour and text. Any other status clears the
        // state text.
        switch (item.getOrderStatus()) {
            case -1:
                // Colours are resolved through ContextCompat with the adapter's mContext on each
                // bind. Status -1 and the 11/16 pair share the same red.
                helper.setTextColor(R.id.tv_logs_state, ContextCompat.getColor(mContext, R.color.textLivingRed2));
                helper.setText(R.id.tv_logs_state, "缴费失败");
                break;
            case 1:
                helper.setTextColor(R.id.tv_logs_state, ContextCompat.getColor(mContext, R.color.textLivingOrange));
                helper.setText(R.id.tv_logs_state, "缴费中");
                break;
            case 4:
                helper.setTextColor(R.id.tv_logs_state, ContextCompat.getColor(mContext, R.color.textLivingGreen));
                helper.setText(R.id.tv_logs_state, "缴费成功");
                break;
            case 11:
            // Statuses 11 and 16 fall through to one branch and show the same
            // failed-with-points-returned text.
            case 16:
                helper.setTextColor(R.id.tv_logs_state, ContextCompat.getColor(mContext, R.color.textLivingRed2));
                helper.setText(R.id.tv_logs_state, "缴费失败，积分已退回");
                break;
            default:
                helper.setText(R.id.tv_logs_state, "");
                break;
        }
    }
}
