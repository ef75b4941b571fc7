/*
 * Event that reports a change to the item at position, carrying either text content or a count,
 * with type set in both cases.
 */
package com.ixmelin.bh.basic.event;

public class OrderEvaluateEvent {

    public int position;
    public int type;
    public int count;
    public String content;

    /**
     * This constructor leaves count at 0.
     */
    public OrderEvaluateEvent(int position, int type, String content) {
        this.position = position;
        this.type = type;
        this.content = content;
    }

    /**
     * This constructor leaves content null.
     */
    public OrderEvaluateEvent(int position, int type, int count) {
        this.position = position;
        this.type = type;
        this.count = count;
    }
}
