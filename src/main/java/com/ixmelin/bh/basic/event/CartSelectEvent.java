/*
 * Event that carries a cart entry id, whether it is checked and whether it was deleted.
 */
package com.ixmelin.bh.basic.event;

public class CartSelectEvent {

    public String cart_id;
    public boolean is_check;
    public boolean is_del;

    public CartSelectEvent(String cart_id, boolean is_check, boolean is_del) {
        this.cart_id = cart_id;
        this.is_check = is_check;
        this.is_del = is_del;
    }
}
