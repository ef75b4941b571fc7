/*
 * Fills one row of the dysj_item_xp_order list from an XPOrderVo.OrderListBean. It parses
 * order_state to choose a status icon, writes every goods line into one text view, and shows or
 * hides each action label from the matching if_ flag in the item. getImage uses the same
 * state-to-drawable mapping as XCOrderAdapter.
 */
package com.ixmelin.bh.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.XPOrderVo;

public class XPOrderAdapter extends BaseQuickAdapter<XPOrderVo.OrderListBean, BaseRecyclerHolder> {

    public XPOrderAdapter() {
        super(R.layout.dysj_item_xp_order);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, XPOrderVo.OrderListBean item) {
        // order_state is 0 (cancelled), 10, 20 or 30 (under way) or 40 (done); getImage takes 1
        // for submitted, 2 for dealt and any other value for cancelled.
        int state = Integer.parseInt(item.order_state);
        // Worked cases: 40 gives 2, 20 gives 1, and 0 gives 0 and so the cancel icon; a negative
        // value also goes to 0. parseInt throws NumberFormatException if order_state is not a
        // plain integer.
        holder.setImageResource(R.id.iv_status, getImage(state == 40 ? 2 : state > 0 ? 1 : 0));
        holder.setText(R.id.tv_no, String.format("订单编号: %s", item.order_sn));
        holder.setText(R.id.tv_order_status, item.state_desc);
        holder.setText(R.id.tv_shop, item.store_name);

        StringBuilder goods = new StringBuilder();
        // Writes one line per goods entry, such as "Tea  数量: 2". trim() then drops the newline
        // after the last entry, and an empty list leaves the view blank.
        for (XPOrderVo.OrderListBean.ExtendOrderGoodsBean line : item.extend_order_goods) {
            goods.append(String.format("%s  数量: %s\n", line.goods_name, line.goods_num));
        }
        holder.setText(R.id.tv_goods, goods.toString().trim());
        // The count comes from goods_count, not from the size of extend_order_goods, so the two
        // need not match.
        holder.setText(R.id.tv_count, String.format("共 %d 件商品", item.goods_count));
        holder.setText(R.id.tv_store_price, "¥" + item.real_pay_amount);

        // The buttons are labels only: a tap on them, as on the rest of the row, opens the order's
        // details, where each action runs.
        holder.setGone(R.id.tv_pay, item.if_pay);
        holder.setGone(R.id.tv_cancel, item.if_cancel);
        holder.setGone(R.id.tv_delete, item.if_delete);
        holder.setGone(R.id.tv_deliver, item.if_deliver);
        holder.setGone(R.id.tv_evaluate, item.if_evaluation);
        holder.setGone(R.id.tv_evaluate_again, item.if_evaluation_again);
        holder.setGone(R.id.tv_accept, item.if_receive);
        holder.setGone(R.id.tv_buy_again, item.if_buy);
    }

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
