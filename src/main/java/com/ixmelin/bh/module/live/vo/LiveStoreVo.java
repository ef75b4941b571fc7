/*
 * Store detail response extending BaseVo, wrapping one store_info object that holds the store's
 * names, area, phone, address, description, avatar, lng_lat, hours and owning member_id. It also
 * carries an is_favorate flag, a list of slider images and a voucher list whose prices and amounts
 * are strings.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class LiveStoreVo extends BaseVo {

    public StoreInfoBean store_info;

    public static class StoreInfoBean {

        public String store_id;
        public String store_name;
        public String store_city_name;
        public String store_area;
        public String store_area_name;
        public String store_phone;
        public String mb_sliders_no;
        public String store_address;
        public String store_detail;
        public String store_avatar;
        public String lng_lat;
        public String store_workingtime;
        public String member_id;
        /**
         * Kept as a string, unlike the double distance in the search result store entries.
         */
        public String distance;
        public boolean is_favorate;
        /**
         * Each slider is an object wrapping one imgUrl string rather than a bare string.
         */
        public List<MbSlidersBean> mb_sliders;
        public List<VoucherBean> voucher;

        public static class MbSlidersBean {

            public String imgUrl;
        }

        public static class VoucherBean {

            public String SalePrice;
            public String ElectronicCoupons;
            public String CashCardName;
            public String Amount;
            public String Id;
            public String Remark;
            public String ImageUrl;
        }
    }
}
