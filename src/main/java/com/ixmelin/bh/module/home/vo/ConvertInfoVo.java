/*
 * Holds a cash card's number, name, phone, image URL, amount, remark, and begin and end times, all
 * as plain strings.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class ConvertInfoVo extends BaseVo {
    public String CardNo;

    public String CashCardName;

    public String Phone;
    public String ImageUrl;
    public String Amount;
    public String Remark;
    public String EndTime;
    public String BeginTime;
}
