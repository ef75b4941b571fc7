/*
 * One page of a shop's vouchers, with paging in TotalItems, CurrPage and PageSize; each DataBean
 * carries remark, name, begin and end times, total and received counts, sale price, amount and
 * electronic-coupon value, all as strings.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class VoucherShopVo extends BaseVo {

    public int TotalItems;
    public int CurrPage;
    public int PageSize;
    public List<DataBean> Data;

    public static class DataBean {
        public String Remark;
        public String CashCardName;
        public String BeginTime;
        public String EndTime;
        public String TotalNum;
        public String ReceiveNum;
        public String SalePrice;
        public String Amount;
        public String ElectronicCoupons;
    }
}
