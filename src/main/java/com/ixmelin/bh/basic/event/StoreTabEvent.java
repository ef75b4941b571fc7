package com.ixmelin.bh.basic.event;

/**
 * Asks a store screen to switch to a tab and, optionally, scroll to the top.
 */
public class StoreTabEvent {
    public int tab;
    public boolean toTop;

    /**
     * toTop stays false with this constructor.
     */
    public StoreTabEvent(int tab) {
        this.tab = tab;
    }

    public StoreTabEvent(int tab, boolean toTop) {
        this.tab = tab;
        this.toTop = toTop;
    }
}
