/*
 * Lists vouchers on the order confirmation screen, each with store avatar, amount, spend
 * threshold, store name and validity dates. The voucher whose id matches the one given to setUseId
 * is marked as currently in use and loses its use button. Every other voucher shows the use
 * button, and taps on it go to the adapter's child-click listener.
 */
package com.ixmelin.bh.module.cart.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.cart.vo.ConfirmCouponVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class ConfirmCouponAdapter extends BaseQuickAdapter<ConfirmCouponVo.ListBean, BaseRecyclerHolder> {

    /**
     * Id of the voucher applied now. While it is null no row matches, so every row shows the use
     * button; call setUseId before binding, or refresh afterwards.
     */
    private String useId;

    public ConfirmCouponAdapter() {
        super(R.layout.dysj_item_coupon);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ConfirmCouponVo.ListBean item) {
        helper.addOnClickListener(R.id.btn_use);
        helper.addOnClickListener(R.id.btn_collect);
        ImageView iv_store = (ImageView) helper.getView(R.id.iv_store);
        ImageManager.load(
                mContext,
                iv_store,
                item.store_avatar,
                R.drawable.dysj_default_icon,
                R.drawable.dysj_default_icon
        );
        helper.setText(R.id.tv_price, "¥" + item.voucher_price);
        helper.setText(R.id.tv_limit, String.format("满%s减%s", item.voucher_limit, item.voucher_price));
        helper.setText(R.id.tv_store, item.store_name);
        helper.setText(R.id.tv_time, String.format("使用期限: %s-%s", item.voucher_start_date, item.voucher_end_date));
        if (item.voucher_id.equals(useId)){
            helper.setText(R.id.btn_collect, "当前使用");
            helper.setVisible(R.id.btn_collect, true);
            helper.setVisible(R.id.btn_use, false);
        }else {
            helper.setVisible(R.id.btn_collect, false);
            helper.setVisible(R.id.btn_use, true);
        }
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }
}
