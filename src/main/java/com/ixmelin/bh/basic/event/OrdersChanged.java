/*
 * Announces that orders changed. A SIGN_ code passed to the constructor raises one matching
 * boolean flag, so receivers test flags instead of the code.
 */
package com.ixmelin.bh.basic.event;

public class OrdersChanged {

    public static final int SIGN_CANCEL = 1, SIGN_PAY = 2, SIGN_RECEIPT = 3,
            SIGN_AVALUATE = 4,SIGN_REFUND=5;

    public boolean cancel;
    public boolean pay;
    public boolean receipt;
    public boolean avaluate;
    public boolean refund;

    /**
     * Each known sign sets exactly one flag; for example, SIGN_PAY sets only pay. A sign outside 1
     * to 5 leaves every flag false.
     */
    public OrdersChanged(int sign) {
        switch (sign) {
            case SIGN_CANCEL:
                cancel = true;
                break;
            case SIGN_PAY:
                pay = true;
                break;
            case SIGN_RECEIPT:
                receipt = true;
                break;
            case SIGN_AVALUATE:
                avaluate = true;
                break;
            case SIGN_REFUND:
                refund = true;
                break;
        }
    }
}
