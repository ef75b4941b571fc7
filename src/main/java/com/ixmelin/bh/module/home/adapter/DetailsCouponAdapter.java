/*
 * Binds voucher cards on a goods detail page: the store avatar, the price with a ¥ prefix, a
 * limit-and-price line, the store name and the validity range. It shows either a collect button or
 * a use button depending on voucher_state.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class DetailsCouponAdapter extends BaseQuickAdapter<GoodsDetailsVo.VoucherBean, BaseRecyclerHolder> {

    public DetailsCouponAdapter() {
        super(R.layout.dysj_item_coupon);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsDetailsVo.VoucherBean item) {
        // These calls register the two buttons as child-click targets of the adapter. The host
        // handles taps through BaseQuickAdapter's item-child click listener and tells the buttons
        // apart by view id.
        holder.addOnClickListener(R.id.btn_collect);
        holder.addOnClickListener(R.id.btn_use);
        ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_store), item.store_avatar
                , R.drawable.dysj_default_icon, R.drawable.dysj_default_icon);
        holder.setText(R.id.tv_price, "¥" + item.voucher_t_price);
        // The limit goes into the first %s and the price into the second.
        holder.setText(R.id.tv_limit, String.format("满%s减%s", item.voucher_t_limit, item.voucher_t_price));
        holder.setText(R.id.tv_store, item.store_name);
        holder.setText(R.id.tv_time, String.format("使用期限: %s-%s", item.voucher_t_start_date, item.voucher_t_end_date));
        // true shows iv_get and btn_use and hides btn_collect, and false does the reverse, so
        // exactly one of the two buttons is visible.
        if (item.voucher_state) {
            holder.setVisible(R.id.iv_get, true);
            holder.setVisible(R.id.btn_collect, false);
            holder.setVisible(R.id.btn_use, true);
        } else {
            holder.setVisible(R.id.iv_get, false);
            holder.setVisible(R.id.btn_collect, true);
            holder.setVisible(R.id.btn_use, false);
        }
    }

}
