/*
 * Carries one page of trip orders: page_total plus order_list, where each entry has its id,
 * product, count and money as Strings, and order_state is its only int.
 */
package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Trip order list page (member_order/xc_order_list).
 */
public class XCOrderVo extends BaseVo {

    public int page_total;
    public List<OrderListBean> order_list;

    public static class OrderListBean implements Serializable {
        public String order_id;
        public String order_product;
        public String order_num;
        public String order_money;
        /**
         * 1 submitted, 2 dealt, 3 returned, else cancelled.
         */
        public int order_state;
    }
}
