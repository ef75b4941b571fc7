/*
 * Models a store's home data: store details, a two-level category tree, recommended goods with
 * voucher templates, and slider entries. Every nested bean implements Serializable, so it can be
 * passed as an Intent extra or in a Bundle.
 */
package com.ixmelin.bh.module.store.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class StoreVo extends BaseVo{

    public StoreInfoBean store_info;
    public List<StoreClassBean> store_class;
    public List<GoodsRocommonedBean> goods_rocommoned;
    public List<MbSlidersBean> mb_sliders;


    /**
     * Only goods_count is numeric and is_favorate boolean; every other store field is a string.
     */
    public static class StoreInfoBean implements Serializable{

        public String store_id;
        public String store_name;
        public String store_avatar;
        public String store_banner;
        public String store_new;
        public String store_hot;
        public String store_sale;
        public boolean is_favorate;
        public int goods_count;
        public String credit;
        public String is_cashcard;
        public String local;
    }

    public static class StoreClassBean implements Serializable{

        public String stc_id;
        public String stc_name;
        /**
         * ChildBean has no child list of its own, so the category tree stops at two levels.
         */
        public List<ChildBean> child;

        public static class ChildBean implements Serializable{

            public String stc_id;
            public String stc_name;
        }
    }

    public static class GoodsRocommonedBean implements Serializable{

        public String goods_id;
        public String goods_commonid;
        public String goods_name;
        public String goods_price;
        public String goods_marketprice;
        public String goods_image;
        public int goods_type;
        public int incometicket;
        public int is_common;
        public String is_exchange;
        public String exchange_storage;
        public String profit;
        public String promitional_fee;
        public String service_charge;
        public int is_exge;
        public String pay_way;
        public String coupon_price;
        /**
         * Recommended goods use the top-level VoucherListBean rather than a nested class.
         */
        public List<VoucherListBean> voucher_list;
    }

    public static class VoucherListBean implements Serializable{
        public String voucher_t_id;
        public String voucher_t_price;
        public String voucher_t_limit;
    }

    public static class MbSlidersBean implements Serializable{

        /**
         * Slider entries pair a numeric type with image and link strings.
         */
        public int type;
        public String img;
        public String link;
        public String imgUrl;
    }
}
