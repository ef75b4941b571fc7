/*
 * One test registers through RegisterActivity, reached from LoginActivity by the "注册新账号" text.
 * Asking for a code for Host.PHONE is refused because that phone is already registered. A random
 * new phone, with Host.PHONE as its inviter, then gets a code; a wrong code is refused and the
 * right one leads to VerifyActivity. There a five-character password is refused and "abc123"
 * completes the registration. The backend record then holds the password, the inviter's mobile and
 * the key the app is logged in with.
 */
package com.ixmelin.bh.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadLocalRandom;

import standin.server.BackendServer;
import standin.server.Sms;

/** Register a new account (phone, SMS code, optional inviter), then set its password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void aNewPhoneRegistersWithItsCodeAndIsLoggedIn() {
        // "137" plus a random eight-digit number makes an 11-digit phone that is unlikely to exist
        // in the store.
        String phone = "137" + ThreadLocalRandom.current().nextInt(10000000, 99999999);
        host.start(LoginActivity.getIntent(ApplicationProvider.getApplicationContext(), false));
        host.tap("注册新账号");
        Activity register = host.current();
        assertTrue(host.screen(), register instanceof RegisterActivity);
        type(register, R.id.et_mobile, Host.PHONE);
        click(register, R.id.tv_get_code);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("该手机号已注册")));

        type(register, R.id.et_mobile, phone);
        // The inviter field gets the seed member's phone, which is checked later as
        // invitor_mobile.
        type(register, R.id.et_phone, Host.PHONE);
        click(register, R.id.tv_get_code);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("已发送(")));
        String code = Sms.lastCode(backend.store, phone);
        // A code certain to be wrong: "111111" if the sent code is "000000", otherwise "000000".
        type(register, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("验证码错误或已过期")));
        type(register, R.id.et_verify_code, code);
        click(register, R.id.btn_next);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof VerifyActivity));

        Activity verify = host.current();
        type(verify, R.id.et_cipher, "abc12");
        type(verify, R.id.et_cipher_more, "abc12");
        click(verify, R.id.btn_login);
        // Five characters are below the 6-12 range the message names, so the tap is refused at
        // once.
        assertTrue(host.screen(), host.screen().contains("密码设置需为6-12位数字或字母"));
        type(verify, R.id.et_cipher, "abc123");
        type(verify, R.id.et_cipher_more, "abc123");
        click(verify, R.id.btn_login);
        // Registration closes the screens started here and leaves host.current() null; it does not
        // open MainActivity.
        assertTrue(host.screen(), host.until(() -> host.current() == null));
        assertTrue(ShadowToast.showedToast("注册成功"));
        JSONObject member = backend.store.find("members", "member_mobile", phone);
        assertEquals("abc123", member.getString("password"));
        assertEquals(Host.PHONE, member.getString("invitor_mobile"));
        assertEquals(member.getString("key"), WrapperApplication.getMember().key);
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(Activity screen, int id) {
        host.tap(screen.findViewById(id));
    }
}
