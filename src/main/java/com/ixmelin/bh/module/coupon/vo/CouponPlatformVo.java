/*
 * Holds one page of store vouchers, with a page total and a has-more flag for paging. Each voucher
 * carries its store, validity dates, price, limit, avatar and a state flag, and nests a list of
 * goods with ids, names, prices, images and type.
 */
package com.ixmelin.bh.module.coupon.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class CouponPlatformVo extends BaseVo {

    public int page_total;
    public boolean hasmore;

    public List<CouponListBean> coupon_list;

    public static class CouponListBean {

        public String voucher_t_id;
        public String voucher_t_storename;
        public String voucher_t_start_date;
        public String voucher_t_end_date;
        /**
         * Price, limit and dates are kept as strings, so any arithmetic or comparison on them must
         * parse them first.
         */
        public String voucher_t_price;
        public String voucher_t_store_id;
        public String voucher_t_limit;
        public String store_avatar;
        public boolean voucher_state;

        public List<GoodsListBean> goods_list;

        public static class GoodsListBean {

            public String goods_id;
            public String goods_name;
            public String goods_price;
            public String goods_image;
            public String goods_marketprice;
            public String goods_type;
        }
    }
}
