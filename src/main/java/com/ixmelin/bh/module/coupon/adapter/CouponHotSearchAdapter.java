/*
 * Adapter that shows each hot search term, as given, in its row's tv_search view.
 */
package com.ixmelin.bh.module.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;

/**
 * 热门搜索
 */
public class CouponHotSearchAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {

    public CouponHotSearchAdapter() {
        super(R.layout.dysj_item_coupon_hot_search);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, String item) {
        holder.setText(R.id.tv_search, item);
    }
}
