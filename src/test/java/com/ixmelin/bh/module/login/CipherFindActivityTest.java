/*
 * Walks the forgotten-password flow from the login screen. An unregistered phone is refused, and
 * the registered one gets a code, read back from the backend's SMS record. Different passwords are
 * refused, while matching ones reset the password and log the member in. The member's record is
 * fetched first and its password is restored in finally, so other tests can still log in with
 * Host.PASSWORD.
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


import standin.server.BackendServer;
import standin.server.Sms;

/** Recover a forgotten password with an SMS code and log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class CipherFindActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void theCodeLetsTheMemberSetANewPasswordAndLogsIn() {
        JSONObject member = backend.store.find("members", "member_mobile", Host.PHONE);
        try {
            host.start(LoginActivity.getIntent(ApplicationProvider.getApplicationContext(), false));
            host.tap("忘记密码");
            // Every step happens on this one activity, which swaps its fields between steps.
            Activity find = host.current();
            assertTrue(host.screen(), find instanceof CipherFindActivity);
            type(find, R.id.et_flow_phone, "13900000000");
            click(find, R.id.tv_flow_send_code);
            assertTrue(host.screen(), host.until(() -> host.screen().contains("该手机号未注册")));

            type(find, R.id.et_flow_phone, Host.PHONE);
            click(find, R.id.tv_flow_send_code);
            assertTrue(host.screen(), host.until(() -> host.screen().contains("验证码已发送")));
            // The code is the backend's latest SMS to this phone.
            type(find, R.id.et_flow_code, Sms.lastCode(backend.store, Host.PHONE));
            click(find, R.id.tv_flow_next);
            assertTrue(host.screen(), host.until(() -> host.screen().contains("确认并登录")));

            type(find, R.id.et_flow_new_message, "new123");
            type(find, R.id.et_flow_again_message, "new124");
            click(find, R.id.tv_flow_next);
            // No wait is used: the mismatch message must show right after the tap.
            assertTrue(host.screen(), host.screen().contains("两次密码输入不一致"));
            type(find, R.id.et_flow_again_message, "new123");
            click(find, R.id.tv_flow_next);
            // A null current activity means the flow's screens have closed; the record now holds
            // new123, and the logged-in member carries the record's key.
            assertTrue(host.screen(), host.until(() -> host.current() == null));
            assertEquals("new123", member.getString("password"));
            assertEquals(member.getString("key"), WrapperApplication.getMember().key);
        } finally {
            member.put("password", Host.PASSWORD);
        }
    }

    /**
     * Sets the field's text directly, since fields here are found by id rather than by hint.
     */
    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(Activity screen, int id) {
        host.tap(screen.findViewById(id));
    }
}
