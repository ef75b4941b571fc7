/*
 * Walks a member who is not yet a maker from the wallet tab to applying for a startup number, then
 * pays for it in two ways. @Before grants 100 points and clears is_maker on the member with
 * Host.PHONE, so both tests start as a non-maker with points. The first test tries cash, which
 * ends unpaid and leaves the store unchanged, then returns to the cash-pay screen and pays the
 * 50.0 total with points, after which the member is a maker, the chosen number is used and the
 * points fall by 50. The second checks that fractional points lower the total and the rest reaches
 * the payment screen.
 */
package com.ixmelin.bh.module.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendServer;
import standin.server.Grant;

/** The member picks a startup number; cash stays unpaid, points make the member a maker. */
@RunWith(RobolectricTestRunner.class)
public class ApplyBusinessActivityTest {
    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
        Grant.points(backend, 100);
        // is_maker is cleared on the store record directly, so the become-maker entry on the
        // wallet tab is offered.
        backend.store.find("members", "member_mobile", Host.PHONE).put("is_maker", false);
    }

    @Test
    public void cashStaysUnpaidAndPointsMakeAMaker() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.settle(Duration.ofMillis(300));
        host.current().findViewById(R.id.iv_wallet_become_ck).performClick();
        host.settle(Duration.ofMillis(100));
        host.tap("立即申请");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ApplyBusinessActivity));
        host.settle(Duration.ofMillis(300));
        host.tap("号码池");
        // The number pool opens in a dialog; its grid is taken from the latest dialog and awaited
        // until it holds at least two entries.
        GridView pool = ShadowDialog.getLatestDialog().findViewById(R.id.mGridView);
        assertTrue(host.screen(), host.until(() -> pool.getChildCount() > 1));
        // Picks the entry at position 1, the second one, as the number to apply for.
        pool.performItemClick(pool.getChildAt(1), 1, 1);
        host.tap("提交");
        // The chosen code is read back from the form and used to find its invite_codes record,
        // kept to check its used flag after each payment.
        String code = ((EditText) host.current().findViewById(R.id.et_ab_business_no)).getText().toString();
        JSONObject number = backend.store.find("invite_codes", "Code", code);

        // Cash: the cashier hands the rest to Alipay, which is not here; the order stays unpaid.
        host.tap("现金支付");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ApplyBusinessCashPayActivity));
        host.settle(Duration.ofMillis(300));
        assertTrue(host.screen(), host.screen().contains("合计：¥50.0"));
        host.tap("提交");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletPayActivity));
        host.tap("确定");
        // With nothing to complete the payment, confirming reports 支付失败, and neither the member
        // nor the number changes.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("支付失败")));
        JSONObject member = backend.store.find("members", "member_mobile", Host.PHONE);
        assertFalse(member.getBooleanValue("is_maker"));
        assertFalse(number.getBooleanValue("used"));
        // Leaving the payment screen asks for confirmation; 确定 accepts and returns to the cash-pay
        // screen for the points attempt.
        host.current().findViewById(R.id.title_iv_left).performClick();
        host.settle(Duration.ofMillis(100));
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ApplyBusinessCashPayActivity));

        // Points: the number is paid in full and the member becomes a maker.
        BigDecimal before = Grant.points(backend);
        ((EditText) host.current().findViewById(R.id.et_abcp_amount)).setText("50");
        // Submitting points opens a confirmation, accepted with 确认, after which the success screen
        // must show the become-maker message.
        host.tap("提交");
        host.tap("确认");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletPaySuccessActivity));
        assertTrue(host.screen(), host.screen().contains("恭喜您，已成为创客～"));
        assertTrue(member.getBooleanValue("is_maker"));
        assertTrue(number.getBooleanValue("used"));
        // compareTo checks before − 50 against the balance now regardless of scale, where equals
        // would reject 50 against 50.00.
        assertEquals(0, before.subtract(BigDecimal.valueOf(50)).compareTo(Grant.points(backend)));
    }

    /** Points with decimals lower the cash total, and the cashier is handed the rest. */
    @Test
    public void decimalPointsLeaveTheRestInCash() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.settle(Duration.ofMillis(300));
        host.current().findViewById(R.id.iv_wallet_become_ck).performClick();
        host.settle(Duration.ofMillis(100));
        host.tap("立即申请");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ApplyBusinessActivity));
        host.settle(Duration.ofMillis(300));
        host.tap("号码池");
        GridView pool = ShadowDialog.getLatestDialog().findViewById(R.id.mGridView);
        assertTrue(host.screen(), host.until(() -> pool.getChildCount() > 1));
        host.tap("提交");
        host.tap("现金支付");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ApplyBusinessCashPayActivity
                && host.screen().contains("合计：¥50.0")));
        // Typing 0.5 points lowers the total at once: 50.0 − 0.5 = 49.5.
        host.type("请输入使用的积分", "0.5");
        assertTrue(host.screen(), host.screen().contains("合计：¥49.5"));
        host.tap("提交");
        host.tap("确认");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletPayActivity));
        // The payment screen receives the 49.5 rest as its price.
        assertEquals("49.5", ((TextView) host.current().findViewById(R.id.tv_wp_price)).getText().toString());
    }
}
