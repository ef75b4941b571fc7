/*
 * Holds one page of browsed goods as the server returns it. goods_list carries this page's entries
 * and hasmore flags whether more follow. Each GoodsListBean is Serializable, so an entry can be
 * put in an Intent or Bundle. A bean carries both the server's fields and the local pitch_on flag.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Browsing history page (member_goodsbrowse/browse_list).
 */
public class BrowsingHistoryVo extends BaseVo {

    private boolean hasmore;
    /**
     * Has no initializer, so it stays null until set. Code that iterates it needs a null check.
     */
    private List<GoodsListBean> goods_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * pitch_on is the client-side selection flag of the edit mode.
     */
    public static class GoodsListBean implements Serializable {

        private String goods_id;
        private String goods_name;
        private String goods_image;
        private String goods_type;
        /**
         * Kept as a String, not a number, so any arithmetic on the price needs parsing first.
         */
        private String coupon_price;
        /**
         * Defaults to false when the value is never set.
         */
        private boolean is_favorate;
        /**
         * Starts false, so entries begin unselected. As a non-transient field it goes along when
         * the bean is serialized.
         */
        private boolean pitch_on;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public boolean isIs_favorate() {
            return is_favorate;
        }

        public void setIs_favorate(boolean is_favorate) {
            this.is_favorate = is_favorate;
        }

        public boolean isPitch_on() {
            return pitch_on;
        }

        public void setPitch_on(boolean pitch_on) {
            this.pitch_on = pitch_on;
        }
    }
}
