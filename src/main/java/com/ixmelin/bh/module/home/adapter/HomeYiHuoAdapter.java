/*
 * Binds a compact exchange-goods cell with only the image, the name and a price whose format
 * depends on the goods type.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.vo.GoodsYHVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class HomeYiHuoAdapter extends BaseQuickAdapter<GoodsYHVo.GoodsListBean, BaseViewHolder> {
    public HomeYiHuoAdapter() {
        super(R.layout.dysj_item_yh_goods_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsYHVo.GoodsListBean item) {
        ImageManager.load(mContext,(ImageView)helper.getView(R.id.iv_img),item.goods_image,R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name,item.goods_name);
        // Type-2 goods end in "提货券", and other goods get only the "¥" prefix. For example,
        // 50 gives "50提货券" or "¥50".
        helper.setText(R.id.tv_price,item.goods_type == 2 ? item.goods_price + "提货券" : "¥" + item.goods_price);

    }
}
