/*
 * Event that carries the name of the selected city.
 */
package com.ixmelin.bh.basic.event;

public class CitySelectEvent {

    public String city;

    public CitySelectEvent(String city) {
        this.city = city;
    }
}
