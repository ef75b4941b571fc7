/*
 * Binds one store or platform voucher into a card: store avatar, amount, threshold, store name,
 * validity dates, collect and use buttons driven by voucher_state, and a nested grid of the
 * voucher's goods. Taps on the two buttons go to the adapter's child-click listener. A tap on a
 * goods cell opens PlatformDetailActivity for that goods id and the voucher's store. Every bind
 * builds a fresh CouponGoodsAdapter for the inner grid, so a recycled row does not keep the
 * previous item's goods.
 */
package com.ixmelin.bh.module.coupon.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.coupon.view.PlatformDetailActivity;
import com.ixmelin.bh.module.coupon.vo.CouponPlatformVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

/**
 * 优惠券 - 平台，店铺类
 */
public class CouponPlatformAdapter extends BaseQuickAdapter<CouponPlatformVo.CouponListBean, BaseRecyclerHolder> {

    public CouponPlatformAdapter() {
        super(R.layout.dysj_item_coupon_platform);
    }

    @Override
    protected void convert(final BaseRecyclerHolder holder, final CouponPlatformVo.CouponListBean item) {
        // Registers btn_collect and btn_use for child clicks, which are reported to whatever
        // OnItemChildClickListener the owner sets on this adapter.
        holder.addOnClickListener(R.id.btn_collect);
        holder.addOnClickListener(R.id.btn_use);
        ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_store), item.store_avatar, R.drawable.dysj_default_icon, R.drawable.dysj_default_icon);
        holder.setText(R.id.tv_price, "¥" + item.voucher_t_price);
        // e.g. a limit of 100 and a price of 10 give 满100减10.
        holder.setText(R.id.tv_limit, String.format("满%s减%s", item.voucher_t_limit, item.voucher_t_price));
        holder.setText(R.id.tv_store, item.voucher_t_storename);
        // Start and end dates are shown as received, joined by a dash.
        holder.setText(R.id.tv_time, String.format("使用期限: %s-%s", item.voucher_t_start_date, item.voucher_t_end_date));
        // A true voucher_state shows the iv_get mark and the use button and hides the collect
        // button; a false one shows the collect button alone, as the layout starts.
        if (item.voucher_state) { //可用
            holder.setVisible(R.id.iv_get, true);
            holder.setVisible(R.id.btn_collect, false);
            holder.setVisible(R.id.btn_use, true);
        } else {
            // setGone removes iv_get and btn_use from the layout, while setVisible(false) in the
            // branch above only makes btn_collect invisible, so it keeps its space.
            holder.setGone(R.id.iv_get, false);
            holder.setVisible(R.id.btn_collect, true);
            holder.setGone(R.id.btn_use, false);
        }
        RecyclerView rvGoods = holder.getView(R.id.rv_goods);
        CouponGoodsAdapter adapter = new CouponGoodsAdapter();
        // Three goods cells per row.
        rvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvGoods.setAdapter(adapter);
        if (item.goods_list != null && item.goods_list.size() > 0) {
            adapter.setNewData(item.goods_list);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Reads the tapped goods from the inner adapter's data by its position.
                    CouponPlatformVo.CouponListBean.GoodsListBean goodsListBean = (CouponPlatformVo.CouponListBean.GoodsListBean) baseQuickAdapter.getData().get(i);
                    // item is the outer voucher captured at bind time, so the store id belongs to
                    // the card the tapped goods sits in.
                    mContext.startActivity(PlatformDetailActivity.getIntent(mContext, goodsListBean.goods_id, item.voucher_t_store_id));

                }
            });
        } else {
            // With no goods the inner grid stays empty and no click listener is set.
            adapter.setNewData(null);
        }
    }


}
