/*
 * Carries one page of transfer records: two totals, GiftIntegral and ReceiveIntegral, a data_total
 * and hasmore pair for paging, and a list of ListBean rows. Each row is a lighter form of
 * IntegralReceiptPayDetailVo, with no phone numbers or ticket name but with an int State beside
 * the StateName text. All fields are private behind plain getters and setters.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class IntegralReceiptPayListVo extends BaseVo {

    /**
     * GiftIntegral : 1500
     * ReceiveIntegral : 189
     * data_total : 15
     * hasmore : true
     * list : [{"BShopTitle":"","CreateTime":"2018-12-18 10:35","GiveNo":"","Remark":"","ShopTitle":"","StateName":"提交申请","ToScore":"500"}]
     */

    private String GiftIntegral;
    /**
     * Both totals are text (1500 and 189 in the sample), so parse them before any arithmetic.
     */
    private String ReceiveIntegral;
    private int data_total;
    private boolean hasmore;
    private List<ListBean> list;

    public String getGiftIntegral() {
        return GiftIntegral;
    }

    public void setGiftIntegral(String GiftIntegral) {
        this.GiftIntegral = GiftIntegral;
    }

    public String getReceiveIntegral() {
        return ReceiveIntegral;
    }

    public void setReceiveIntegral(String ReceiveIntegral) {
        this.ReceiveIntegral = ReceiveIntegral;
    }

    public int getData_total() {
        return data_total;
    }

    public void setData_total(int data_total) {
        this.data_total = data_total;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * State does not appear in the sample, so a row whose State is never set reads 0, the int
     * default.
     */
    public static class ListBean {
        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        /**
         * BShopTitle :
         * CreateTime : 2018-12-18 10:35
         * GiveNo :
         * Remark :
         * ShopTitle :
         * StateName : 提交申请
         * ToScore : 500
         */

        private int State;
        private String BShopTitle;
        /**
         * CreateTime in this list's sample stops at minutes, while the detail record's includes
         * seconds, so one time pattern will not parse both.
         */
        private String CreateTime;
        private String GiveNo;
        private String Remark;
        private String ShopTitle;
        private String StateName;
        /**
         * ToScore is text (500 in the sample) and must be parsed before arithmetic.
         */
        private String ToScore;

        public String getBShopTitle() {
            return BShopTitle;
        }

        public void setBShopTitle(String BShopTitle) {
            this.BShopTitle = BShopTitle;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getGiveNo() {
            return GiveNo;
        }

        public void setGiveNo(String GiveNo) {
            this.GiveNo = GiveNo;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getShopTitle() {
            return ShopTitle;
        }

        public void setShopTitle(String ShopTitle) {
            this.ShopTitle = ShopTitle;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getToScore() {
            return ToScore;
        }

        public void setToScore(String ToScore) {
            this.ToScore = ToScore;
        }
    }
}
