/*
 * Binds one goods entry of a platform coupon into a grid cell: image, name, price and a
 * crossed-out market price.
 */
package com.ixmelin.bh.module.coupon.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.coupon.vo.CouponPlatformVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

/**
 * 优惠券商品
 */
public class CouponGoodsAdapter extends BaseQuickAdapter<CouponPlatformVo.CouponListBean.GoodsListBean, BaseRecyclerHolder> {

    public CouponGoodsAdapter() {
        super(R.layout.dysj_item_coupon_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, CouponPlatformVo.CouponListBean.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_img), item.goods_image);
        holder.setText(R.id.tv_name, item.goods_name);
        // Prefixes the currency sign, e.g. goods_price 99.00 shows as ¥99.00.
        holder.setText(R.id.tv_price, String.format("¥%s", item.goods_price));

        TextView oldPrice = holder.getView(R.id.tv_old_price);
        oldPrice.setText("¥" + item.goods_marketprice);
        // Replaces the paint's flags with strike-through plus anti-alias, which draws a line
        // through the market price.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
    }
}
