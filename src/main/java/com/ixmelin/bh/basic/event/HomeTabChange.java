/*
 * Event that carries the index of the home tab to switch to.
 */
package com.ixmelin.bh.basic.event;

public class HomeTabChange {

   public int tab;

    public HomeTabChange(int tab) {
        this.tab = tab;
    }
}
