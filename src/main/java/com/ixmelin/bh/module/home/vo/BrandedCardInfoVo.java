/*
 * Carries a card result: a numeric Lines value, a card number, a type, and start and end time
 * strings. Each field is read and written through a plain getter and setter pair.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

// 开通品牌卡结果
public class BrandedCardInfoVo extends BaseVo {

    public double getLines() {
        return Lines;
    }

    public void setLines(double lines) {
        Lines = lines;
    }

    /**
     * Lines is the only double in the class, and the other four fields are Strings, so only this
     * value can be used in arithmetic without parsing.
     */
    private double Lines;

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    private String CardNo;

    private String Type;

    private String ETime;

    private String STime;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }




    public String getETime() {
        return ETime;
    }

    public void setETime(String ETime) {
        this.ETime = ETime;
    }

    public String getSTime() {
        return STime;
    }

    public void setSTime(String STime) {
        this.STime = STime;
    }
}
