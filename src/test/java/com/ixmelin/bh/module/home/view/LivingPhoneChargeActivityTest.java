/*
 * Grants 100 points, then tops up the member's own phone with the 20-point option. It checks the
 * confirm dialog's number, the 20-point deduction and the resulting order.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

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

/** Tops up the member's own phone with points. */
@RunWith(RobolectricTestRunner.class)
public class LivingPhoneChargeActivityTest {
    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
        Grant.points(backend, 100);
    }

    @Test
    public void aPhoneTopUpTakesThePointsAndShowsTheOrder() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("生活缴费");
        host.settle(java.time.Duration.ofMillis(300));
        host.tap("话费");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingPhoneChargeActivity
                && ((GridView) host.current().findViewById(R.id.mGridView)).getChildCount() > 1));
        BigDecimal before = Grant.points(backend);
        GridView grid = host.current().findViewById(R.id.mGridView);
        // Clicking position 1 picks the 20-point option, so the total reads 合计：20积分.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("合计：20积分", ((TextView) host.current().findViewById(R.id.tv_phone_total)).getText().toString());
        host.tap("立即充值");
        // The confirm dialog shows the logged-in member's number, Host.PHONE.
        assertTrue(host.screen(), host.screen().contains("号码：" + Host.PHONE));
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingPaySesultActivity));
        // The balance must equal the earlier balance minus 20, compared with compareTo, which
        // ignores scale.
        assertEquals(0, before.subtract(BigDecimal.valueOf(20)).compareTo(Grant.points(backend)));

        host.tap("查看订单");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("已成功")));
        assertTrue(host.screen(), host.screen().contains("话费") && host.screen().contains("20.00元"));
    }
}
