/*
 * One page of vouchers, with paging in TotalItems, CurrPage and PageSize, and DataBean rows
 * holding ids, shop, times, remark, int Status, amount, name, the IsForever flag and
 * IsLimitProduct kept as a string.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class VoucherVo extends BaseVo {

    public int TotalItems;
    public int CurrPage;
    public int PageSize;
    public List<DataBean> Data;

    public static class DataBean {
        public String Id;
        public String CashCardId;
        public String CashCardOrderId;
        public String ShopName;
        public String BeginTime;
        public String EndTime;
        public String Remark;
        public int Status;
        public String Amount;
        public String CashCardName;
        public boolean IsForever;
        public String IsLimitProduct;
    }
}
