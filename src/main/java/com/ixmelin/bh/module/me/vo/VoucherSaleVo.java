/*
 * One page of voucher sales: paging in TotalItems, CurrPage and PageSize, a Sum list whose entries
 * each hold one Sum string, and DataBean rows with card name, user, order fields, phone and time.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class VoucherSaleVo extends BaseVo {

    public int TotalItems;
    public int CurrPage;
    public int PageSize;
    public List<SumBean> Sum;
    public List<DataBean> Data;

    public static class SumBean {
        public String Sum;
    }

    public static class DataBean {
        public String CashCardName;
        public String UserName;
        public String OrderNo;
        public String OrderNum;
        public String Phone;
        public String OutTime;
    }
}
