/*
 * Holds one page of goods results: page_total, a hasmore flag and goods_list. Each row carries id,
 * name, image, price and url as strings, plus an int type.
 */
package com.ixmelin.bh.module.find.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class FindGoodsVo extends BaseVo {

    public int page_total;
    public boolean hasmore;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {

        public String goods_id;
        public String goods_name;
        public String goods_image;
        public String goods_price;
        public String goods_url;
        public int type ;
    }
}
