/*
 * Holds one page of the after-sale list as parsed from JSON: page_total alongside refund_list,
 * where each entry pairs a case's store, seller state, amount and type with a single goods line.
 * Money, state and type values stay Strings as sent, and goods_type is the only int among the
 * nested fields.
 */
package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * After-sale list page (member_refund/get_RefundReturn_list).
 */
public class AfterSaleVo extends BaseVo {

    public int page_total;
    public List<RefundListBean> refund_list;

    public static class RefundListBean implements Serializable {
        public String refund_id;
        public String store_id;
        public String store_name;
        public String seller_state;
        public String refund_amount;
        public String refund_type;
        /**
         * A single goods object, despite the key's name.
         */
        public GoodsListBean goods_list;

        public static class GoodsListBean implements Serializable {
            public String goods_name;
            public String goods_img_360;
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
