/*
 * Carries one page of Taobao orders: page_total plus order_list, where each order holds its Taobao
 * id, status code, creation time, amounts and a goodsList. The goods lines use their own keys
 * (name, pict_url, zk_final_price, quantity) instead of the goods_* keys used by the other order
 * lists.
 */
package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Taobao order list page (member_order/taobao_order_list).
 */
public class TBOrderVo extends BaseVo {

    public int page_total;
    public List<OrderListBean> order_list;

    public static class OrderListBean implements Serializable {
        public String taobao_oid;
        /**
         * 1, 2 = in progress, 3 = credited, 4 = invalid.
         */
        public int order_status;
        public String taobao_create_time;
        public String total_pay;
        public String maxticket;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean implements Serializable {
            public String name;
            public String pict_url;
            public String zk_final_price;
            public String quantity;
        }
    }
}
