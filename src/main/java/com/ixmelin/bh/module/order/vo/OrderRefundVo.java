/*
 * Backs the after-sale form for one goods line: goods gives the line's name, picture, spec, prices
 * and count, plus its paid parts (cash card, score, ticket, shipping fee), while reason_list
 * supplies the reasons to choose from, each an id with its text. All amounts are Strings, and
 * goods_type is the only int.
 */
package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * After-sale form data of one goods line (member_refund/refund_form): the line and the reasons.
 */
public class OrderRefundVo extends BaseVo {

    public GoodsBean goods;
    public List<ReasonListBean> reason_list;

    public static class GoodsBean implements Serializable {
        public String goods_name;
        public String goods_img_360;
        public String goods_spec;
        public String goods_price;
        public String goods_pay_price;
        public String goods_num;
        /**
         * 2 = priced in 提货券.
         */
        public int goods_type;
        public String cashcard;
        public String fc_score;
        public String fc_ticket;
        public String shipping_fee;
    }

    public static class ReasonListBean implements Serializable {
        public String reason_id;
        public String reason_info;
    }
}
