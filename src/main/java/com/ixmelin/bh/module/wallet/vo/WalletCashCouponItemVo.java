/*
 * Carries one page of cash coupons: four amount totals at the top, the paging fields CurrPage,
 * PageSize and TotalItems, and a Data list of DataBean entries. Each entry describes one coupon
 * with its amount, validity times, card ids, flags, remark and shop name. Every field is private
 * behind a plain getter and setter whose names follow the keys in the sample above.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class WalletCashCouponItemVo extends BaseVo {

    /**
     * TotalAmount : 0.00
     * NoUseAmount : 0.00
     * ExpiredAmount : 0.00
     * UsedAmount : 0.00
     * CurrPage : 1
     * PageSize : 15
     * TotalItems : 0
     * Data : []
     */

    private String TotalAmount;
    /**
     * The four totals are text with two decimal places (0.00 in the sample). Parse them with
     * BigDecimal rather than float to keep cents exact.
     */
    private String NoUseAmount;
    private String ExpiredAmount;
    private String UsedAmount;
    /**
     * There is no hasmore flag here, so whether another page exists must be worked out from these
     * three fields. With PageSize 15 and TotalItems 31, pages 1 and 2 are full and page 3 holds
     * one item, so more remain while CurrPage * PageSize < TotalItems.
     */
    private int CurrPage;
    private int PageSize;
    private int TotalItems;
    /**
     * Data is capitalised like its key in the sample. With TotalItems 0, the sample sends an empty
     * array rather than leaving the key out.
     */
    private List<DataBean> Data;

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public String getNoUseAmount() {
        return NoUseAmount;
    }

    public void setNoUseAmount(String NoUseAmount) {
        this.NoUseAmount = NoUseAmount;
    }

    public String getExpiredAmount() {
        return ExpiredAmount;
    }

    public void setExpiredAmount(String ExpiredAmount) {
        this.ExpiredAmount = ExpiredAmount;
    }

    public String getUsedAmount() {
        return UsedAmount;
    }

    public void setUsedAmount(String UsedAmount) {
        this.UsedAmount = UsedAmount;
    }

    public int getCurrPage() {
        return CurrPage;
    }

    public void setCurrPage(int CurrPage) {
        this.CurrPage = CurrPage;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalItems() {
        return TotalItems;
    }

    public void setTotalItems(int TotalItems) {
        this.TotalItems = TotalItems;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Amount : 20.00
         * BeginTime : 2019-02-22 12:05:49
         * CashCardId : 1
         * CashCardName : 邀请卡
         * CashCardOrderId : 8
         * EndTime : 2019-02-27 00:00:00
         * Id : 7868
         * IsForever : 0
         * IsLimitProduct : 1
         * Remark :
         * ShopName :
         */
        private String Amount;
        private String BeginTime;
        /**
         * CashCardId, CashCardOrderId and Id are three separate ids with different values in the
         * sample (1, 8 and 7868), so they are not interchangeable.
         */
        private int CashCardId;
        private String CashCardName;
        private int CashCardOrderId;
        private String EndTime;
        private int Id;
        /**
         * IsForever and IsLimitProduct hold 0 or 1 in the sample. Because they are ints, compare
         * them to a number, since Java will not treat them as booleans.
         */
        private int IsForever;
        private int IsLimitProduct;
        private String Remark;
        private String ShopName;

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public int getCashCardId() {
            return CashCardId;
        }

        public void setCashCardId(int CashCardId) {
            this.CashCardId = CashCardId;
        }

        public String getCashCardName() {
            return CashCardName;
        }

        public void setCashCardName(String CashCardName) {
            this.CashCardName = CashCardName;
        }

        public int getCashCardOrderId() {
            return CashCardOrderId;
        }

        public void setCashCardOrderId(int CashCardOrderId) {
            this.CashCardOrderId = CashCardOrderId;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getIsForever() {
            return IsForever;
        }

        public void setIsForever(int IsForever) {
            this.IsForever = IsForever;
        }

        public int getIsLimitProduct() {
            return IsLimitProduct;
        }

        public void setIsLimitProduct(int IsLimitProduct) {
            this.IsLimitProduct = IsLimitProduct;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }
    }
}
