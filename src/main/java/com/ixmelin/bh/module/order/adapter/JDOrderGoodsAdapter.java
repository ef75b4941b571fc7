/*
 * Binds one goods line of a JDOrderAdapter row: picture, name, price prefixed with ¥, and
 * quantity.
 */
package com.ixmelin.bh.module.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.JDOrderVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class JDOrderGoodsAdapter extends BaseQuickAdapter<JDOrderVo.OrderListBean.GoodsListBean, BaseRecyclerHolder> {


    public JDOrderGoodsAdapter() {
        super(R.layout.dysj_item_tb_order_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, JDOrderVo.OrderListBean.GoodsListBean item) {
        // The same drawable is given for both drawable arguments of this overload.
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_pic, R.drawable.ic_placeholder_jd, R.drawable.ic_placeholder_jd);
        helper.setText(R.id.tv_good_name, item.goods_name);
        helper.setText(R.id.tv_price, "¥" + item.goods_price);
        // goods_num is formatted with %s, so a value of any type prints through its string form
        // without a format mismatch.
        helper.setText(R.id.tv_goods_count, String.format("数量: %s", item.goods_num));
    }
}
