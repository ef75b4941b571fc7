/*
 * Models the full detail page of one product: its info, images, vouchers, shipping info, reviews,
 * store, recommended goods, share data and spec selection tree. Every nested bean implements
 * Serializable, so a part such as goods_info or spec can be serialized on its own, apart from the
 * outer object. Specs are held two ways: specs groups selectable values under each spec name, and
 * spec_list pairs each spec_id with its own goods_id, price, image and stock.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsVo extends BaseVo {
    public boolean is_favorate;
    public String goods_image;
    public String sharing_person_member_avatar;
    public String sharing_person_member_name;
    public String openid;
    public GoodsInfoBean goods_info;
    public int good_percent;
    /**
     * new_goods_image is a list of image strings, while goods_image above holds a single string.
     */
    public List<String> new_goods_image;
    public List<VoucherBean> voucher;
    public GoodsHairInfoBean goods_hair_info;
    public List<GoodsEvalListBean> goods_eval_list;
    public StoreInfoBean store_info;
    public List<GoodsCommendListBean> goods_commend_list;

    public ShareUrlBean shareurl;
    public SpecBean spec;

    /**
     * Share data: image URL, link URL and title, all as strings.
     */
    public static class ShareUrlBean implements Serializable {
        public String imgUrl;
        public String linkUrl;
        public String title;
    }

    /**
     * voucher_t_price and voucher_t_limit are Strings here, so parse them before comparing
     * amounts. The GoodsSearchVo voucher bean keeps voucher_t_limit as an int instead.
     */
    public static class VoucherBean implements Serializable {
        public String voucher_t_id;
        public String voucher_t_title;
        public String voucher_t_desc;
        public String voucher_t_price;
        public String voucher_t_limit;
        public String voucher_t_start_date;
        public String voucher_t_end_date;
        public String store_name;
        public String store_avatar;
        public boolean voucher_state;
    }

    /**
     * Core product fields. Prices, storage and discount are kept as strings, such as goods_price
     * "0.00" in the sample. Counters such as goods_click, g_volume and evaluation_count are ints,
     * so string values need parsing before any arithmetic.
     */
    public static class GoodsInfoBean implements Serializable {
        /**
         * goods_id : 3863
         * goods_commonid : 3863
         * goods_name : 专注博士抹茶套装
         * goods_jingle :
         * g_volume : 153
         * g_weight : 38
         * store_id : 35
         * color_id : 0
         * areaid_1 : 0
         * areaid_2 : 0
         * commission_rate : 0
         * goods_click : 1672
         * goods_salenum : 0
         * goods_collect : 20
         * goods_spec : []
         * goods_specname : []
         * goods_storage_alarm : 0
         * transport_id : 0
         * transport_title :
         * goods_freight : 0.00
         * mobile_body :
         * buynow : 0
         * is_own_shop : true
         * cart : 0
         * coupon : 0
         * coupon_price : 0.00
         * after_coupon : 166.00
         * incometicket : 0
         * sup_id :
         * g_purchasing :
         * g_purchasing_mid : 0
         * is_push : 0
         * profit : 0.00
         * goods_serial : 0
         * goods_stcids : 0
         * goods_recommend : 0
         * goods_price : 0.00
         * goods_marketprice : 0.00
         * goods_costprice : 0.00
         * goods_discount : 1.00
         * goods_storage : 18
         * goods_state : 0
         * is_exchange : false
         * maxticket : 0.00
         * maxUseTicket : 0.00
         * evaluation_good_star : 5
         * evaluation_count : 0
         * goods_type : 4
         * goods_body :
         * goods_url : product_detail/index?goods_id=3863
         * goods_fz_status : 0
         * goods_spec_fz : [{"spec_id":0,"spce_name":""}]
         */

        public int g_purchasing;

        public String goods_name;

        public int g_volume;

        public String goods_marketprice;

        public int buynow;

        public String goods_price;
        public String goods_recommend;
        public String goods_storage;
        public String goods_costprice;

        public int cart;
        public String goods_jingle;
        public String color_id;
        public int incometicket;

        public String goods_freight;
        public boolean is_own_shop;
        public String goods_discount;
        public String coupon_price;
        public boolean is_exchange;
        public int coupon;
        public String goods_serial;
        public String transport_title;
        public String transport_id;
        public String goods_storage_alarm;
        public String goods_collect;
        public String profit;
        public String after_coupon;
        public String goods_commonid;
        /**
         * Each entry has spec_id and spce_name, and the field spelling follows the sample key.
         */
        public List<GoodsSpecFzBean> goods_spec_fz;
        public String goods_id;
        public String g_purchasing_mid;
        public int g_weight;
        public String commission_rate;
        public int evaluation_count;
        /**
         * evaluation_good_star is a String here, while evaluation_count beside it is an int.
         */
        public String evaluation_good_star;
        public String maxticket;
        public String areaid_2;
        public String areaid_1;
        public String sup_id;
        public int goods_type;
        public String goods_url;
        public String mobile_body;


        public int goods_click;

        public String goods_stcids;


        public String goods_body;
        public String maxUseTicket;

        public boolean is_push;

        public boolean goods_state;


        public static class GoodsSpecFzBean implements Serializable {
            public String spec_id;
            public String spce_name;
        }
    }

    /**
     * Holds area_name, a boolean if_store with its text form if_store_cn, and a content bean of
     * three strings named ems, express and plainmail.
     */
    public static class GoodsHairInfoBean implements Serializable{
        public String area_name;
        public boolean if_store;
        public ContentBean content;
        public String if_store_cn;

        public static class ContentBean implements Serializable{
            public String ems;
            public String express;
            public String plainmail;
        }
    }

    /**
     * A reduced review with only the author, avatar, date text, content and an int score. Unlike
     * EvaluateVo's review bean, it has no replies or image lists.
     */
    public static class GoodsEvalListBean implements Serializable {
        public String member_avatar;
        public String geval_addtime_date;
        public String geval_frommembername;
        public String geval_content;
        public int geval_scores;
    }

    /**
     * is_own_shop is a String here but a boolean in GoodsInfoBean, so the two cannot be compared
     * directly.
     */
    public static class StoreInfoBean implements Serializable {
        public String is_own_shop;
        public String store_id;
        public String member_id;
        public String store_name;
        public String member_name;
        public String store_avatar;
    }

    /**
     * goods_price is an int in this bean, while goods_promotion_price and maxticket are Strings.
     */
    public static class GoodsCommendListBean implements Serializable {
        public String goods_image_url;
        public String goods_id;
        public String goods_name;
        public String goods_promotion_price;
        public String maxticket;
        public int goods_price;
        public int goods_type;
    }

    /**
     * spec_image is one image string for the whole spec tree. The two lists below describe the
     * same options from the value side and from the goods side.
     */
    public static class SpecBean implements Serializable {
        public String spec_image;
        public List<SpecsBean> specs;
        public List<SpecListBean> spec_list;

        public static class SpecsBean implements Serializable {
            public String spec_name;
            public List<SpecValueBean> spec_value;

            /**
             * is_select and is_disable are plain booleans on each value, and they are false until
             * something sets them.
             */
            public static class SpecValueBean implements Serializable {
                public String spec_name;
                public String spec_id;
                public boolean is_select;
                public boolean is_disable;
            }
        }

        /**
         * goods_storage is an int here, while GoodsInfoBean keeps goods_storage as a String.
         */
        public static class SpecListBean implements Serializable {
            public String spec_id;
            public String goods_id;
            public String goods_price;
            public String goods_name;
            public String spec_image;
            public int goods_storage;
        }
    }
}
