/*
 * Event that reports a location attempt, whether it succeeded and whether an update is needed.
 */
package com.ixmelin.bh.basic.event;

public class LocationEvent {

    public boolean needUpdate;
    public boolean success;

    public LocationEvent(boolean needUpdate,boolean success) {
        this.needUpdate = needUpdate;
        this.success = success;
    }
}
