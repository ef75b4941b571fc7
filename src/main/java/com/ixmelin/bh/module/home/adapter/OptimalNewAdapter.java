/*
 * Binds a recommended-goods row with the image, name and reason, plus an optional title badge
 * split over two text views.
 */
package com.ixmelin.bh.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.OptimalNewVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class OptimalNewAdapter extends BaseQuickAdapter<OptimalNewVo.GoodsListBean, BaseRecyclerHolder> {
    public OptimalNewAdapter() {
        super(R.layout.dysj_item_optimal_new);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, OptimalNewVo.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_goods), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name, item.goods_name);
        helper.setText(R.id.tv_content, item.push_reason);
        // The badge shows only for a title of exactly four characters, split two and two. For
        // example, "ABCD" shows "AB" and "CD". Any other length, or an empty title, makes rl_title
        // INVISIBLE.
        if(!TextUtils.isEmpty(item.title)&&item.title.length()==4){
            helper.setVisible(R.id.rl_title,true);
            helper.setText(R.id.tv_title1, item.title.substring(0,2));
            helper.setText(R.id.tv_title2, item.title.substring(2));
        }else{
            helper.setVisible(R.id.rl_title,false);
        }
    }
}
