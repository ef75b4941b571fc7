/*
 * Event that carries the index of the newly chosen tab.
 */
package com.ixmelin.bh.basic.event;

public class TabChanged {
    public int index;

    public TabChanged(int index) {
        this.index = index;
    }
}
