/*
 * Holds an account number, a bill amount and a customer name, each as a private String behind a
 * getter and setter.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

// 生活缴费信息
public class LivingRechargeInfoVo extends BaseVo {

    /**
     * BillAmount : 268.2
     * CustomerName : ****
     */

    private String AccountNum;
    /**
     * BillAmount is a String, such as 268.2 in the sample, so parse it before comparing or adding
     * amounts.
     */
    private String BillAmount;
    private String CustomerName;

    public String getAccountNum() {
        return AccountNum;
    }

    public void setAccountNum(String AccountNum) {
        this.AccountNum = AccountNum;
    }

    public String getBillAmount() {
        return BillAmount;
    }

    public void setBillAmount(String BillAmount) {
        this.BillAmount = BillAmount;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }
}
