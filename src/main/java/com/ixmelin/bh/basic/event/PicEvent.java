/*
 * Event that carries a picture count.
 */
package com.ixmelin.bh.basic.event;

public class PicEvent {
    public int count;


    public PicEvent(int count) {
        this.count = count;
    }
}
