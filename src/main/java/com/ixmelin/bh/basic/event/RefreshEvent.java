/*
 * Marker event with no data; receivers react to its type alone.
 */
package com.ixmelin.bh.basic.event;

public class RefreshEvent {

    public RefreshEvent() {
    }
}
