/*
 * Sets the payout bank account from the wallet tab and checks it is saved only after an SMS code,
 * then shown read-only. The screen is awaited until its submit button is visible, the empty form
 * is refused with a toast, the fields and both pickers are filled, and the code logged by the
 * backend is typed in. After 完成 the same screen comes back with submit gone, the card field
 * disabled and the account stored for member 1.
 */
package com.ixmelin.bh.module.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.BackendServer;
import standin.server.Sms;

/** Set the payout bank account, confirmed by an SMS code; it then shows read-only. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

    @Test
    public void theBankAccountIsSavedAfterTheSmsCheckAndShownReadOnly() {
        BackendServer backend = Host.backend();
        Host host = new Host();
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.current().findViewById(R.id.tv_wallet_personal_info).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PersonalInformationActivity
                && host.current().findViewById(R.id.tv_pi_submit).getVisibility() == View.VISIBLE));
        Activity screen = host.current();
        host.tap("提交");
        // With every field empty, the first check met is the cardholder name.
        assertEquals("请您先填写持卡人姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_pi_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_pi_card_no)).setText("6217001234567890123");
        ((EditText) screen.findViewById(R.id.et_pi_bank_sub_deposit)).setText("南昌红谷滩支行");
        // Each picker is confirmed with 确定 as it opens; the region and bank it yields are checked
        // on the saved screen below.
        host.tap("请选择开户地");
        host.tap("确定");
        host.tap("请选择开户银行");
        host.tap("确定");
        host.settle(Duration.ofMillis(100));
        host.tap("提交");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof VerifyMobileActivity
                && Sms.lastCode(backend.store, Host.PHONE) != null));
        ((EditText) host.current().findViewById(R.id.et_vm_code)).setText(Sms.lastCode(backend.store, Host.PHONE));
        // The code was read from the backend's SMS log for the member's phone, so it matches the
        // one sent.
        host.tap("完成");

        assertTrue(host.screen(), host.until(() -> host.current() == screen && screen.findViewById(R.id.tv_pi_submit).getVisibility() == View.GONE));
        assertTrue(host.screen(), host.screen().contains("北京市北京市") && host.screen().contains("中国工商银行")
                && host.screen().contains("编辑"));
        assertFalse(screen.findViewById(R.id.et_pi_card_no).isEnabled());
        // The store record shows the save reached the backend, not only the screen.
        JSONObject saved = backend.store.find("bank_accounts", "member_id", "1");
        assertEquals("6217001234567890123", saved.getString("BankNo"));
        assertEquals("南昌红谷滩支行", saved.getString("BankName"));
    }
}
