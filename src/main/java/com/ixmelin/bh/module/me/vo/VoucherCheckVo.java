/*
 * One page of voucher-use records: TotalItems, CurrPage and PageSize describe paging, and each
 * DataBean gives shop, user, card name, int use type, times and phone.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class VoucherCheckVo extends BaseVo {

    public int TotalItems;
    public int CurrPage;
    public int PageSize;
    public List<DataBean> Data;

    public static class DataBean {
        public String UseShopId;
        public String UserName;
        public String CashCardName;
        public int UseType;
        public String UpdateTime;
        public String OutTime;
        public String Phone;
    }
}
