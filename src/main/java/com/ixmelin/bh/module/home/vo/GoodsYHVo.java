/*
 * Holds one page of goods with count, hasmore and page_total. Each entry has an id, name, image
 * path, price and market price strings, stock, store id, and an int goods_type and pay_way.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class GoodsYHVo extends BaseVo {
    public int count;
    public boolean hasmore;
    public int page_total;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        /**
         * goods_id : 6401
         * goods_name : 泡沫瓶 100ML 琥珀色橡胶拉丝泵头
         * goods_image : yhdata/item/1565927050295248.png
         * goods_price : 0.00
         * goods_marketprice : 0.12
         * goods_storage : 0
         * store_id : 52
         * pay_way : 0
         */

        public int goods_type;
        public String goods_id;
        public String goods_name;
        public String goods_image;
        public String goods_price;
        public String goods_marketprice;
        public String goods_storage;
        public String store_id;
        /**
         * pay_way is an int, and the sample shows 0; the price fields above stay strings such as
         * "0.00".
         */
        public int pay_way;
    }
}
