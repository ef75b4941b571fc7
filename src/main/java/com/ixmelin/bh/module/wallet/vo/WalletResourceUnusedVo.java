/*
 * Holds one page of entries for a list response: a total count kept as a String, a hasmore flag
 * and a list of InviteListBean records. Each class only stores and returns values through its
 * getters and setters.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class WalletResourceUnusedVo extends BaseVo {

    /**
     * Kept as a String, so comparing or adding counts requires parsing it first.
     */
    private String data_total;
    /**
     * Primitive boolean that reads false until set.
     */
    private boolean hasmore;
    /**
     * Null until setInvite_list is called; nothing replaces it with an empty list.
     */
    private List<InviteListBean> invite_list;

    public String getData_total() {
        return data_total;
    }

    public void setData_total(String data_total) {
        this.data_total = data_total;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<InviteListBean> getInvite_list() {
        return invite_list;
    }

    public void setInvite_list(List<InviteListBean> invite_list) {
        this.invite_list = invite_list;
    }

    public static class InviteListBean {

        private String Code;
        /**
         * OrderType is the only int here and reads 0 when unset; the other fields are Strings that
         * read null.
         */
        private int OrderType;
        private String PayTime;
        private String Phone;
        private String ShopPic;
        private String ShopTitle;

        public String getCode() {
            return Code;
        }

        /**
         * Each InviteListBean setter uses this. because its parameter repeats the field's exact
         * name; without it the assignment would target the parameter.
         */
        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getShopPic() {
            return ShopPic;
        }

        public void setShopPic(String ShopPic) {
            this.ShopPic = ShopPic;
        }

        public String getShopTitle() {
            return ShopTitle;
        }

        public void setShopTitle(String ShopTitle) {
            this.ShopTitle = ShopTitle;
        }
    }
}
