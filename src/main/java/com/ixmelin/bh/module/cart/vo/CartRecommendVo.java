/*
 * Recommended goods shown in the pay result grid. When an entry is tapped, its goods_id opens the
 * goods detail screen.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class CartRecommendVo extends BaseVo {

    public List<GoodsListBean> goods_list;
    
    /**
     * Prices stay strings such as 99.00, exactly as sent, while incometicket and goods_type are
     * read as ints.
     */
    public static class GoodsListBean {
        /**
         * goods_id : 100477
         * goods_commonid : 100375
         * goods_name : 苹果（酸甜多汁） 约50g/只  4只/份
         * goods_image : 07723126298778774.jpg
         * is_exchange : 1
         * incometicket : 1
         * goods_marketprice : 99.00
         * goods_price : 99.00
         * goods_type : 0
         */

        public String goods_id;
        public String goods_commonid;
        public String goods_name;
        public String goods_image;
        public String is_exchange;
        public int incometicket;
        public String goods_marketprice;
        public String goods_price;
        public int goods_type;
    }

}
