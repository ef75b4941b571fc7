/*
 * Event that carries whether a mobile number is bound and the number itself.
 */
package com.ixmelin.bh.basic.event;

public class MobileChangeEvent {
   public boolean mobile_bind;
   public String mobile;

    public MobileChangeEvent(boolean mobile_bind, String mobile) {
        this.mobile_bind = mobile_bind;
        this.mobile = mobile;
    }
}
