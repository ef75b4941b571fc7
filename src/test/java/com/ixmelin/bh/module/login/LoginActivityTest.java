package com.ixmelin.bh.module.login;

import static org.junit.Assert.assertTrue;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.WrapperApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L3: log in with phone number and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void theMeTabAsksAVisitorToLogInAndTheMemberGetsIn() {
        Host host = new Host();
        host.startApp();
        host.login();
        assertTrue(WrapperApplication.getMember().key.length() > 0);
    }
}
