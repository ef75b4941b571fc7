/*
 * Renders one goods row: the image with a placeholder, the name, the price with a yuan sign in
 * front, and a badge chosen by type. tv_detail is registered as a child click so that the hosting
 * activity decides what a tap does.
 */
package com.ixmelin.bh.module.find.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.find.vo.FindGoodsVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class FindGoodsAdapter extends BaseQuickAdapter<FindGoodsVo.GoodsListBean, BaseRecyclerHolder> {

    public FindGoodsAdapter() {
        super(R.layout.dysj_item_find_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, FindGoodsVo.GoodsListBean item) {
        // Hides the divider only for the first row, so lines appear between rows but not above the
        // top one.
        helper.setVisible(R.id.ll_line, getData().indexOf(item) != 0);
        helper.addOnClickListener(R.id.tv_detail);
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_title, item.goods_name);
        helper.setText(R.id.tv_price, "¥" + item.goods_price);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_type);
        // Type 0 hides the badge, while types 1 and 2 show it, each with its own drawable.
        if (item.type == 0) {
            imageView.setVisibility(View.GONE);
        } else if (item.type == 1) {
            imageView.setImageResource(R.drawable.dysj_taobao_icon);
            imageView.setVisibility(View.VISIBLE);
        } else if (item.type == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.dysj_jingdong_icon);
        }
    }
}
