/*
 * Binds store coupons into rows showing store avatar, amount, spending threshold, store name and
 * validity range. voucher_state 1 marks a usable coupon: its texts are enabled and a use button
 * opens the issuing store through StoreActivity.getIntent. Any other state disables the texts,
 * hides the button and shows a status icon whose enabled state separates state 2 from the rest.
 */
package com.ixmelin.bh.module.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.CouponVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class CouponAdapter extends BaseQuickAdapter<CouponVo.VoucherListBean, BaseRecyclerHolder> {

    public CouponAdapter() {
        super(R.layout.dysj_item_my_coupon);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, final CouponVo.VoucherListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_store), item.store_avatar, R.drawable.dysj_default_icon, R.drawable.dysj_default_icon);
        helper.setText(R.id.tv_price, "¥" + item.voucher_t_price);
        // The threshold text puts voucher_t_limit first and voucher_t_price second, e.g. a limit
        // of 100 and a price of 10 give "满100减10".
        helper.setText(R.id.tv_limit, String.format("满%s减%s", item.voucher_t_limit, item.voucher_t_price));
        helper.setText(R.id.tv_store, item.store_name);
        helper.setText(R.id.tv_time, String.format("使用期限: %s-%s", item.voucher_t_start_date, item.voucher_t_end_date));
        // Both branches set every toggled view because holders are recycled, so a row must undo
        // whatever the previous coupon left on it.
        if (item.voucher_state == 1) {
            helper.setVisible(R.id.btn_use, true);
            helper.getView(R.id.tv_price).setEnabled(true);
            helper.getView(R.id.tv_limit).setEnabled(true);
            helper.getView(R.id.tv_store).setEnabled(true);
            helper.getView(R.id.tv_time).setEnabled(true);
            helper.getView(R.id.rl_item).setEnabled(true);
            helper.setGone(R.id.iv_status, false);
            // A new listener per bind captures this row's final item, so the button opens the
            // store of the coupon now shown.
            helper.setClickListener(R.id.btn_use, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(StoreActivity.getIntent(mContext, item.store_id));
                }
            });
        } else {
            helper.getView(R.id.tv_price).setEnabled(false);
            helper.getView(R.id.tv_limit).setEnabled(false);
            helper.getView(R.id.tv_store).setEnabled(false);
            helper.getView(R.id.tv_time).setEnabled(false);
            helper.getView(R.id.rl_item).setEnabled(false);
            helper.setVisible(R.id.iv_status, true);
            helper.setGone(R.id.btn_use, false);
            helper.getView(R.id.iv_status).setEnabled(item.voucher_state == 2);
        }
    }

}
