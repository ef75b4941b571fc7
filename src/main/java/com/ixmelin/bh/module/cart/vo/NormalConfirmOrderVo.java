/*
 * Response model for order confirmation, laid out like ConfirmOrderVo, with address, fcdata, hash
 * and store sections, plus a list of shipping options in smpoint_list. Every nested class
 * implements Serializable, so any part can be put into an Intent or Bundle. The types differ from
 * ConfirmOrderVo: fcdata amounts are strings here, and store_id, goods_num, goods_id and cart_id
 * are ints.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class NormalConfirmOrderVo extends BaseVo {

    /**
     * order_amount : 12.00
     * pay_way : 0
     */

    public AddressInfoBean address_info;
    public FcdataBean fcdata;
    /**
     * Order total as a string, 12.00 in the sample.
     */
    public String order_amount;
    public String pay_way;
    public HashBean hash;
    public List<StoreListBean> store_list;
    /**
     * Shipping choices, each with waybill and express names and ids.
     */
    public List<SmpointListBean> smpoint_list;

    public static class AddressInfoBean implements Serializable{

        public String address_id;
        public String mob_phone;
        public String true_name;
        public String area_info;
    }

    /**
     * All values are strings, so amounts such as -0.80 in the sample keep their text form and must
     * be parsed before any arithmetic.
     */
    public static class FcdataBean implements Serializable{
        /**
         * maxPoverty : 379.00
         * poverty : 0
         * minPoverty : 259.00
         * ticket_fee : 0.00
         * use_ticket : 0.00
         * post_ticketA : -0.80
         * max_score : 12.00
         */

        public String maxPoverty;
        public String poverty;
        public String minPoverty;
        public String ticket_fee;
        public String use_ticket;
        public String post_ticketA;
        public String max_score;
    }

    public static class HashBean implements Serializable{
        /**
         * offpay_hash_batch : 265ca581bb80b3cae239e4f4b87157fe
         * offpay_hash : 922421d7d290b86ff199f82ce54a7093
         * vat_hash : a708208e7658131d7d4182734e79a8b0
         * freight_hash : 405438fdad1279abd486a3f6fcbb072c
         */

        public String offpay_hash_batch;
        public String offpay_hash;
        public String vat_hash;
        public String freight_hash;
    }

    /**
     * store_id and goods_num are ints, deliveryTicket is a double, and smpoint is a flag with no
     * counterpart in the sample.
     */
    public static class StoreListBean implements Serializable{
        /**
         * store_id : 1
         * goods_total : 12
         * goods_total_price : 12
         * goods_num : 1
         * store_voucher_info : [{"voucher_id":1,"voucher_t_id":1,"voucher_limit":1,"voucher_price":1}]
         * freight : [{"type":"3","price":"standoff"},{"type":"9","price":"7465.00"}]
         * is_voucher : true
         * deliveryTicket : 0
         */

        public String store_name;
        public int store_id;
        public String goods_total;
        public String goods_total_price;
        public int goods_num;
        public boolean is_voucher;
        /**
         * Read as a double; 0 in the sample.
         */
        public double deliveryTicket;
        public boolean smpoint;
        public List<StoreVoucherListBean> store_voucher_info;
        public List<GoodsListBean> goods_list;
	
		/**
		 * price is a string because the sample shows a non-numeric value, standoff, as well as
		 * amounts such as 7465.00.
		 */
		public List<FreightBean> freight;

        /**
         * All four fields are strings, although the sample shows them as numbers.
         */
        public static class StoreVoucherListBean implements Serializable{
            /**
             * voucher_id : 1
             * voucher_t_id : 1
             * voucher_limit : 1
             * voucher_price : 1
             */

            public String voucher_id;
            public String voucher_t_id;
            public String voucher_limit;
            public String voucher_price;
        }

        public static class FreightBean implements Serializable{
            /**
             * type : 3
             * price : standoff
             */

            public String type;
            public String price;
        }

        /**
         * goods_id, cart_id and goods_commonid are ints, while prices and totals stay strings.
         */
        public static class GoodsListBean implements Serializable{
            /**
             * goods_id : 1
             * cart_id : 2
             * goods_price : 12
             * goods_num : 1
             * goods_image : 28747176442944.png
             * goods_total : 12
             * plant_score : -15663.00
             * service_fee : 0
             */

            public int goods_id;
            public int cart_id;
            public String goods_name;
            public String goods_price;
            public int goods_num;
            public String goods_image;
            public String goods_spec;
            public String goods_total;
            /**
             * A string that may be negative, -15663.00 in the sample.
             */
            public String plant_score;
            public String service_fee;
            public int goods_commonid;
            public String goods_stcids;
        }
    }

    /**
     * All four fields are strings, including the ids, which are 0 and 11 in the sample.
     */
    public static class SmpointListBean implements Serializable{
        /**
         * waybill_name : EMS
         * waybill_id : 0
         * express_name : EMS
         * express_id : 11
         */

        public String waybill_name;
        public String waybill_id;
        public String express_name;
        public String express_id;
    }
}
