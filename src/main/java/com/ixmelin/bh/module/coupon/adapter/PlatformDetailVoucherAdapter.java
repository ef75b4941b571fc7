/*
 * Shows each voucher of a goods detail as one line giving its spending threshold and discount.
 */
package com.ixmelin.bh.module.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.coupon.vo.PlatformDetailVo;

/**
 * 平台详情 优惠券列表
 */
public class PlatformDetailVoucherAdapter extends BaseQuickAdapter<PlatformDetailVo.GoodsInfoBean.VoucherBean, BaseRecyclerHolder> {

    public PlatformDetailVoucherAdapter() {
        super(R.layout.dysj_item_goods_voucher);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, PlatformDetailVo.GoodsInfoBean.VoucherBean item) {
        // e.g. voucher_t_limit 200 and voucher_t_price 30 show 满200减30.
        holder.setText(R.id.tv_voucher, String.format("满%s减%s", item.voucher_t_limit, item.voucher_t_price));
    }
}
