/*
 * Binds one CouponJDVo goods entry into a list row: image with placeholder, price, name,
 * crossed-out original price and estimated reward text. When couponAmount is non-empty it also
 * shows the coupon badge with its amount.
 */
package com.ixmelin.bh.module.coupon.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.wrapper.core.manager.ImageManager;

/**
 * 优惠券 - 京东/淘宝类
 */
public class CouponJDAdapter extends BaseQuickAdapter<CouponJDVo.GoodsListBean, BaseRecyclerHolder> {

    public CouponJDAdapter() {
        super(R.layout.dysj_item_goods_jd);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, CouponJDVo.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_good), item.imgUrl, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        holder.setText(R.id.tv_price, "¥" + item.mobliePrice);
        holder.setText(R.id.tv_name, item.productName);

        TextView originPrice = holder.getView(R.id.tv_old_price);
        originPrice.setText(item.mobilePriceOri);
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        // e.g. ticket 5 gives 预计得5抵用券.
        holder.setText(R.id.tv_estimate, String.format("预计得%s抵用券", item.ticket));

        // The badge shows only for a non-empty couponAmount; otherwise it is made invisible but
        // keeps its space, and its amount text is not touched.
        holder.setVisible(R.id.ll_coupon_get, !TextUtils.isEmpty(item.couponAmount));
        if (!TextUtils.isEmpty(item.couponAmount)) {
            //满200减50元
            if (item.couponAmount.contains("满")) {
                //得到减元
                String coupon = item.couponAmount.substring(item.couponAmount.lastIndexOf("减") + 1, item.couponAmount.lastIndexOf("元"));
                holder.setText(R.id.tv_coupon_num, coupon);
            } else {
                holder.setText(R.id.tv_coupon_num, DoubleUtil.getDistance(item.couponAmount));
            }
        }
    }
}
