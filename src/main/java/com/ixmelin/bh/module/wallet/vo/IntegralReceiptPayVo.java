/*
 * Holds one balance snapshot as five private String fields: a cash score, an id, the query time
 * and two ticket balances. Each has a plain getter and setter named after the sample's keys.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class IntegralReceiptPayVo extends BaseVo {

    /**
     * CashScore : 10736
     * Openid :
     * QueryTime : 2018-12-18 14:23:15
     * TicketA : 230
     * TicketB : 810
     */

    private String CashScore;
    private String Openid;
    private String QueryTime;
    /**
     * TicketA and TicketB are text even when they are whole numbers (230 and 810 in the sample),
     * so parse them before arithmetic.
     */
    private String TicketA;
    private String TicketB;

    public String getCashScore() {
        return CashScore;
    }

    public void setCashScore(String CashScore) {
        this.CashScore = CashScore;
    }

    public String getOpenid() {
        return Openid;
    }

    public void setOpenid(String Openid) {
        this.Openid = Openid;
    }

    public String getQueryTime() {
        return QueryTime;
    }

    public void setQueryTime(String QueryTime) {
        this.QueryTime = QueryTime;
    }

    public String getTicketA() {
        return TicketA;
    }

    public void setTicketA(String TicketA) {
        this.TicketA = TicketA;
    }

    public String getTicketB() {
        return TicketB;
    }

    public void setTicketB(String TicketB) {
        this.TicketB = TicketB;
    }
}
