/*
 * Binds an order row showing order number, status text, creation time, total and an optional
 * voucher line, and fills a nested list with the order's goods through a JDOrderGoodsAdapter. It
 * uses the same row layout as TBOrderAdapter.
 */
package com.ixmelin.bh.module.order.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.JDOrderVo;

public class JDOrderAdapter extends BaseQuickAdapter<JDOrderVo.OrderListBean, BaseRecyclerHolder> {


    public JDOrderAdapter() {
        super(R.layout.dysj_item_tb_order);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, JDOrderVo.OrderListBean item) {
        helper.setText(R.id.tv_shop, String.format("订单编号: %s", item.order_id));
        helper.setText(R.id.tv_order_status, item.order_desc);
        helper.setText(R.id.tv_time, item.create_time);
        helper.setText(R.id.tv_store_price, "¥" + item.total_amount);
        // The voucher line is hidden when maxticket is null or empty; its text is still formatted,
        // but that only shows when the line is visible.
        helper.setVisible(R.id.tv_ticket, !TextUtils.isEmpty(item.maxticket));
        helper.setText(R.id.tv_ticket, String.format("预计得%s抵用券", item.maxticket));

        // Each bind makes a fresh goods adapter and layout manager, so a recycled row never keeps
        // the previous order's goods; turning off nested scrolling leaves scrolling to the outer
        // list.
        RecyclerView goodsRecycler = helper.getView(R.id.rv_goods);
        JDOrderGoodsAdapter goodsAdapter = new JDOrderGoodsAdapter();
        goodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsAdapter.setNewData(item.goodsList);
    }

}
