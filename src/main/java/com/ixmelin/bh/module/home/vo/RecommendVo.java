/*
 * Holds a page of recommended goods with goods_count, hasmore and page_total. Prices and
 * incometicket are Strings, while goods_type is an int.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class RecommendVo extends BaseVo {
    public int goods_count;
    public boolean hasmore;
    public int page_total;
    public List<ListBean> list;

    public static class ListBean {
        public String store_id;
        public String goods_name;
        public String goods_price;// 售价
        public String goods_image;
        public int goods_type;
        public String goods_id;
        public String goods_marketprice;//原价
        public String incometicket;//分佣金
    }
}
