/*
 * Event with an untyped payload, so receivers must cast object themselves.
 */
package com.ixmelin.bh.basic.event;

public class HomeEvent {

    public Object object;

    public HomeEvent(Object object) {
        this.object = object;
    }
}
