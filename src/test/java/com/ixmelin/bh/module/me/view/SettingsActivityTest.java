/*
 * Drives a full logout: the app is started and logged in through Host, settings are opened with
 * MeSteps, and the logout dialog is confirmed. The test then checks the client's login flag and
 * the backend store. The member key is read before logging out so there is a key to look up once
 * the client has dropped its session. A last tap on the Me tab proves that a logged-out user is
 * sent to LoginActivity again.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.login.LoginActivity;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** Log out from the settings; the member is cleared and the tabs ask for a log-in again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    /**
     * The backend handle is kept so the test can query its store directly once the logout has gone
     * through.
     */
    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void loggingOutClearsTheMemberAndTheMeTabGuardsAgain() {
        host.startApp();
        host.login();
        // Captured while still logged in; the null check after logout needs this key.
        String key = WrapperApplication.getMember().key;
        SettingsActivity settings = MeSteps.openSettings(host);
        MeSteps.tap(host, settings.findViewById(R.id.rl_logout));
        // host.until polls the condition, and host.screen() is passed as the message so a failure
        // prints the visible screen.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("是否退出登录")));
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity));
        assertFalse(WrapperApplication.isLogin());
        // A null lookup shows the logout also removed the member on the server side, not only in
        // the client.
        assertNull(backend.store.memberByKey(key));
        host.tap("我的");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LoginActivity));
    }
}
