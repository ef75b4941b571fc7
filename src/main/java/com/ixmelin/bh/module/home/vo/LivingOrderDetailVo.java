/*
 * Holds one order's detail: status and payment type as int codes, the account number and name,
 * phone, city, creation time, amount, order number and an int id. Every field is private and
 * reached through a getter and setter pair that reads or writes it with no checks. OrderAmount is
 * a String, so parse it before any arithmetic.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class LivingOrderDetailVo extends BaseVo {
    /**
     * Has the same fields as RecentPaymentLogsVo.OrderListBean, except that bean adds PayScore and
     * PayTime and lacks City.
     */
    private int OrderStatus;
    private String AccountNum;
    private String Phone;
    private String CreationTime;
    private int PaymentType;
    private String OrderAmount;
    private String OrderNo;
    private int Id;
    private String City;
    private String AccountName;

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getAccountNum() {
        return AccountNum;
    }

    public void setAccountNum(String accountNum) {
        AccountNum = accountNum;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public String getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        OrderAmount = orderAmount;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }
}
