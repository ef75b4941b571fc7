/*
 * One test signs a new phone up through the SMS-code login. The code leads to VerifyActivity,
 * where a repeat password that does not match is refused and a matching pair sets the password and
 * opens MainActivity. The backend record then holds that password and the same key as the app's
 * logged-in member.
 */
package com.ixmelin.bh.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadLocalRandom;

import standin.server.BackendServer;
import standin.server.Sms;

/** Sign up with an SMS code (then set the password). */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void aNewPhoneSignsUpWithItsCodeAndSetsAPassword() {
        // Adds a random eight-digit number (10000000 to 99999998, since the upper bound is
        // exclusive) to "139", giving an 11-digit number such as 13912345678 that is unlikely to
        // match a member already stored.
        String phone = "139" + ThreadLocalRandom.current().nextInt(10000000, 99999999);
        host.startApp();
        host.tap("我的");
        Activity login = host.current();
        host.tap(login.findViewById(R.id.tv_phone_code));
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        host.tap(login.findViewById(R.id.iv_agree));
        host.tap(login.findViewById(R.id.btn_login));
        // Waits both for the prompt that names the phone and for the code to be in the backend,
        // since the next line reads that code.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("输入 " + phone + " 收到的验证码")
                && Sms.lastCode(backend.store, phone) != null));
        ((EditText) host.current().findViewById(R.id.et_code)).setText(Sms.lastCode(backend.store, phone));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof VerifyActivity));
        assertTrue(host.screen(), host.screen().contains("请先设置密码"));

        Activity verify = host.current();
        ((EditText) verify.findViewById(R.id.et_cipher)).setText("abc123");
        ((EditText) verify.findViewById(R.id.et_cipher_more)).setText("abc124");
        host.tap(verify.findViewById(R.id.btn_login));
        // Asserted without waiting: the mismatch shows as soon as the button is tapped, and only
        // the repeat field is then corrected.
        assertTrue(host.screen(), host.screen().contains("两次密码输入不一致"));
        ((EditText) verify.findViewById(R.id.et_cipher_more)).setText("abc123");
        host.tap(verify.findViewById(R.id.btn_login));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity));
        assertTrue(ShadowToast.showedToast("密码设置成功"));
        assertTrue(WrapperApplication.isLogin());
        JSONObject member = backend.store.find("members", "member_mobile", phone);
        assertEquals("abc123", member.getString("password"));
        // The app's session key is the one the backend stored for the new member.
        assertEquals(member.getString("key"), WrapperApplication.getMember().key);
    }
}
