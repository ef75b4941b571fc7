/*
 * Holds the details of one transfer record as ten private String fields with plain getters and
 * setters, named after the keys in the sample above. Paired fields such as Phone and BPhone, or
 * ShopTitle and BShopTitle, are separate values, and several may arrive blank, as in the sample.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class IntegralReceiptPayDetailVo extends BaseVo {

    /**
     * BPhone :
     * BShopTitle :
     * CreateTime : 2018-12-26 15:35:22
     * GiveNo :
     * Phone :
     * Remark :
     * ShopTitle :
     * StateName : 已转增
     * TicketName : 成长券
     * ToScore : 50
     */

    private String BPhone;
    private String BShopTitle;
    private String CreateTime;
    private String GiveNo;
    private String Phone;
    private String Remark;
    private String ShopTitle;
    /**
     * StateName is the status text itself. Unlike the list rows in IntegralReceiptPayListVo, this
     * class has no numeric State field, so code that branches on state has only this text.
     */
    private String StateName;
    private String TicketName;
    /**
     * ToScore is text even though the sample holds a whole number (50), so parse it before
     * comparing or summing.
     */
    private String ToScore;

    public String getBPhone() {
        return BPhone;
    }

    public void setBPhone(String BPhone) {
        this.BPhone = BPhone;
    }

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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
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

    public String getTicketName() {
        return TicketName;
    }

    public void setTicketName(String TicketName) {
        this.TicketName = TicketName;
    }

    public String getToScore() {
        return ToScore;
    }

    public void setToScore(String ToScore) {
        this.ToScore = ToScore;
    }
}
