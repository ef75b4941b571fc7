/*
 * Renders recommendation posts as dysj_item_store_optimal rows. Each row has the recommender's
 * avatar, name, work and reason, up to three optional post images, and a linked goods card. Taps
 * on the goods card go to the base adapter's child-click listener.
 */
package com.ixmelin.bh.module.store.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreOptimalVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class StoreOptimalAdapter extends BaseQuickAdapter<StoreOptimalVo.GoodsListBean, BaseRecyclerHolder> {


    public StoreOptimalAdapter() {
        super(R.layout.dysj_item_store_optimal);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreOptimalVo.GoodsListBean item) {
        // Registers the goods card so the host's item-child click handler can tell a tap on it
        // from a tap on the row.
        helper.addOnClickListener(R.id.ll_goods);
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img), item.push_per_img, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name, item.push_name);
        helper.setText(R.id.tv_work, item.push_work);
        helper.setText(R.id.tv_reason, item.push_reason);

        // The picture row is shown when any of the three image URLs is non-empty. setPic then
        // hides each empty slot, so e.g. only push_img1 set shows just the middle picture.
        helper.setVisible(R.id.ll_pic, !TextUtils.isEmpty(item.push_img) || !TextUtils.isEmpty(item.push_img1) || !TextUtils.isEmpty(item.push_img2));
        setPic(helper.getView(R.id.iv_pci1), item.push_img);
        setPic(helper.getView(R.id.iv_pci2), item.push_img1);
        setPic(helper.getView(R.id.iv_pci3), item.push_img2);


        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_good_title, item.goods_name);
        // goods_type 2 shows the bare price, paired with the tv_price_name label that only that
        // type makes visible. Other types get a ¥ prefix and the label hidden.
        helper.setText(R.id.tv_price, item.goods_type == 2 ? item.goods_price : "¥" + item.goods_price);
        helper.setVisible(R.id.tv_price_name, item.goods_type == 2);
    }

    /**
     * Sets the view to GONE for a null or empty URL and skips loading. Otherwise it makes the view
     * visible again, which a recycled row needs, and loads the URL with the shared placeholder.
     */
    private void setPic(ImageView view, String ulr) {
        if (TextUtils.isEmpty(ulr)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            ImageManager.load(mContext, view, ulr, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        }
    }


}
