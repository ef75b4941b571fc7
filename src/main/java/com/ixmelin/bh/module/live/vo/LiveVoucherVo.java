/*
 * Response model extending BaseVo describing one voucher: name, rate, prices and amounts as
 * strings, int total, received and limit counts, and begin/end strings alongside an IsForever
 * flag. Refund and product-limit settings arrive as ints, and shops and images come as lists.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class LiveVoucherVo extends BaseVo {

    public String CashCardName;
    public String Rate;
    public String ElectronicCoupons;
    public String Amount;
    public int TotalNum;
    public int ReceiveNum;
    public int LimitNum;
    public int IsAllowRefund;
    public String Remark;
    public String BeginTime;
    public String EndTime;
    public boolean IsForever;
    public int RemainTime;
    public String SalePrice;
    public String ShopId;
    public String APPDescription;
    public String PCDescription;
    public int Id;
    public int IsLimitProduct;
    public String ImageUrl;
    public List<ShopBean> ShopList;
    public String ShopName;
    public List<String> ImageList;

    public static class ShopBean {

        public String ShopId;
    }
}
