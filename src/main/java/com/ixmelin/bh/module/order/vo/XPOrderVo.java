/*
 * Data object for one page of an order list: a flag saying whether more pages exist, the page
 * count, and the orders on this page, each carrying its own goods lines. Amounts, ids and most
 * states are kept as text, while the action flags that come with each order are booleans.
 * Extending BaseVo lets it be passed anywhere a BaseVo response is accepted.
 */
package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class XPOrderVo extends BaseVo {
    /**
     * True when a further page can be requested after this one.
     */
    public boolean hasmore;
    public int page_total;
    public List<OrderListBean> order_list;

    /**
     * One order. Its amounts (order, goods, shipping, refund, total, real paid) are strings, so
     * any arithmetic needs parsing first.
     */
    public static class OrderListBean {
        public String order_id;
        public String order_sn;
        public String evaluation_state;
        public String evaluation_again_state;
        public String order_state;
        public String refund_state;
        public String lock_state;
        public String delete_state;
        public String smpoint_id;
        public String refund_amount;
        public String order_amount;
        public String shipping_fee;
        public String goods_amount;
        public String store_id;
        public String store_name;
        public int goods_count;
        public String shipping_code;
        public String state_desc;
        /**
         * The if_ flags each say whether one order action applies to this order, such as cancel,
         * receive, pay or delete.
         */
        public boolean if_cancel;
        public boolean if_refund_cancel;
        public boolean if_receive;
        public boolean if_lock;
        public boolean if_deliver;
        public boolean if_evaluation;
        public boolean if_evaluation_again;
        public boolean if_buy;
        public boolean if_pay;
        public boolean if_delete;
        public String is_real;
        public String refund_info;
        public String total_amount;
        public String delay_time;
        public String platform_type;
        public String real_pay_amount;
        /**
         * Order-level refund is a String, unlike the boolean refund on each goods line below.
         */
        public String refund;
        public List<ExtendOrderGoodsBean> extend_order_goods;

        /**
         * One goods line in an order; goods_num and goods_price are strings, goods_type is an int.
         */
        public static class ExtendOrderGoodsBean {
            public String rec_id;
            public String goods_id;
            public String goods_name;
            public String goods_price;
            public String goods_num;
            public String goods_image_url;
            public String goods_spec;
            public boolean refund;
            public String plant_score;
            public String promotional_fee;
            public String refund_id;
            public String promotional_secfee;
            public String type;
            public String service_fee;
            public String service_charge;
            public String is_real;
            public int goods_type;

        }

    }
}
