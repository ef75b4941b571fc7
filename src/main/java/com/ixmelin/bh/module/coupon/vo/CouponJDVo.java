/*
 * Holds one page of coupon goods: a url, a page total and a has-more flag for paging, and entries
 * with coupon amount, product name, ticket, image, two prices and a short link.
 */
package com.ixmelin.bh.module.coupon.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class CouponJDVo extends BaseVo {

    public String url;
    public int page_total;
    public boolean hasmore;

    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        public String couponAmount;
        public String productName;
        public String ticket;
        public String imgUrl;
        public String mobilePriceOri;
        public String mobliePrice;
        public String mobileYqfShortUrl;
    }
}
