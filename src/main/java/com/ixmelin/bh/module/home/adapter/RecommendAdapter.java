/*
 * Binds recommended goods to dysj_item_home_recommend rows: image, title, a struck-through market
 * price, and a price whose format depends on goods_type.
 */
package com.ixmelin.bh.module.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.RecommendVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class RecommendAdapter extends BaseQuickAdapter<RecommendVo.ListBean, BaseRecyclerHolder> {
    public RecommendAdapter() {
        super(R.layout.dysj_item_home_recommend);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, RecommendVo.ListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_title, item.goods_name);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        tv_old_price.setText(item.goods_marketprice);
        // setFlags replaces all of the paint's flags, so anti-aliasing has to be set again
        // alongside the strike-through.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // goods_type 2 shows the raw price with the tv_price_name label beside it. Any other type
        // gets a "¥" prefix, and only type 1 also shows the coupon tag.
        helper.setText(R.id.tv_price, item.goods_type == 2 ? item.goods_price : "¥" + item.goods_price);
        helper.setVisible(R.id.tv_price_name, item.goods_type == 2);
        helper.setVisible(R.id.tv_incometicket, item.goods_type == 1);
        helper.setText(R.id.tv_incometicket, "赠券");
    }
}
