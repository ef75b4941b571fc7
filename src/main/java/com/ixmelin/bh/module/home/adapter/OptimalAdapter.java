/*
 * Binds a recommended-goods row with the image, the name, the reason for recommending it, and the
 * like count.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.OptimalVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class OptimalAdapter extends BaseQuickAdapter<OptimalVo.GoodsListBean, BaseRecyclerHolder> {
    public OptimalAdapter() {
        super(R.layout.dysj_item_optimal);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, OptimalVo.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_goods), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name, item.goods_name);
        helper.setText(R.id.tv_content, item.push_reason);
        // %d needs up_count to be an integral value, or String.format throws
        // IllegalFormatConversionException. For example, 12 gives "12人点赞".
        helper.setText(R.id.tv_count, String.format("%d人点赞", item.up_count));
    }
}
