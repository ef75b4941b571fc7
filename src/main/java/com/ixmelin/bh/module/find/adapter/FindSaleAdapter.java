/*
 * Fills one sale cell from a FindVo.GoodsListBean. The image loads through ImageManager with the
 * same placeholder passed for both drawable arguments, then the name and the yuan-prefixed price
 * are set.
 */
package com.ixmelin.bh.module.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.find.vo.FindVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class FindSaleAdapter extends BaseQuickAdapter<FindVo.GoodsListBean, BaseRecyclerHolder> {

    public FindSaleAdapter() {
        super(R.layout.dysj_item_find_sale);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, FindVo.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name, item.goods_name);
        helper.setText(R.id.tv_price, "¥" + item.goods_price);
    }
}
