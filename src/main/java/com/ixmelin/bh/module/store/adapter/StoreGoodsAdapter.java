/*
 * Renders a store's hot goods as dysj_item_store_hot_goods rows with image, name, price, profit
 * label and market price. Eligible goods also get a nested horizontal list of vouchers built with
 * StoreGoodsVoucherAdapter. The bind logic matches StoreCategoryAdapter but reads StoreGoodsVo
 * beans.
 */
package com.ixmelin.bh.module.store.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreGoodsVo;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class StoreGoodsAdapter extends BaseQuickAdapter<StoreGoodsVo.GoodsListBean, BaseRecyclerHolder> {

    public StoreGoodsAdapter() {
        super(R.layout.dysj_item_store_hot_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, StoreGoodsVo.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        // The profit label, e.g. 赠券5, is always filled in but is visible only when goods_type is
        // 1.
        helper.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_price, "¥" + item.goods_price)
                .setVisible(R.id.txt_profit, item.goods_type == 1)
                .setText(R.id.txt_profit, String.format("赠券%s", item.profit));
        helper.setDeleteText(R.id.tv_goods_marketprice, "¥ " + item.goods_marketprice);
        // goods_type 2 never gets vouchers. Other types show the strip only for a non-null,
        // non-empty voucher_list.
        if (item.goods_type != 2 && item.voucher_list != null && item.voucher_list.size() > 0) {
            helper.setVisible(R.id.rv_voucher, true);
            HorizontalRecyclerView rvGoodsvoucher = helper.getView(R.id.rv_voucher);
            // A new inner adapter and layout manager are attached on every bind, so a recycled row
            // never shows another item's vouchers.
            StoreGoodsVoucherAdapter categoryVoucherAdapter = new StoreGoodsVoucherAdapter();
            rvGoodsvoucher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvGoodsvoucher.setAdapter(categoryVoucherAdapter);
            categoryVoucherAdapter.setNewData(item.voucher_list);
        } else {
            // With false, setGone sets the strip to GONE, removing it from the row's layout.
            helper.setGone(R.id.rv_voucher, false);
        }
    }
}
