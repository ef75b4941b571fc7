package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * One order in full (member_order/order_info, member_order/open_order_info).
 */
public class OrderDetailVo extends BaseVo {

    public OrderInfoBean order_info;

    /**
     * Money and time fields are Strings; fa_time and residue_time are seconds left (to confirm
     * receipt, to pay); an if_* flag missing from the JSON stays false.
     */
    public static class OrderInfoBean implements Serializable {
        public String order_id;
        public String order_sn;
        /**
         * 0 closed, 10 unpaid, 20 to ship, 30 to receive, 40/60 done, 50 to evaluate.
         */
        public int order_state;
        public String store_id;
        public String store_name;
        public String reciver_name;
        public String reciver_phone;
        public String reciver_addr;
        public String goods_amount;
        public String shipping_fee;
        public String voucher;
        public String cashcard;
        public String real_pay_amount;
        public String fc_monry;
        public String fc_score;
        public String fc_ticket;
        public String add_time;
        public String payment_time;
        public String shipping_time;
        public String finnshed_time;
        public String payment_name;
        public String invoice_conte;
        public String invoice_type;
        public String shipping_express;
        public String order_message;
        public String refund_info;
        public int fa_time;
        public int residue_time;
        public boolean if_buyer_cancel;
        public boolean if_pay;
        public boolean if_delete;
        public boolean if_buy;
        public boolean if_evaluation;
        public boolean if_deliver;
        public boolean if_receive;
        public boolean if_evaluation_again;
        /**
         * Locked by a running after-sale request.
         */
        public boolean if_locka;
        public List<GoodsListBean> goods_list;

        /**
         * Travels in an Intent to the after-sale screens.
         */
        public static class GoodsListBean implements Serializable {
            public String rec_id;
            public String goods_id;
            public String goods_name;
            public String goods_price;
            public String goods_num;
            public String goods_spec;
            public String image_url;
            /**
             * 1 = 积分, 2 = 提货券.
             */
            public int goods_type;
            /**
             * After-sale state of the line: 0 none, 1 applied, 2 refunding, 3 refunded...
             */
            public int refund;
            public String refund_id;
        }
    }
}
