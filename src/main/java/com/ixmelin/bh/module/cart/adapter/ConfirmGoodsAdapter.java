/*
 * Binds one product line inside a store's section of the order confirmation screen: name,
 * quantity, optional spec line, price and image.
 */
package com.ixmelin.bh.module.cart.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.cart.vo.ConfirmOrderVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class ConfirmGoodsAdapter extends BaseQuickAdapter<ConfirmOrderVo.StoreListBean.GoodsListBean, BaseRecyclerHolder> {

    /**
     * A goods_type of 2 makes every row of this adapter show the price without the yuan sign and
     * reveal the separate price label.
     */
    private int goods_type;

    public ConfirmGoodsAdapter(int goods_type) {
        super(R.layout.dysj_item_confirm_goods);
        this.goods_type = goods_type;
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ConfirmOrderVo.StoreListBean.GoodsListBean item) {
        helper.setText(R.id.tv_good_name, item.goods_name);
        helper.setText(R.id.tv_goods_count, String.format("数量: %s", item.goods_num));
        // Rows with no spec hide the spec line entirely, so it takes no space.
        if (!TextUtils.isEmpty(item.goods_spec)) {
            helper.setText(R.id.tv_spec, String.format("规格: %s", item.goods_spec));
            helper.setVisible(R.id.tv_spec, true);
        } else {
            helper.setGone(R.id.tv_spec, false);
        }
        helper.setText(R.id.tv_price, goods_type == 2 ? item.goods_price : "¥" + item.goods_price);
        helper.setVisible(R.id.tv_price_name, goods_type == 2);
        ImageView iv_good = (ImageView) helper.getView(R.id.iv_good);
        ImageManager.load(mContext, iv_good, item.goods_image);
    }
}
