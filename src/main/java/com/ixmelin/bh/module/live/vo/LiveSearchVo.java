/*
 * Paged search response extending BaseVo: count and page_total are ints while hasmore arrives as a
 * string, and store_list holds the store entries. Each store carries its name, contact, address,
 * hours and a combined lng_lat as strings, a numeric distance, and a voucher list whose amounts
 * and prices are also strings.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class LiveSearchVo extends BaseVo {

    public int count;
    public String hasmore;
    public int page_total;
    public List<StoreListBean> store_list;

    public static class StoreListBean {

        public String store_id;
        public String store_name;
        public String store_city_name;
        public String store_area_name;
        public String store_phone;
        public String store_address;
        public String store_avatar;
        public String lng_lat;
        public String store_detail;
        public String store_workingtime;
        /**
         * distance is a double here, whereas the single-store detail model carries distance as a
         * string.
         */
        public double distance;
        public List<VoucherBean> voucher;

        public static class VoucherBean {

            public String Amount;
            public String ElectronicCoupons;
            public String CashCardName;
            public String SalePrice;
        }
    }
}
