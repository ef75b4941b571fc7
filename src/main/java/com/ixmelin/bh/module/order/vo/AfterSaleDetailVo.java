package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * One after-sale case (member_refund/get_RefundReturn_info).
 */
public class AfterSaleDetailVo extends BaseVo {

    public RefundBean refund;
    public List<String> pic_list;

    public static class RefundBean implements Serializable {
        public String refund_sn;
        /**
         * "退货退款" for a return with refund, else a refund only.
         */
        public String refund_type;
        public String refund_amount;
        public String seller_state;
        public String reason_info;
        public String buyer_message;
        public String proc_result;
        /**
         * 1 = with invoice.
         */
        public int invoice;
        /**
         * True once the buyer has entered the return shipment (express_names, invoice_no).
         */
        public boolean express_name;
        public String express_names;
        public String invoice_no;
        public GoodsBean goods;

        public static class GoodsBean implements Serializable {
            public String goods_name;
            public String image_url;
            public String goods_spec;
            public String goods_price;
            public String goods_num;
            /**
             * 2 = priced in 提货券.
             */
            public int goods_type;
        }
    }
}
