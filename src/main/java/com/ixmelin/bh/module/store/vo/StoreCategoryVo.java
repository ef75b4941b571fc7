/*
 * Holds one page of a store goods search as parsed from the store/store_goods response: a total
 * item count and this page's goods, each with an optional voucher list.
 */
package com.ixmelin.bh.module.store.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class StoreCategoryVo extends BaseVo {

    public boolean hasmore;
    public int page_total;
    /**
     * On the first page, StoreSearchActivity uses this to show the empty view or to work out the
     * page count.
     */
    public int count;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {

        public String goods_id;
        public String goods_commonid;
        public String goods_name;
        public String goods_price;
        public String goods_marketprice;
        public String goods_image;
        public int goods_type;
        public String nc_distinct;
        public int incometicket;
        public int is_common;
        public String exchange_storage;
        public int is_exge;
        public String profit;
        public String pay_way;
        public String promotional_fee;
        public String service_charge;
        public String coupon_price;

        /**
         * A non-empty list sends an item click to the platform detail screen instead of goods
         * detail.
         */
        public List<VoucherListBean> voucher_list;

        public static class VoucherListBean {

            public String voucher_t_id;
            public String voucher_t_limit;
            public String voucher_t_price;
        }
    }
}
