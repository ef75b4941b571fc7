/*
 * Grants 100 points, then looks up electricity accounts. An unknown account shows 未查询到该户号的缴费信息,
 * and a known one owes 68.50 and is paid with points. Looking it up again shows 0.00, and a zero
 * payment is refused with 您无需缴费. A second test opens a recent payee and enters a lone decimal
 * point; inquire sets the account and taps 查询, and text reads a view's text.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Looks up an electricity account's owed amount and pays it with points. */
@RunWith(RobolectricTestRunner.class)
public class LivingRechargeActivityTest {
    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
        Grant.points(backend, 100);
    }

    @Test
    public void anElectricityBillIsLookedUpAndPaidOnce() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("生活缴费");
        host.settle(Duration.ofMillis(300));
        host.tap("电费");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingRechargeInquireActivity));
        host.settle(Duration.ofMillis(300));
        // Opening the region picker and confirming without a choice leaves 南昌市 selected.
        host.tap("请选择地区");
        host.tap("确定");
        assertTrue(host.screen(), host.screen().contains("南昌市"));

        inquire(host, "3199999999");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("未查询到该户号的缴费信息")));
        host.tap("确定");

        BigDecimal before = Grant.points(backend);
        inquire(host, "3100012345");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingRechargeActivity));
        assertEquals("68.50元", text(host, R.id.tv_recharge_amount));
        // The owed amount and the total match at one point per yuan: 68.50元 becomes 合计：68.50积分.
        assertEquals("合计：68.50积分", text(host, R.id.tv_recharge_total));
        host.tap("立即缴费");
        host.tap("确认");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingPaySesultActivity));
        // The string constructor keeps 68.50 exact, and compareTo ignores scale.
        assertEquals(0, before.subtract(new BigDecimal("68.50")).compareTo(Grant.points(backend)));

        // Paid: the account owes nothing now.
        host.tap("返回首页");
        host.tap("电费");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingRechargeInquireActivity));
        host.settle(Duration.ofMillis(300));
        host.tap("请选择地区");
        host.tap("确定");
        inquire(host, "3100012345");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingRechargeActivity));
        assertEquals("0.00元", text(host, R.id.tv_recharge_amount));
        ((EditText) host.current().findViewById(R.id.et_recharge_price)).setText("0");
        host.tap("立即缴费");
        assertTrue(host.screen(), host.screen().contains("您无需缴费"));
    }

    @Test
    public void aLoneDecimalPointCountsAsNoPoints() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("生活缴费");
        RecyclerView list = host.current().findViewById(R.id.mRecyclerView);
        assertTrue(host.screen(), host.until(() -> list.getChildCount() == 3));
        host.tap("更多");
        host.settle(Duration.ofMillis(600));
        // Reuses the hub test's row lookup to open payee 1000123456.
        LivingPaymentActivityTest.row(host, list, "1000123456").performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingRechargeActivity));
        ((EditText) host.current().findViewById(R.id.et_recharge_price)).setText(".");
        assertEquals("合计：0.00积分", text(host, R.id.tv_recharge_total));
        host.tap("立即缴费");
        assertTrue(host.screen(), host.screen().contains("积分支付金额不可小于待缴金额"));
    }

    /**
     * Sets the number directly rather than typing it, taps 查询 and waits 300 ms; callers poll for
     * the outcome themselves.
     */
    private static void inquire(Host host, String account) {
        ((EditText) host.current().findViewById(R.id.et_inquire_no)).setText(account);
        host.tap("查询");
        host.settle(Duration.ofMillis(300));
    }

    private static String text(Host host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }
}
