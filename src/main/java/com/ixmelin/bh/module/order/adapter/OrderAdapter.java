/*
 * Binds an order row for the main order list: store name, status text, and action buttons that are
 * each shown by their own flag on the order. It also shows the goods count and amount paid, and
 * builds a nested goods list with OrderGoodsAdapter. Every action button and the store block are
 * registered as child clicks, so the owning screen tells them apart by view id. A tap on any goods
 * line opens the detail screen for the whole order.
 */
package com.ixmelin.bh.module.order.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.view.OrderDetailActivity;
import com.ixmelin.bh.module.order.vo.OrderVo;

public class OrderAdapter extends BaseQuickAdapter<OrderVo.OrderListBean, BaseRecyclerHolder> {

    public OrderAdapter() {
        super(R.layout.dysj_item_order);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, OrderVo.OrderListBean item) {
        helper.addOnClickListener(R.id.rv_goods);
        helper.addOnClickListener(R.id.ll_store);
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_deliver);
        helper.addOnClickListener(R.id.tv_evaluate);
        helper.addOnClickListener(R.id.tv_evaluate_again);
        helper.addOnClickListener(R.id.tv_accept);
        helper.addOnClickListener(R.id.tv_buy_again);

        helper.setText(R.id.tv_shop, item.store_name);
        helper.setText(R.id.tv_order_status, item.state_desc);

        // The button bar is forced visible and every button is set from its flag on each bind, so
        // a recycled row never keeps the buttons of the order it last showed.
        helper.setVisible(R.id.ll_btn, true);
        helper.setVisible(R.id.tv_pay, item.if_pay);
        helper.setVisible(R.id.tv_cancel, item.if_cancel);
        helper.setVisible(R.id.tv_delete, item.if_delete);
        helper.setVisible(R.id.tv_deliver, item.if_deliver);
        helper.setVisible(R.id.tv_evaluate, item.if_evaluation);
        helper.setVisible(R.id.tv_evaluate_again, item.if_evaluation_again);
        helper.setVisible(R.id.tv_accept, item.if_receive);
        helper.setVisible(R.id.tv_buy_again, item.if_buy);

        // %d needs goods_count to be an integer type; with 3 the text reads "共 3 件商品".
        helper.setText(R.id.tv_count, String.format("共 %d 件商品", item.goods_count));
        helper.setText(R.id.tv_store_price, "¥" + item.real_pay_amount);

        // The id is copied to a final local so the anonymous listener below can capture it.
        final String order_id = item.order_id ;

        RecyclerView goodsRecycler = helper.getView(R.id.rv_goods);
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter();
        goodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsAdapter.setNewData(item.extend_order_goods);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(OrderDetailActivity.getIntent(mContext, order_id));
            }
        });
    }
}
