/*
 * Binds one goods line inside an OrderAdapter row: name, quantity, optional spec, price and
 * picture.
 */
package com.ixmelin.bh.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.OrderVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderVo.OrderListBean.ExtendOrderGoodsBean, BaseRecyclerHolder> {


    public OrderGoodsAdapter() {
        super(R.layout.dysj_item_order_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, OrderVo.OrderListBean.ExtendOrderGoodsBean item) {
        helper.setText(R.id.tv_good_name, item.goods_name);
        helper.setText(R.id.tv_goods_count, String.format("数量: %s", item.goods_num));
        TextView tvSpec = helper.getView(R.id.tv_spec);
        // When goods_spec is null or empty, the spec line is removed from layout with GONE, not
        // just hidden, and its text is emptied.
        tvSpec.setVisibility(TextUtils.isEmpty(item.goods_spec) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_spec, TextUtils.isEmpty(item.goods_spec) ? "" :  String.format("规格: %s", item.goods_spec));
        // goods_type 2 gives a voucher price such as "12提货券" for 12; every other type gives "¥12".
        helper.setText(R.id.tv_price, item.goods_type == 2 ? item.goods_price + "提货券" :  "¥" + item.goods_price);


        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image_url);
    }
}
