/*
 * One test closes an account from start to finish: it makes a member of its own with
 * MeSteps.newMember, logs it in and opens the close-account screen from the settings. Submitting
 * without a code is refused. After asking for a code, the test waits until the backend holds one
 * for the phone, types it and submits. It then checks that the session is gone, that the backend
 * has no member for that phone, that the app is back on LoginActivity and that the old phone and
 * password no longer log in.
 */
package com.ixmelin.bh.module.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import standin.server.BackendServer;
import standin.server.Sms;

/** Close the account with an SMS code; that member can no longer log in. */
@RunWith(RobolectricTestRunner.class)
public class LogoutUserActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void theCodeClosesTheAccountAndItsLogInFails() {
        String phone = MeSteps.newMember(backend, "close1");
        host.startApp();
        MeSteps.login(host, phone, "close1");
        MeSteps.tap(host, MeSteps.openSettings(host).findViewById(R.id.rl_logout_user));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("您要注销的账户为" + phone)));
        Activity close = host.current();
        host.tap(close.findViewById(R.id.tv_alu_submit));
        assertTrue(host.screen(), host.screen().contains("请输入验证码"));
        host.tap(close.findViewById(R.id.tv_alu_get_code));
        // Sms.lastCode stays null until a code has been sent to the phone.
        assertTrue(host.screen(), host.until(() -> Sms.lastCode(backend.store, phone) != null));
        ((EditText) close.findViewById(R.id.et_alu_code)).setText(Sms.lastCode(backend.store, phone));
        host.tap(close.findViewById(R.id.tv_alu_submit));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("账户已注销成功")));
        assertFalse(WrapperApplication.isLogin());
        // Closing the account removes the member's record from the backend.
        assertNull(backend.store.find("members", "member_mobile", phone));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LoginActivity));

        Activity login = host.current();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_cipher)).setText("close1");
        host.tap(login.findViewById(R.id.iv_agree));
        host.tap(login.findViewById(R.id.btn_login));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("账号或密码错误")));
    }
}
