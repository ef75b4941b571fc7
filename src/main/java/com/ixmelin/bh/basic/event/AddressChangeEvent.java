/*
 * Event that carries the id of an address that changed.
 */
package com.ixmelin.bh.basic.event;

public class AddressChangeEvent {
    public String address_id;

    public AddressChangeEvent(String address_id) {
        this.address_id = address_id;
    }
}
