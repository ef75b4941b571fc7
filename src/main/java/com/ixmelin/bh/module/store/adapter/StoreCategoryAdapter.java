/*
 * Renders goods of a store category as rows of the dysj_item_store_goods layout. Each row shows
 * the image, name, price and the text passed to setDeleteText for the market price. When the goods
 * qualify, it also shows a nested horizontal list of voucher chips built with
 * StoreCategoryVoucherAdapter. Because rows are recycled, each bind sets the voucher strip's
 * visibility in both branches.
 */
package com.ixmelin.bh.module.store.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.store.vo.StoreCategoryVo;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class StoreCategoryAdapter extends BaseQuickAdapter<StoreCategoryVo.GoodsListBean, BaseRecyclerHolder> {

    public StoreCategoryAdapter() {
        super(R.layout.dysj_item_store_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, StoreCategoryVo.GoodsListBean item) {
        ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_good), item.goods_image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        // The profit label is visible only for goods_type 1, but its text, e.g. 赠券5 for profit 5,
        // is filled in for every row.
        holder.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_price, "¥" + item.goods_price)
                .setVisible(R.id.txt_profit, item.goods_type == 1)
                .setText(R.id.txt_profit, String.format("赠券%s", item.profit));
        holder.setDeleteText(R.id.tv_goods_marketprice, "¥ " + item.goods_marketprice);
        // A voucher strip is shown only when goods_type is not 2 and the list is non-null and
        // non-empty; a null list goes to the else branch.
        if (item.goods_type != 2 && item.voucher_list != null && item.voucher_list.size() > 0) {
            holder.setVisible(R.id.rv_voucher, true);
            HorizontalRecyclerView rvGoodsvoucher = holder.getView(R.id.rv_voucher);
            // Each bind creates a new inner adapter and layout manager for the strip, replacing
            // whatever a recycled row held before.
            StoreCategoryVoucherAdapter categoryVoucherAdapter = new StoreCategoryVoucherAdapter();
            rvGoodsvoucher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvGoodsvoucher.setAdapter(categoryVoucherAdapter);
            categoryVoucherAdapter.setNewData(item.voucher_list);
        } else {
            // In this adapter library, setGone with false sets the strip to GONE, so it takes no
            // space in rows without vouchers.
            holder.setGone(R.id.rv_voucher, false);
        }
    }
}
