/*
 * Models a store goods list: a total count plus goods entries with prices, image, type and
 * exchange flags, each carrying voucher templates given by id, limit and price. Unlike
 * StoreCategoryVo it has is_exchange but no page total, more flag, fee or coupon fields.
 */
package com.ixmelin.bh.module.store.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class StoreGoodsVo extends BaseVo{

    public int count;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {

        public String goods_id;
        public String goods_name;
        public String goods_price;
        public String goods_marketprice;
        public String goods_image;
        public String profit;
        public String exchange_storage;
        public String is_exchange;
        public int goods_type;
        public String nc_distinct;
        public int incometicket;
        public int is_common;
        public List<VoucherListBean> voucher_list;
        public int is_exge;


        public static class VoucherListBean {
            public String voucher_t_id;
            public String voucher_t_limit;
            public String voucher_t_price;
        }
    }
}
