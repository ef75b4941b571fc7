/*
 * Renders recommended goods as rows of the dysj_item_recommend layout, with the product image,
 * name and a price whose wording depends on goods_type.
 */
package com.ixmelin.bh.module.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class RecommendAdapter extends BaseQuickAdapter<StoreVo.GoodsRocommonedBean, BaseRecyclerHolder> {


    public RecommendAdapter() {
        super(R.layout.dysj_item_recommend);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreVo.GoodsRocommonedBean item) {
        // While the image loads, and if it fails, the same placeholder drawable is shown.
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name,item.goods_name);
        helper.setText(R.id.tv_price,String.format("¥%s",item.goods_price));
        // This call runs after the previous one, so its text is what tv_price ends up showing:
        // goods_type 2 gives the price followed by 提货券 with no ¥ sign, e.g. 99 becomes 99提货券, and
        // any other type gives ¥99.
        helper.setText(R.id.tv_price, item.goods_type == 2 ? item.goods_price+"提货券" : "¥"+item.goods_price);
    }
}
