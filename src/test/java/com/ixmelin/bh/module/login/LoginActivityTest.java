/*
 * Robolectric tests drive the app's login screen through a Host, which taps views and reads the
 * screen. Before each test they get the backend from Host.backend(), so they can read SMS codes
 * and member records straight from its store. The tests cover password login from the Me tab, the
 * agreement tick that must come before any login, SMS-code login with a wrong code refused first,
 * and WeChat login for an account already bound to a member and for one that must bind a typed
 * phone. The type and click helpers set an EditText's text, or tap a view, found by id on a given
 * activity.
 */
package com.ixmelin.bh.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.MainActivity;
import com.tencent.mm.opensdk.openapi.WeChatAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import standin.server.BackendServer;
import standin.server.Sms;

/** Log in with phone number and password, or with an SMS code; log in with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        // Kept in a field so the tests can read the codes the backend sent, with Sms.lastCode, and
        // look up member records.
        backend = Host.backend();
    }

    @Test
    public void theMeTabAsksAVisitorToLogInAndTheMemberGetsIn() {
        host.startApp();
        host.login();
        // A logged-in member carries a non-empty key; the Me tab is then expected to show the seed
        // member's name.
        assertTrue(WrapperApplication.getMember().key.length() > 0);
        host.tap("我的");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("演示用户")));
    }

    @Test
    public void aWrongPasswordShowsTheStandInsMessage() {
        host.startApp();
        host.tap("我的");
        Activity login = host.current();
        type(login, R.id.et_account, Host.PHONE);
        type(login, R.id.et_cipher, "wrong1");
        click(login, R.id.btn_login);
        // Asserted without waiting: with the agreement unticked the tap is refused at once, and
        // the same button is tapped again once the box is ticked.
        assertTrue(host.screen(), host.screen().contains("请先阅读并同意用户协议和隐私政策"));
        click(login, R.id.iv_agree);
        click(login, R.id.btn_login);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("账号或密码错误")));
        // A failed password login keeps the user on LoginActivity and leaves no session.
        assertTrue(host.current() instanceof LoginActivity);
        assertFalse(WrapperApplication.isLogin());
    }

    @Test
    public void aMemberLogsInWithTheCodeSentToThePhone() {
        host.startApp();
        host.tap("我的");
        Activity login = host.current();
        click(login, R.id.tv_phone_code);
        type(login, R.id.et_account, Host.PHONE);
        click(login, R.id.iv_agree);
        click(login, R.id.btn_login);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PhoneLoginActivity
                && host.screen().contains("验证码已发送")));
        EditText code = host.current().findViewById(R.id.et_code);
        // Types a code certain to differ from the one sent: if the backend sent "000000" the test
        // types "111111", otherwise it types "000000".
        code.setText("000000".equals(Sms.lastCode(backend.store, Host.PHONE)) ? "111111" : "000000");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("验证码错误或已过期")));
        code.setText(Sms.lastCode(backend.store, Host.PHONE));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity && WrapperApplication.isLogin()));
        assertTrue(ShadowToast.showedToast("登录成功"));
    }

    @Test
    public void aWeChatAccountBoundToAMemberLogsItInAtOnce() {
        weChatLogIn("o-wx-demo");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity && WrapperApplication.isLogin()));
        assertTrue(ShadowToast.showedToast("登录成功"));
        // The account "o-wx-demo" logs in the member whose mobile is Host.PHONE.
        assertEquals(Host.PHONE, WrapperApplication.getMember().member_mobile);
    }

    @Test
    public void aWeChatAccountBoundToNoMemberBindsThePhoneTypedWithItsCode() {
        String phone = "13800000002";
        Activity login = weChatLogIn("o-wx-new");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("请输入要绑定的11位手机号码")));
        type(login, R.id.et_account, phone);
        // With the phone typed, the same WeChat button is tapped again to ask for a code for that
        // phone.
        click(login, R.id.iv_wx_login);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PhoneLoginActivity
                && host.screen().contains("验证码已发送")));
        type(host.current(), R.id.et_code, Sms.lastCode(backend.store, phone));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity && WrapperApplication.isLogin()));
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals(phone, WrapperApplication.getMember().member_mobile);
        // The new member's backend record carries the WeChat unionid, so the account is bound to
        // the typed phone.
        assertEquals("u-wx-new", backend.store.find("members", "member_mobile", phone).getString("unionid"));
    }

    /** The device's WeChat account is the given one; the Me tab's log-in, the agreement tick, 微信登录. */
    private Activity weChatLogIn(String account) {
        // Set before the app starts, so the WeChat login that follows uses this account.
        WeChatAccount.signedIn(account);
        host.startApp();
        host.tap("我的");
        Activity login = host.current();
        click(login, R.id.iv_agree);
        click(login, R.id.iv_wx_login);
        return login;
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(Activity screen, int id) {
        host.tap(screen.findViewById(id));
    }
}
