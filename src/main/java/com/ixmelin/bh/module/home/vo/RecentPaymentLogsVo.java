/*
 * Holds a list of orders along with a total, a hasmore flag and a payscore value. All of them are
 * private and reached through getters and setters, and the boolean uses the isHasmore getter form.
 * Each OrderListBean keeps one order's ids, status, amounts and times.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class RecentPaymentLogsVo extends BaseVo {

    /**
     * data_total : 8
     * hasmore : false
     */

    private int data_total;
    private boolean hasmore;
    /**
     * payscore is a double here, while each order's PayScore is a String, so parse the order
     * values before summing or comparing them with this one.
     */
    private double payscore;
    private List<OrderListBean> order_list;

    public double getPayscore() {
        return payscore;
    }

    public void setPayscore(double payscore) {
        this.payscore = payscore;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. It is null until set.
     */
    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * In the sample, OrderAmount 0.01 and PayScore 0 come as strings, so parse them before doing
     * arithmetic. PayTime can be an empty string, as the sample shows, so check for empty as well
     * as null.
     */
    public static class OrderListBean {
        /**
         * CreationTime : 2019-08-02 11:29:36
         * Id : 1871
         * OrderAmount : 0.01
         * OrderNo : 2019080211293594159687
         * OrderStatus : 0
         * PayScore : 0
         * PayTime :
         * PaymentType : 2
         */
        private String AccountName;
        private String AccountNum;
        private String CreationTime;
        /**
         * Id, OrderStatus and PaymentType are ints. OrderNo stays a String because the sample's 22
         * digits would overflow a long.
         */
        private int Id;
        private String OrderAmount;
        private String OrderNo;
        private int OrderStatus;
        private String PayScore;
        private String PayTime;
        private int PaymentType;
        private String Phone;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            OrderStatus = orderStatus;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getAccountNum() {
            return AccountNum;
        }

        /**
         * The parameter shadows the field, so the this prefix is what makes the assignment reach
         * the field.
         */
        public void setAccountNum(String AccountNum) {
            this.AccountNum = AccountNum;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public int getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(int PaymentType) {
            this.PaymentType = PaymentType;
        }

        public String getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(String OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getPayScore() {
            return PayScore;
        }

        public void setPayScore(String PayScore) {
            this.PayScore = PayScore;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

    }
}
