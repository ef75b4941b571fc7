/*
 * Grants 100 points and tops up fuel card 7654321. First it asks for more points than the member
 * holds, which the server refuses; then it asks for 30, which is taken and saves the payee. A
 * second test checks that an amount of 5 is raised to 10. type sets a field's text directly by
 * view id.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;
import standin.server.Grant;

/** Tops up a fuel card with points; more than the member holds is refused by the server. */
@RunWith(RobolectricTestRunner.class)
public class LivingRefuelChargeActivityTest {
    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
        Grant.points(backend, 100);
    }

    @Test
    public void aFuelCardIsToppedUpAndAnAmountBeyondThePointsIsRefused() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("生活缴费");
        host.settle(Duration.ofMillis(300));
        host.tap("加油卡");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingRefuelChargeActivity));
        type(host, R.id.et_refuel_no, "7654321");
        type(host, R.id.et_refuel_name, "李四");
        type(host, R.id.et_refuel_phone, Host.PHONE);

        // The points shown when the screen opened have been spent elsewhere since.
        BigDecimal before = Grant.points(backend);
        // Raising the static user_integral past the real balance lets the amount clear the
        // screen's own check, so the refusal must come from the server.
        LivingPaymentActivity.user_integral = "100000";
        // The amount is the balance plus ten, truncated to a whole number: 100 points give an
        // amount of 110.
        type(host, R.id.et_refuel_amount, before.add(BigDecimal.TEN).toBigInteger().toString());
        host.tap("立即充值");
        host.tap("确认");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("可用积分不足")));
        // The refused top-up leaves the points unchanged.
        assertEquals(0, before.compareTo(Grant.points(backend)));
        host.tap("确定");

        type(host, R.id.et_refuel_amount, "30");
        host.tap("立即充值");
        // The confirm dialog shows the typed 7654321 at the end of the full card number.
        assertTrue(host.screen(), host.screen().contains("卡号：江西 1000113600007654321"));
        host.tap("确认");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingPaySesultActivity));
        assertEquals(0, before.subtract(BigDecimal.valueOf(30)).compareTo(Grant.points(backend)));
        // A paid top-up records the card as a payee under the typed name.
        assertEquals("李四", backend.store.find("payees", "AccountNum", "7654321").getString("AccountName"));
    }

    @Test
    public void anAmountBelowTenIsRaisedAndStaysEditable() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("生活缴费");
        host.settle(Duration.ofMillis(300));
        host.tap("加油卡");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingRefuelChargeActivity));
        type(host, R.id.et_refuel_no, "7654321");
        type(host, R.id.et_refuel_phone, Host.PHONE);
        host.type("请输入加油卡金额", "5");
        host.tap("立即充值");
        EditText amount = host.current().findViewById(R.id.et_refuel_amount);
        // 5 is below the minimum, so 立即充值 rewrites the field to 10.
        assertEquals("10", amount.getText().toString());
        host.tap(amount);
        assertTrue(host.screen(), amount.hasFocus());
    }

    private static void type(Host host, int id, String text) {
        ((EditText) host.current().findViewById(id)).setText(text);
    }
}
