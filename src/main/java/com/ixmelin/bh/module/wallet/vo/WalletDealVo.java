/*
 * Carries a paged list of wallet records together with summary values as plain fields, and does no
 * work beyond storing and returning what it is given. The outer class holds the totals, the
 * hasmore flag and the list of ListBean entries. Each ListBean holds one record's strings, ints
 * and a display flag. Amounts and times are all Strings, so any arithmetic or date handling must
 * parse them outside this class.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

/**
 * Extends BaseVo and adds fields with one matching getter and setter each; no accessor checks,
 * trims or converts a value.
 */
public class WalletDealVo extends BaseVo {

    /**
     * Every field of the outer class except hasmore and list is a String, so each reads null until
     * its setter runs and is never parsed here.
     */
    private String Used;
    private String data_total;
    private String IncomeIntegral;
    private String ExpenditureIntegral;
    private String CashIntegral;
    private String PersonalIntegral;
    private String LMonthTotal;
    /**
     * A primitive, so it reads false until setHasmore is called, and callers cannot tell an unset
     * flag from an explicit false.
     */
    private boolean hasmore;
    private String Remark;
    private String ZAccoun;
    private String TakeAccount;
    private String ZBalance;
    private String AlreadyAccounted;
    private String Cancelled;
    /**
     * Starts as null, not as an empty list, so code that iterates getList() needs a null check
     * when no list was set.
     */
    private List<ListBean> list;
    public String getUsed() {
        return Used;
    }

    /**
     * The parameter is lower-case used, so the bare name Used resolves to the field; naming the
     * parameter Used would turn this into a self-assignment that leaves the field unchanged.
     */
    public void setUsed(String used) {
        Used = used;
    }

    public String getZAccoun() {
        return ZAccoun;
    }

    public void setZAccoun(String zAccoun) {
        ZAccoun = zAccoun;
    }

    public String getIncomeIntegral() {
        return IncomeIntegral;
    }

    public void setIncomeIntegral(String incomeIntegral) {
        IncomeIntegral = incomeIntegral;
    }

    public String getExpenditureIntegral() {
        return ExpenditureIntegral;
    }

    public void setExpenditureIntegral(String expenditureIntegral) {
        ExpenditureIntegral = expenditureIntegral;
    }

    public String getCashIntegral() {
        return CashIntegral;
    }

    public void setCashIntegral(String cashIntegral) {
        CashIntegral = cashIntegral;
    }

    public String getPersonalIntegral() {
        return PersonalIntegral;
    }

    public void setPersonalIntegral(String personalIntegral) {
        PersonalIntegral = personalIntegral;
    }

    public String getLMonthTotal() {
        return LMonthTotal;
    }

    /**
     * The parameter shares the field's exact name, so this. is what makes the value reach the
     * field.
     */
    public void setLMonthTotal(String LMonthTotal) {
        this.LMonthTotal = LMonthTotal;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public String getData_total() {
        return data_total;
    }

    public void setData_total(String data_total) {
        this.data_total = data_total;
    }

    public String getZBalance() {
        return ZBalance;
    }

    public void setZBalance(String ZBalance) {
        this.ZBalance = ZBalance;
    }

    public String getAlreadyAccounted() {
        return AlreadyAccounted;
    }

    public void setAlreadyAccounted(String alreadyAccounted) {
        AlreadyAccounted = alreadyAccounted;
    }

    public String getTakeAccount() {
        return TakeAccount;
    }

    public void setTakeAccount(String takeAccount) {
        TakeAccount = takeAccount;
    }

    public String getCancelled() {
        return Cancelled;
    }

    public void setCancelled(String cancelled) {
        Cancelled = cancelled;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list are seen through
     * getList().
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record of list; being static, it can be created without an outer WalletDealVo instance.
     */
    public static class ListBean {

        private String ItemTitle;
        private String ItemImg;
        /**
         * Fid and Id are primitive ints that read 0 when never set, while every other ListBean
         * field except isShowTime is a String that reads null.
         */
        private int Fid;
        private String CreateTime;
        private String RecordTime;
        private String ScoreType;
        private String ScoreName;
        private String ToScore;
        private String GetTime;
        private String CurrentPoverty;
        private int Id;
        private String UpdateTime;
        private String CurrentBalance;
        /**
         * The field itself is named isShowTime, so its accessors are isShowTime() and
         * setShowTime(); it defaults to false.
         */
        private boolean isShowTime;
        private String CurrentScore;

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public boolean isShowTime() {
            return isShowTime;
        }

        public void setShowTime(boolean showTime) {
            isShowTime = showTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getFid() {
            return Fid;
        }

        public void setFid(int fid) {
            Fid = fid;
        }

        public String getItemImg() {
            return ItemImg;
        }

        public void setItemImg(String itemImg) {
            ItemImg = itemImg;
        }

        public String getItemTitle() {
            return ItemTitle;
        }

        public void setItemTitle(String itemTitle) {
            ItemTitle = itemTitle;
        }

        public String getCurrentBalance() {
            return CurrentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            CurrentBalance = currentBalance;
        }

        public String getToScore() {
            return ToScore;
        }

        public void setToScore(String toScore) {
            ToScore = toScore;
        }

        public String getRecordTime() {
            return RecordTime;
        }

        public void setRecordTime(String recordTime) {
            RecordTime = recordTime;
        }

        public String getScoreType() {
            return ScoreType;
        }

        public void setScoreType(String scoreType) {
            ScoreType = scoreType;
        }

        public String getScoreName() {
            return ScoreName;
        }

        public void setScoreName(String scoreName) {
            ScoreName = scoreName;
        }

        public String getCurrentPoverty() {
            return CurrentPoverty;
        }

        public void setCurrentPoverty(String currentPoverty) {
            CurrentPoverty = currentPoverty;
        }

        public String getCurrentScore() {
            return CurrentScore;
        }

        public void setCurrentScore(String currentScore) {
            CurrentScore = currentScore;
        }

        public String getGetTime() {
            return GetTime;
        }

        public void setGetTime(String getTime) {
            GetTime = getTime;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }
}
