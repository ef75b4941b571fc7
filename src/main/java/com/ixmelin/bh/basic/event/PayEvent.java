/*
 * Event that carries a payment channel and, optionally, the outcome code and message.
 */
package com.ixmelin.bh.basic.event;

public class PayEvent {

    public static final int TYPE_ALI_PAY = 1,TYPE_WE_CHAT_PAY = 2;

    /**
     * These codes reuse the values of the channel constants, so 1 means Alipay in payType but
     * success in payResult.
     */
    public static final int TYPE_SUCCESS=1,TYPE_ERROR=2,TYPE_CANCEL=3;

    public int payType;
    public int payResult;
    public String payResultMsg;

    /**
     * payResult stays 0, which matches none of the result constants.
     */
    public PayEvent(int payType) {
        this.payType = payType;
    }

    public PayEvent(int payType, int payResult, String payResultMsg) {
        this.payType = payType;
        this.payResult = payResult;
        this.payResultMsg = payResultMsg;
    }
}
