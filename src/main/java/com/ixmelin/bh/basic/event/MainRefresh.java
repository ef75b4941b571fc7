/*
 * Asks the main screen to refresh one tab, named by a SIGN_ constant from 0 to 4.
 */
package com.ixmelin.bh.basic.event;

public class MainRefresh {

    public static final int SIGN_HOME = 0,SIGN_LIVE = 1,SIGN_WALLET = 2,
    SIGN_FIND = 3,SIGN_ME = 4;

    public int tab;

    public MainRefresh(int tab) {
        this.tab = tab;
    }
}
