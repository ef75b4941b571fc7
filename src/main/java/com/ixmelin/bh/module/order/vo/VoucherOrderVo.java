/*
 * Holds one page of cash card orders: TotalItems and the Data entries, where each entry is an
 * order with its shop, card name, picture, count, status and prices. OrderNum and Status are ints,
 * while the prices and ElectronicCoupons stay Strings.
 */
package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Voucher (cash card) order list page (cash_card/MyCashCardOrderList); keys are PascalCase.
 */
public class VoucherOrderVo extends BaseVo {

    public int TotalItems;
    public List<DataBean> Data;

    public static class DataBean implements Serializable {
        public String Id;
        public String OrderNo;
        public String ShopId;
        public String ShopName;
        public String CashCardName;
        public String ImageUrl;
        public int OrderNum;
        public int Status;
        public String SalePrice;
        public String PaySalePrice;
        public String ElectronicCoupons;
    }
}
