/*
 * Binds each recent-payment entry to an item_recent_payment row. It first registers child clicks
 * on the row body and on the delete control, then picks a label, an icon and a detail line by
 * payment type. Types 1, 2, 3 and 5 share one name-plus-number rule for the detail line, type 4
 * shows the phone, and type 6 shows only the account number.
 */
package com.ixmelin.bh.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.RecentPaymentVo;
import com.ixmelin.bh.utils.StringUtil;

public class RecentPaymentAdapter extends BaseQuickAdapter<RecentPaymentVo.PaymentListBean, BaseRecyclerHolder> {

    public RecentPaymentAdapter() {
        super(R.layout.item_recent_payment);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, RecentPaymentVo.PaymentListBean item) {
        // Both ids are registered, so taps on the row body and on the delete control reach this
        // adapter's child-click listener rather than its item-click listener.
        helper.addOnClickListener(R.id.ll_item_recent);
        helper.addOnClickListener(R.id.tv_recent_delete);

        // Types outside 1 to 6 match no case, so this call leaves the label, the icon and the
        // detail text as they were.
        switch (item.getPaymentType()) {
            case 1:
                helper.setText(R.id.tv_type, "水费");
                helper.setImageResource(R.id.iv_icon, R.mipmap.water);
                // An empty account name gives the bare account number. Otherwise the name and
                // number are joined with no separator, so name "A" and number "123" give "A123".
                helper.setText(R.id.tv_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + item.getAccountNum());
                break;
            case 2:
                helper.setText(R.id.tv_type, "电费");
                helper.setImageResource(R.id.iv_icon, R.mipmap.elect);
                helper.setText(R.id.tv_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + item.getAccountNum());
                break;
            case 3:
                helper.setText(R.id.tv_type, "燃气费");
                helper.setImageResource(R.id.iv_icon, R.mipmap.gas);
                helper.setText(R.id.tv_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + item.getAccountNum());
                break;
            case 4:
                helper.setText(R.id.tv_type, "话费");
                helper.setImageResource(R.id.iv_icon, R.mipmap.phone);
                // Phone entries ignore the account name and number and show only the phone.
                helper.setText(R.id.tv_telephone_charge_info, item.getPhone());
                break;
            case 5:
                helper.setText(R.id.tv_type, "油卡");
                helper.setImageResource(R.id.iv_icon, R.mipmap.gasoline);
                helper.setText(R.id.tv_telephone_charge_info, StringUtil.isEmpty(item.getAccountName()) ? item.getAccountNum() : item.getAccountName() + item.getAccountNum());
                break;
            case 6:
                helper.setText(R.id.tv_type, "联名卡");
                helper.setImageResource(R.id.iv_icon, R.mipmap.card);
                // Type 6 ignores the account name entirely.
                helper.setText(R.id.tv_telephone_charge_info, item.getAccountNum());
                break;
        }
    }
}
