/*
 * Binds one recommended product tile: its image, name, market price and current price, each price
 * prefixed with a yuan sign. A ticket badge appears only when goods_type is 1, and the adapter
 * adds no click handling or state of its own.
 */
package com.ixmelin.bh.module.cart.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.cart.vo.CartRecommendVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class CartRecommendAdapter extends BaseQuickAdapter<CartRecommendVo.GoodsListBean, BaseRecyclerHolder> {

    public CartRecommendAdapter() {
        super(R.layout.dysj_item_home_recommend);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CartRecommendVo.GoodsListBean item) {
        ImageView iv_good = (ImageView) helper.getView(R.id.iv_good);
        ImageManager.load(mContext, iv_good, item.goods_image);
        helper.setText(R.id.tv_title, item.goods_name);
        helper.setText(R.id.tv_old_price, "¥" + item.goods_marketprice);
        helper.setText(R.id.tv_price, "¥" + item.goods_price);
        helper.setVisible(R.id.tv_incometicket, item.goods_type == 1);
    }
}
