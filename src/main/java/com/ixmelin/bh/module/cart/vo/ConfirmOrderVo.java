/*
 * Response model for the order confirmation step: delivery address, score and ticket figures,
 * check hashes, the order total and per-store goods lists. The nested classes mirror the nesting
 * of the response. The fcdata amounts are doubles, while most other money fields are strings such
 * as 168.00.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderVo extends BaseVo {

    /**
     * order_amount : 168.00
     * pay_way : 0
     */

    public AddressInfoBean address_info;
    /**
     * Numeric summary of scores and tickets. Its values are read as doubles, unlike the string
     * amounts elsewhere in this model.
     */
    public FcdataBean fcdata;
    /**
     * Check values returned with the order. ConfirmUploadVo has offpay_hash, offpay_hash_batch and
     * vat_hash fields with the same names.
     */
    public HashBean hash;
    /**
     * Order total as a string, 168.00 in the sample.
     */
    public String order_amount;
    public String order_ticket;
    /**
     * Kept as a string; the sample shows 0.
     */
    public String pay_way;
    /**
     * One entry per store, each with its own goods, vouchers and freight options.
     */
    public List<StoreListBean> store_list;
    
    public static class AddressInfoBean {

        public String address_id;
        public String mob_phone;
        public String true_name;
        public String area_info;
    }

    /**
     * Every amount here is a double, so a value sent as 168.00 becomes 168.0 and loses its
     * two-decimal text form.
     */
    public static class FcdataBean {
        /**
         * Score : 0
         * max_score : 168.00
         * TicketA : 158.00
         * TicketB : 0
         * poverty : 0
         * minPoverty : 0
         * maxPoverty : 0
         * ticket_fee : null
         * use_ticket : 168.00
         * post_ticketA : 168.00
         * useTicketA : 168
         * useTicketB : 0
         * useScore : 0
         */

        public double Score;
        public double max_score;
        public double TicketA;
        public double TicketB;
        public double poverty;
        public double minPoverty;
        public double maxPoverty;
        public double ticket_fee;
        public double use_ticket;
        public double post_ticketA;
        public double useTicketA;
        public double useTicketB;
        public double useScore;
    }

    /**
     * Four hash values, held as opaque strings.
     */
    public static class HashBean {
        /**
         * offpay_hash_batch : 7f7e287b6490c27395974841814b0bab
         * offpay_hash : 6d06d93966ccfaeb1b4304f3fc3722f8
         * vat_hash : dcd1754478f6c948cb6448fcdabdd787
         * freight_hash : 0a17e1d13f65f83503c86f1bbe1c016a
         */

        public String offpay_hash_batch;
        public String offpay_hash;
        public String vat_hash;
        public String freight_hash;
    }

    /**
     * goods_num is a string here although the sample shows a number. goods_total and
     * goods_total_price are separate fields.
     */
    public static class StoreListBean {
        /**
         * store_id : 4
         * goods_total : 168.00
         * goods_num : 1
         * freight_name :
         * is_voucher : false
         * remark :
         * freight : [{"type":"1","price":"0","is_select":1},{"type":"20","price":"35","is_select":0}]
         */

        public String store_name;
        public String store_id;
        public String goods_total;
        public List<GoodsListBean> goods_list;
        public String goods_num;
        /**
         * Filled from the store_voucher_info key. Its elements are Serializable, which lets them
         * travel in an Intent or Bundle.
         */
        public List<StoreVoucherListBean> store_voucher_info;
        public String freight_name;
        public String freight_price;
        public boolean is_voucher;
        public String remark;
        /**
         * Delivery choices, each with a type code, a price string and is_select; the sample sends
         * 1 or 0 for is_select, which is read here as a boolean.
         */
        public List<FreightListBean> freight;
		/**
		 * 货运券支付金额
		 */
		public String deliveryTicket;
		/**
		 * 商品总金额
		 */
		public String goods_total_price;
	
		public static class StoreVoucherListBean implements Serializable {
            /**
             * voucher_id : 99
             * voucher_t_id : 14
             * voucher_limit : 99.00
             * voucher_price : 15.00
             */

            public String voucher_id;
            public String voucher_t_id;
            public String voucher_limit;
            public String voucher_price;
		}

        public static class FreightListBean {
            /**
             * type : 1
             * price : 0
             * is_select : 1
             */

            public String type;
            public String price;
            public boolean is_select;
		}

        /**
         * Every field is a string, including ids and amounts.
         */
        public static class GoodsListBean {
            /**
             * cart_id : 83
             * goods_id : 140070
             * goods_commonid : 66193
             * goods_name : 水果草莓 扁玉米礼盒
             * goods_image : 86128647085422.jpg
             * goods_type : null
             * goods_spec :
             * goods_price : 168.00
             * goods_num : 1
             * goods_total : 168.00
             * goods_stcids : 26|33
             * brand_id : 0
             */

            public String cart_id;
            public String goods_id;
            public String goods_commonid;
            public String goods_name;
            public String goods_image;
            /**
             * 0普通商品  1卡券商品   2自动获得卡券商品  3兑换商品
             */
            public int goods_type;
            public String goods_spec;
            public String goods_price;
            public String goods_num;
            public String goods_total;
            /**
             * Several ids joined by a vertical bar, 26|33 in the sample.
             */
            public String goods_stcids;
            public String brand_id;
            /**
             * Present as a field but absent from the sample.
             */
            public String is_exchange;
        }
	}
}
