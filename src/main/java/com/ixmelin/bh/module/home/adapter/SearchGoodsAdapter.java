/*
 * Shows one store's goods inside the horizontal strip that ShopSearchAdapter builds, binding only
 * each item's image.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.ShopSearchVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class SearchGoodsAdapter extends BaseQuickAdapter<ShopSearchVo.StoreListBean.GoodsListBean, BaseRecyclerHolder> {
    public SearchGoodsAdapter() {
        super(R.layout.dysj_item_search_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ShopSearchVo.StoreListBean.GoodsListBean item) {
        // Only the image is bound, and taps on it go to the listener that ShopSearchAdapter
        // attaches to this adapter.
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img), item.goods_image, R.drawable.ic_placeholder_1);
    }
}
