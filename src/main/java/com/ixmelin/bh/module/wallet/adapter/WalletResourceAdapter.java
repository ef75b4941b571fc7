/*
 * Binds invite or registration resources to one row layout whose content depends on a type fixed
 * at construction. Type 1 shows only the code. Type 2 shows the shop icon, name, pay time, masked
 * phone, payment-kind label and code. Any other type binds nothing, so the row keeps whatever the
 * layout or a recycled holder already shows.
 */
package com.ixmelin.bh.module.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.vo.WalletResourceUnusedVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.utils.DateUtils;

/**
 * 我的钱包-注册资源列表
 */
public class WalletResourceAdapter extends BaseQuickAdapter<WalletResourceUnusedVo.InviteListBean, BaseViewHolder> {

    /**
     * 1 for the code-only view, 2 for the used-resource detail view.
     */
    private int type;

    public WalletResourceAdapter(int type) {
        super(R.layout.dysj_item_wallet_resource);
        this.type=type;
    }


    @Override
    protected void convert(BaseViewHolder helper, WalletResourceUnusedVo.InviteListBean item) {
        // setGone removes the usage block from layout entirely, whereas type 2 uses setVisible,
        // which hides the source text but keeps its space.
        if (type == 1) {
            helper.setGone(R.id.tv_item_wru_source, true).setGone(R.id.ll_item_wru_use, false)
                    .setText(R.id.tv_item_wru_source, item.getCode());
        }else if (type==2){
            helper.setVisible(R.id.ll_item_wru_use, true).setVisible(R.id.tv_item_wru_source, false);

            // An empty picture URL falls back to the placeholder drawable, so reused rows do not
            // show a stale shop image.
            if (!StringUtil.isEmpty(item.getShopPic())) {
                ImageManager.load(mContext, (ImageView) helper.getView(R.id.sriv_item_wru_icon), item.getShopPic(), R.drawable.ic_placeholder_1, -1);
            } else {
                helper.setImageResource(R.id.sriv_item_wru_icon, R.drawable.ic_placeholder_1);
            }
            // phone is shown masked: first 3 and last 4 digits
            helper.setText(R.id.tv_item_wru_name, item.getShopTitle()).setText(R.id.tv_item_wru_date, DateUtils.getFormatTimeNet(item.getPayTime(),"yyyy-MM-dd'T'HH:mm:ss","yyyy.MM.dd HH:mm"))
                    .setText(R.id.tv_item_wru_mobile, item.getPhone() != null && item.getPhone().length() >= 11
                            ? String.format("%s****%s",item.getPhone().substring(0, 3),item.getPhone().substring(7, 11)) : item.getPhone())
                    .setText(R.id.tv_item_wru_remark,item.getOrderType()==0?"#现金支付#":"#平台代付#")
                    .setText(R.id.tv_item_wru_code, item.getCode());
        }
    }
}
