/*
 * Renders coupon rows of the dysj_item_coupon layout, with the store avatar, value, threshold,
 * store name and validity period. Collect and use buttons are toggled by voucher_state.
 */
package com.ixmelin.bh.module.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreCouponVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class StoreCouponAdapter extends BaseQuickAdapter<StoreCouponVo.VoucherListBean, BaseRecyclerHolder> {

    public StoreCouponAdapter() {
        super(R.layout.dysj_item_coupon);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreCouponVo.VoucherListBean item) {
        // Registering both buttons routes their taps to the base adapter's child-click listener,
        // which the host sets up to handle collecting or using the coupon.
        helper.addOnClickListener(R.id.btn_collect);
        helper.addOnClickListener(R.id.btn_use);
        // Coupons fall back to a store icon rather than the goods placeholder used by the other
        // adapters.
        ImageManager.load(mContext,(ImageView)helper.getView(R.id.iv_store),item.store_avatar, R.drawable.dysj_default_icon, R.drawable.dysj_default_icon);
        helper.setText(R.id.tv_price,"¥"+item.voucher_t_price);
        helper.setText(R.id.tv_limit,String.format("满%s减%s",item.voucher_t_limit,item.voucher_t_price));
        helper.setText(R.id.tv_store,item.store_name);
        // Start and end dates are joined with a hyphen, e.g. 使用期限: A-B, exactly as the fields hold
        // them, with no formatting.
        helper.setText(R.id.tv_time,String.format("使用期限: %s-%s",item.voucher_t_start_date,item.voucher_t_end_date));
        // Both states set the visibility of all three views, so a recycled row never keeps the
        // previous coupon's state.
        if (item.voucher_state){ //已领取
            helper.setVisible(R.id.iv_get,true);
            helper.setVisible(R.id.btn_collect,false);
            helper.setVisible(R.id.btn_use,true);
        } else {
            helper.setVisible(R.id.iv_get,false);
            helper.setVisible(R.id.btn_collect,true);
            helper.setVisible(R.id.btn_use,false);
        }

    }
}
