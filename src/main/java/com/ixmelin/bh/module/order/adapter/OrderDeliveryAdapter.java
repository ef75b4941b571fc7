/*
 * Binds one step of a shipment trace: the step text and its time. The first step gets a
 * highlighted circle and colour, and every other step gets a greyed circle and the main text
 * colour.
 */
package com.ixmelin.bh.module.order.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.order.vo.DeliveryVo;

public class OrderDeliveryAdapter extends BaseQuickAdapter<DeliveryVo.DeliverInfoBean, BaseRecyclerHolder> {

    public OrderDeliveryAdapter() {
        super(R.layout.dysj_item_delivery);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, DeliveryVo.DeliverInfoBean item) {
        // Exactly one of the two circle icons is visible, chosen by isFrist.
        helper.setVisible(R.id.iv_circle, item.isFrist);
        helper.setVisible(R.id.iv_circle_disable, !item.isFrist);
        helper.setText(R.id.tv_content, item.context);
        helper.setText(R.id.tv_time, item.time);

        // Both branches set the colours because a recycled row would otherwise keep the highlight
        // of a first step it showed before.
        if(item.isFrist) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.deliveryColor));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.deliveryColor));
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.textMain));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.textMain));
        }

    }
}
