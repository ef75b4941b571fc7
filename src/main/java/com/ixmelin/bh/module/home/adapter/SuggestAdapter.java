/*
 * Binds the suggested goods on the goods details page: image, name and a promotion price.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class SuggestAdapter extends BaseQuickAdapter<GoodsDetailsVo.GoodsCommendListBean, BaseRecyclerHolder> {

    public SuggestAdapter() {
        super(R.layout.dysj_item_details_suggest);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, GoodsDetailsVo.GoodsCommendListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img), item.goods_image_url);
        helper.setText(R.id.tv_name, item.goods_name);
        // goods_type 2 puts the voucher word after the price, so 10 gives "10提货券". Any other type
        // shows "¥10".
        helper.setText(R.id.tv_price, item.goods_type == 2 ? item.goods_promotion_price + "提货券" : "¥" + item.goods_promotion_price);
    }
}
