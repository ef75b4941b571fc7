/*
 * Fills one row of the dysj_item_xc_order list from an XCOrderVo.OrderListBean. The order id and a
 * line of product, count and money go into text, and getImage turns order_state into a status
 * drawable.
 */
package com.ixmelin.bh.module.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.XCOrderVo;

public class XCOrderAdapter extends BaseQuickAdapter<XCOrderVo.OrderListBean, BaseRecyclerHolder> {

    public XCOrderAdapter() {
        super(R.layout.dysj_item_xc_order);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, XCOrderVo.OrderListBean item) {
        holder.setText(R.id.tv_no, String.format("订单编号: %s", item.order_id));
        holder.setText(R.id.tv_content, String.format("%s: %s人程    价格: %s元", item.order_product, item.order_num, item.order_money));
        ((ImageView) holder.getView(R.id.iv_status)).setImageResource(getImage(item.order_state));
    }

    /**
     * States 1, 2 and 3 pick the submit, deal and return drawables; every other value, 0 and
     * negatives included, falls back to the cancel drawable.
     */
    private int getImage(int status) {
        int img = R.drawable.dysj_xcdd_cancel;
        switch (status) {
            case 1:
                img = R.drawable.dysj_xcdd_submit;
                break;
            case 2:
                img = R.drawable.dysj_xcdd_deal;
                break;
            case 3:
                img = R.drawable.dysj_xcdd_return;
                break;
        }
        return img;
    }

}
