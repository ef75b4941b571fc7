/*
 * Holds one page of per-month totals for either monthly list request: list gives one entry per
 * month, and hasmore tells whether another page follows. All fields are private behind getters and
 * setters, and each month entry carries Year, Month and Profit.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Monthly totals page (Account/GetUserMonthlyProfitList, Account/GetUserIntegralMonthlyList).
 */
public class HistoryLogsVo extends BaseVo {

    /**
     * A plain boolean, so a reply without the key reads as false, meaning no further page.
     */
    private boolean hasmore;
    /**
     * Null until set, so callers must check before use.
     */
    private List<ListBean> list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One month; Profit stays a String (an amount, formatted by the caller).
     */
    public static class ListBean implements Serializable {

        /**
         * Year and Month together name the entry; both are ints with no range check, so they are
         * used as sent.
         */
        private int Year;
        private int Month;
        private String Profit;

        public int getYear() {
            return Year;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public int getMonth() {
            return Month;
        }

        public void setMonth(int Month) {
            this.Month = Month;
        }

        public String getProfit() {
            return Profit;
        }

        public void setProfit(String Profit) {
            this.Profit = Profit;
        }
    }
}
