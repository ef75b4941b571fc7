/*
 * Binds each goods line of a TBOrderVo order into one row of the dysj_item_tb_order_goods layout.
 * The picture loads through ImageManager, using the same placeholder while loading and on error,
 * and the name, a ¥-prefixed final price and a quantity label fill the text views.
 */
package com.ixmelin.bh.module.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.TBOrderVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class TBOrderGoodsAdapter extends BaseQuickAdapter<TBOrderVo.OrderListBean.GoodsListBean, BaseRecyclerHolder> {

    public TBOrderGoodsAdapter() {
        super(R.layout.dysj_item_tb_order_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, TBOrderVo.OrderListBean.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_good), item.pict_url, R.drawable.ic_placeholder_tb, R.drawable.ic_placeholder_tb);
        holder.setText(R.id.tv_good_name, item.name);
        holder.setText(R.id.tv_price, "¥" + item.zk_final_price);
        holder.setText(R.id.tv_goods_count, String.format("数量: %s", item.quantity));
    }

}
