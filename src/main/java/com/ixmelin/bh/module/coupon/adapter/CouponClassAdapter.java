/*
 * Adapter for a list of coupon categories: each row shows coupon_name and is marked selected when
 * is_select is true.
 */
package com.ixmelin.bh.module.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.coupon.vo.CouponClassVo;

/**
 * 优惠券分类
 */
public class CouponClassAdapter extends BaseQuickAdapter<CouponClassVo.ClassListBean.SelfClassBean, BaseRecyclerHolder> {

    public CouponClassAdapter() {
        super(R.layout.dysj_item_find_class);
    }


    @Override
    protected void convert(BaseRecyclerHolder holder, CouponClassVo.ClassListBean.SelfClassBean item) {
        holder.setText(R.id.tv_name, item.coupon_name);
        // Selected state lets state-dependent styling in the item layout show which category is
        // chosen.
        holder.getView(R.id.tv_name).setSelected(item.is_select);
    }
}
