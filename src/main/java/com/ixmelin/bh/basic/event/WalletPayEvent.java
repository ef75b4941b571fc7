package com.ixmelin.bh.basic.event;

/**
 * Wallet payment event; type tells which payment finished (1, 2 or 3).
 */
public class WalletPayEvent {

    private int type;

    public WalletPayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
