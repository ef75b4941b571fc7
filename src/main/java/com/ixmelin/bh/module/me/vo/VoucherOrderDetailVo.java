/*
 * Details of one voucher order: shop, card, order numbers, amounts and payment fields as strings,
 * with int AreaType and Status, the IsForever flag, begin and end times and a list of image
 * strings.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class VoucherOrderDetailVo extends BaseVo {

    public int AreaType;
    public boolean IsForever;

    public String PayMethod;
    public String PayPoints;
    public String CreateTime;
    public String PaySalePrice;
    public String ShopName;
    public String CardNo;
    public String CashCardId;
    public String BeginTime;
    public String EndTime;
    public String OrderNo;
    public String OrderNum;

    public String ShopId;
    public String Remark;
    public String Amount;
    public int Status;
    public String CashCardName;
    public String PayElectronicCoupons;
    public List<String> ImageList;
}
