/*
 * Holds a detail response made of three parts: goods info, one voucher and the store it belongs
 * to. The goods info nests its own list of voucher price and limit pairs, kept apart from the
 * single voucher_list object.
 */
package com.ixmelin.bh.module.coupon.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class PlatformDetailVo extends BaseVo {

    public GoodsInfoBean goods_info;

    /**
     * Despite its name this field holds a single voucher object, not a list.
     */
    public VoucherListBean voucher_list;
    public StoreInfoBean store_info;

    public static class VoucherListBean{
        public String voucher_t_limit;
        public String voucher_t_id;
        public String voucher_t_storename;
        public String voucher_t_start_date;
        public String voucher_t_end_date;
        public String voucher_t_price;
        public String voucher_t_eachlimit;
        public boolean voucher_state;

        public boolean get;

    }

    public static class StoreInfoBean {

        public String store_name;

        public String store_id;

        public String store_avatar;
    }

    public static class GoodsInfoBean {

        public String goods_name;
        public String goods_price;
        public String goods_marketprice;
        public String goods_image;
        public String coupon_price;
        public String incometicket;
        /**
         * goods_type is an int here, while the goods entries in CouponPlatformVo keep goods_type
         * as a string.
         */
        public int goods_type;

        public String profit;
        public String left_price;

        public List<VoucherBean> voucher;

        public static class VoucherBean {
            public String voucher_t_price;
            public String voucher_t_limit;
        }
    }


}
