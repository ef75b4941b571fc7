/*
 * Binds a TB order row: the order number from taobao_oid, a status label mapped from order_status,
 * creation time and amount paid. It also shows an optional voucher line and fills a nested goods
 * list through TBOrderGoodsAdapter, using the same row layout as JDOrderAdapter.
 */
package com.ixmelin.bh.module.order.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.TBOrderVo;

public class TBOrderAdapter extends BaseQuickAdapter<TBOrderVo.OrderListBean, BaseRecyclerHolder> {


    public TBOrderAdapter() {
        super(R.layout.dysj_item_tb_order);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, TBOrderVo.OrderListBean item) {
        helper.setText(R.id.tv_shop, String.format("订单编号: %s", item.taobao_oid));
        helper.setText(R.id.tv_order_status, getStatus(item.order_status));
        helper.setText(R.id.tv_time, item.taobao_create_time);
        helper.setText(R.id.tv_store_price, "¥" + item.total_pay);
        // The voucher line is hidden when maxticket is null or empty.
        helper.setVisible(R.id.tv_ticket, !TextUtils.isEmpty(item.maxticket));
        helper.setText(R.id.tv_ticket, String.format("预计得券%s抵用券", item.maxticket));

        // A new goods adapter and layout manager are made on each bind, so a recycled row shows
        // only this order's goods.
        RecyclerView goodsRecycler = helper.getView(R.id.rv_goods);
        TBOrderGoodsAdapter goodsAdapter = new TBOrderGoodsAdapter();
        goodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsAdapter.setNewData(item.goodsList);
     }

    /**
     * Maps order_status to a label: 1 and 2 share "进行中", 3 and 4 have their own, and any other
     * value, e.g. 0 or 5, keeps the default "未知".
     */
    private String getStatus(int order_status) {
        String str = "未知";
        switch (order_status) {
            case 1:
            case 2:
                str = "进行中";
                break;
            case 3:
                str = "已存入";
                break;
            case 4:
                str = "无效";
                break;

        }
        return str;
    }
}
