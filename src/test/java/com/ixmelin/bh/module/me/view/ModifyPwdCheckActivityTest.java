/*
 * Runs both password-change paths for one new member, starting from Settings. The first path is
 * refused once for a wrong old password, then accepts the right one. The second path takes the SMS
 * link and reads the code the backend recorded for the phone through Sms.lastCode. Both paths
 * share setNewPassword. It expects ModifyPwdActivity on top, checks the mismatch refusal, saves,
 * and waits for that screen to close. Each save is confirmed on the member record in the backend's
 * store.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Sms;

/** Change the password after the old password, or after an SMS code instead. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdCheckActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void theOldPasswordOrAnSmsCodeLetsTheMemberSetANewOne() {
        String phone = MeSteps.newMember(backend, "old123");
        // Kept to check the stored password after each change.
        JSONObject member = backend.store.find("members", "member_mobile", phone);
        host.startApp();
        MeSteps.login(host, phone, "old123");
        // Settings is kept so its password row can be tapped again for the second path.
        SettingsActivity settings = MeSteps.openSettings(host);

        MeSteps.tap(host, settings.findViewById(R.id.rl_pwd));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ModifyPwdCheckActivity));
        ((EditText) host.current().findViewById(R.id.et_pwd)).setText("wrong1");
        host.tap("下一步");
        // The refusal shows while the check screen stays open, so the right password goes into the
        // same field.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("原密码错误")));
        ((EditText) host.current().findViewById(R.id.et_pwd)).setText("old123");
        host.tap("下一步");
        // Old password accepted, so the new-password screen follows.
        setNewPassword("new456");
        assertEquals("new456", member.getString("password"));

        MeSteps.tap(host, settings.findViewById(R.id.rl_pwd));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ModifyPwdCheckActivity));
        // This link sends a code to the current phone instead of asking for the old password.
        host.tap("忘记原密码？使用短信验证");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("已发送验证码至您当前使用的手机号码")));
        ((EditText) host.current().findViewById(R.id.et_code)).setText(Sms.lastCode(backend.store, phone));
        // A correct code leads to the same new-password screen, so setNewPassword runs again.
        host.tap("下一步");
        setNewPassword("sms789");
        assertEquals("sms789", member.getString("password"));
    }

    /** On the new-password screen: a mismatch is refused, then the password is saved and the screen closes. */
    private void setNewPassword(String password) {
        // On failure the message adds the activity stack to the screen dump.
        assertTrue(host.screen() + host.activities(), host.until(() -> host.current() instanceof ModifyPwdActivity));
        Activity modify = host.current();
        ((EditText) modify.findViewById(R.id.et_pwd)).setText(password);
        ((EditText) modify.findViewById(R.id.et_pwd_more)).setText(password + "x");
        host.tap("保存");
        // No wait: the mismatch message is expected at once, with the screen still open.
        assertTrue(host.screen(), host.screen().contains("两次密码输入不一致"));
        ((EditText) modify.findViewById(R.id.et_pwd_more)).setText(password);
        host.tap("保存");
        // The screen closing marks the save. The toast is then looked for among all toasts shown,
        // not only the latest.
        assertTrue(host.screen(), host.until(() -> modify.isDestroyed()));
        assertTrue(ShadowToast.showedToast("修改密码成功"));
    }
}
