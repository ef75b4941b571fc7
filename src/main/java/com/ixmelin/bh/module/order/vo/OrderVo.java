package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Own-shop order list page (member_order/order_list). Like XPOrderVo, but refund of a goods line
 * is an int code here (3 = refunded, left out of evaluations).
 */
public class OrderVo extends BaseVo {

    public int page_total;
    public List<OrderListBean> order_list;

    /**
     * One order. Money fields are Strings; an if_* flag missing from the JSON stays false.
     */
    public static class OrderListBean implements Serializable {
        public String order_id;
        public String store_id;
        public String store_name;
        public String state_desc;
        public int goods_count;
        public String real_pay_amount;
        public boolean if_pay;
        public boolean if_cancel;
        public boolean if_delete;
        public boolean if_deliver;
        public boolean if_evaluation;
        public boolean if_evaluation_again;
        public boolean if_receive;
        public boolean if_buy;
        /**
         * Locked by a running after-sale request.
         */
        public boolean if_locka;
        public List<ExtendOrderGoodsBean> extend_order_goods;

        public static class ExtendOrderGoodsBean implements Serializable {
            public String rec_id;
            public String goods_id;
            public String goods_name;
            public String goods_price;
            public String goods_num;
            public String goods_image_url;
            public String goods_spec;
            /**
             * 2 = priced in 提货券.
             */
            public int goods_type;
            public int refund;
        }
    }
}
