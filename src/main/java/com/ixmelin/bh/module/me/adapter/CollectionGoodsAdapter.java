/*
 * Binds favourited goods into rows with an image, name and price, a selection icon shown only in
 * select mode, and an overlay for goods whose goods_state is false. Selection lives on each bean's
 * is_select, while setSelect sets the adapter-wide mode that convert reads.
 */
package com.ixmelin.bh.module.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.me.vo.CollectionGoodsVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class CollectionGoodsAdapter extends BaseQuickAdapter<CollectionGoodsVo.GoodsListBean, BaseRecyclerHolder> {

    private boolean isSelect;

    public CollectionGoodsAdapter() {
        super(R.layout.dysj_item_collection_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CollectionGoodsVo.GoodsListBean item) {
        helper.addOnClickListener(R.id.iv_select);
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1);
        // setVisible leaves hidden icons invisible rather than gone, so the row layout does not
        // shift when select mode changes.
        helper.setVisible(R.id.iv_select, isSelect);
        ((ImageView) helper.getView(R.id.iv_select)).setImageResource(item.is_select ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);
        helper.setVisible(R.id.rl_fail, !item.goods_state);
        helper.setText(R.id.tv_good_name, item.goods_name);
        helper.setText(R.id.tv_price, "¥" + item.coupon_price);
        // goods_state drives several views at once: it enables the name, price and title text,
        // shows the type tag, and its negation shows rl_fail.
        helper.getView(R.id.tv_good_name).setEnabled(item.goods_state);
        helper.getView(R.id.tv_price).setEnabled(item.goods_state);
        helper.getView(R.id.tv_title).setEnabled(item.goods_state);
        helper.setVisible(R.id.txt_goods_type, item.goods_state);
    }

    /**
     * Only stores the mode; rows already on screen pick it up the next time convert runs for them.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

}
