/*
 * Event that carries the new login state, true when logged in.
 */
package com.ixmelin.bh.basic.event;

public class LoginChanged {

    public boolean login;
    public LoginChanged(boolean login) {
        this.login = login;
    }
}
