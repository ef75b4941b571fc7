/*
 * Models a store's coupon data: the store's id, name and avatar, plus a list of voucher templates.
 * Each template carries a price, limits, start and end dates, store details and two boolean flags.
 */
package com.ixmelin.bh.module.store.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class StoreCouponVo extends BaseVo{

    public StoreInfoBean store_info;
    public List<VoucherListBean> voucher_list;

    public static class StoreInfoBean {

        public String store_id;
        public String store_name;
        public String store_avatar;
    }

    public static class VoucherListBean {

        public String voucher_t_id;
        public String store_name;
        public String voucher_t_eachlimit;
        public String voucher_t_start_date;
        public String voucher_t_end_date;
        public String voucher_t_limit;
        public String voucher_t_storename;
        public String store_avatar;
        public String voucher_t_price;
        public boolean voucher_state;
        /**
         * The declaration spans two lines; the field is named get.
         */
        public boolean
                get;
    }
}
