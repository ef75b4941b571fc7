/*
 * Asks the home screen to switch to a tab, optionally carrying a store id, a goods id, an
 * is_own_shop value and a scroll-to-top flag. Each constructor fills only the tab and a subset of
 * these fields.
 */
package com.ixmelin.bh.basic.event;

public class NewHomeTabChange {
    public int tab;
    public String goodsId;
    public String storeId;
    public String is_own_shop;
    /**
     * Only the four-argument constructor ending in a boolean sets this flag. It is false
     * everywhere else.
     */
    public boolean toTop;


    public NewHomeTabChange(int tab) {
        this.tab = tab;
    }

    public NewHomeTabChange(int tab, String storeId, String goodsId, String is_own_shop) {
        this.tab = tab;
        this.storeId = storeId;
        this.goodsId = goodsId;
        this.is_own_shop = is_own_shop;
    }

    /**
     * Here is_own_shop stays null and toTop stays false.
     */
    public NewHomeTabChange(int tab,  String storeId, String goodsId) {
        this.tab = tab;
        this.storeId = storeId;
        this.goodsId = goodsId;
    }

    public NewHomeTabChange(int tab,  String storeId, String goodsId,boolean toTop) {
        this.tab = tab;
        this.storeId = storeId;
        this.goodsId = goodsId;
        this.toTop = toTop;
    }

    public NewHomeTabChange(int tab, String storeId) {
        this.tab = tab;
        this.storeId = storeId;
    }
}
