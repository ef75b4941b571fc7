/*
 * Holds a list of payment entries plus hasmore and data_total. Each entry has an account name and
 * number, city, phone, an int id and an int payment type, all behind getters and setters.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class RecentPaymentVo extends BaseVo {

    private boolean hasmore;
    private int data_total;
    private List<PaymentListBean> payment_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public int getData_total() {
        return data_total;
    }

    public void setData_total(int data_total) {
        this.data_total = data_total;
    }

    /**
     * Returns the field's own list, not a copy, and it is null until set.
     */
    public List<PaymentListBean> getPayment_list() {
        return payment_list;
    }

    public void setPayment_list(List<PaymentListBean> payment_list) {
        this.payment_list = payment_list;
    }

    /**
     * Unlike RecentPaymentLogsVo.OrderListBean, this bean holds no amount, status or time. The
     * sample PaymentType 12 shows the payment type is a numeric code held as an int.
     */
    public static class PaymentListBean {
        /**
         * City : 广州
         * Id : 10174
         * PaymentType : 12
         */

        private String AccountName;
        private String City;
        private String AccountNum;
        /**
         * Id is an int, which holds the sample 10174; a value above Integer.MAX_VALUE would not
         * fit.
         */
        private int Id;
        private int PaymentType;
        private String Phone;

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getCity() {
            return City;
        }

        /**
         * Each setter parameter shadows its field, so the this prefix is needed for the value to
         * be stored.
         */
        public void setCity(String City) {
            this.City = City;
        }

        public String getAccountNum() {
            return AccountNum;
        }

        public void setAccountNum(String AccountNum) {
            this.AccountNum = AccountNum;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(int PaymentType) {
            this.PaymentType = PaymentType;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
