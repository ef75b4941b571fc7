/*
 * Holds a page of search results: a total count, hasmore, page_total and the goods list. Each
 * goods entry mixes flags typed as int, boolean and String, and it may carry its own voucher list.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class GoodsSearchVo extends BaseVo {
    public int count;
    public boolean hasmore;
    public int page_total;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean implements Serializable{
        public String type;
        /**
         * is_exge is an int while is_exchange is a String, so read each with its own type.
         */
        public int is_exge;
        public String is_exchange;
        public String goods_salenum;
        public String evaluation_good_star;
        public int is_common;
        public String commission_rate;
        public boolean group_flag;
        public String pay_way;
        public int goods_type;
        public String profit;
        public String service_charge;
        public String goods_image_url;
        public String store_name;
        public String coupon_price;
        public String is_use;
        public String goods_commonid;
        public String is_fcode;
        public String url;
        public String goods_name;
        public String have_gift;
        public String is_virtual;
        public String recommend;
        public String goods_jingle;
        public String is_presell;
        public String goods_marketprice;
        public String exchange_storage;
        public String goods_id;
        public String promotional_fee;
        /**
         * coupon and after_coupon are ints, while coupon_price and couponAmount are Strings and
         * need parsing before arithmetic.
         */
        public int coupon;
        public String store_id;
        public boolean xianshi_flag;
        public String couponAmount;

        public String goods_storage;
        public boolean sole_flag;
        public String goods_price;
        public int incometicket;
        public String is_own_shop;
        public int after_coupon;
        public String goods_image;
        public String evaluation_count;


        public List<VoucherBean> voucher;

        /**
         * Has the same voucher fields as GoodsDetailsVo.VoucherBean, except that voucher_t_limit
         * is an int here. There is also no store name, avatar or state.
         */
        public static class VoucherBean implements Serializable{
            public String voucher_t_desc;
            public String voucher_t_start_date;
            public String voucher_t_id;
            public String voucher_t_title;
            public String voucher_t_end_date;
            public String voucher_t_price;
            public int voucher_t_limit;
        }
    }
}
