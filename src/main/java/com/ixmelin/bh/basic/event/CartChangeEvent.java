/*
 * Event that carries a cart entry id, its new count and an is_delay flag. The constructor takes
 * the id before the count.
 */
package com.ixmelin.bh.basic.event;

public class CartChangeEvent {
   public int count;
   public String cart_id;
   public boolean is_delay;

    public CartChangeEvent(String cart_id,int count, boolean is_delay) {
        this.count = count;
        this.cart_id = cart_id;
        this.is_delay = is_delay;
    }
}
