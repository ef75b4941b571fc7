/*
 * Holds one pricing and balance snapshot as six private String fields with plain getters and
 * setters. It has the same shape as IntegralReceiptPayVo, except that it has Score in place of
 * CashScore and an added InviteUnitprice.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class UnitpirceVo extends BaseVo {

    /**
     * InviteUnitprice : 5
     * Openid :
     * QueryTime : 2019-01-08 11:18:36
     * Score : 91141
     * TicketA : 3618.6900000000000000
     * TicketB : 12925.0000000000000000
     */

    private String InviteUnitprice;
    private String Openid;
    private String QueryTime;
    private String Score;
    /**
     * TicketA and TicketB arrive with long decimal tails (sixteen places in the sample). Keeping
     * them as text avoids float rounding, and BigDecimal parses them exactly.
     */
    private String TicketA;
    private String TicketB;

    public String getInviteUnitprice() {
        return InviteUnitprice;
    }

    public void setInviteUnitprice(String InviteUnitprice) {
        this.InviteUnitprice = InviteUnitprice;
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

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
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
