/*
 * Event that carries a cart item count, optionally tied to a seller.
 */
package com.ixmelin.bh.basic.event;

public class CartNumEvent {
    public int sellerId;
    public int cartNum;

    public CartNumEvent(int sellerId, int cartNum) {
        this.sellerId = sellerId;
        this.cartNum = cartNum;
    }

    /**
     * Without a seller, sellerId stays 0.
     */
    public CartNumEvent(int cartNum) {
        this.cartNum = cartNum;
    }
}
