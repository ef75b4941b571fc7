/*
 * Carries one page of JD orders: page_total plus order_list, where each order keeps its id,
 * description, creation time, total amount and maxticket, together with a goodsList of name,
 * picture, price and count. All fields except page_total are Strings, passed on as received.
 */
package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * JD order list page (member_order/jd_order_list).
 */
public class JDOrderVo extends BaseVo {

    public int page_total;
    public List<OrderListBean> order_list;

    public static class OrderListBean implements Serializable {
        public String order_id;
        public String order_desc;
        public String create_time;
        public String total_amount;
        public String maxticket;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean implements Serializable {
            public String goods_name;
            public String goods_pic;
            public String goods_price;
            public String goods_num;
        }
    }
}
