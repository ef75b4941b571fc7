/*
 * Checks the partner-platform order list from the Me tab's niv_settings_2 entry. Orders are
 * reseeded before the test, and the first platform is shown by default. The platform helper
 * switches platforms through the ll_type picker, and OrderSteps.tab switches the state tab. Each
 * step waits for an order number that belongs only to the new platform or state, and where it
 * matters also checks that an order from the earlier view has gone.
 */
package com.ixmelin.bh.module.order;

import static com.ixmelin.bh.module.order.OrderSteps.fromMe;
import static com.ixmelin.bh.module.order.OrderSteps.row;
import static com.ixmelin.bh.module.order.OrderSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The partner-platform orders by platform and state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class OtherOrderActivityTest {
    private final Host host = new Host();

    @Before
    public void backend() {
        OrderSteps.seedOrders();
    }

    /**
     * host.tap returns whether the text was found on screen, so a missing platform name fails here
     * instead of silently doing nothing.
     */
    private void platform(String name) {
        host.tap(host.current().findViewById(R.id.ll_type));
        assertTrue(host.screen(), host.tap(name));
    }

    @Test
    public void theOrdersOfEachPlatformAreListedByState() {
        fromMe(host, R.id.niv_settings_2);
        // The default platform and tab must list order 1960000000000003 with its goods and the
        // estimated coupons.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OtherOrderActivity && host.screen().contains("订单编号: 1960000000000003")));
        assertTrue(host.screen(), host.screen().contains("淘宝 蓝牙音箱") && host.screen().contains("预计得券4.45抵用券"));
        tab(host, "已存入");
        // The negative check on 1960000000000001 makes sure the stored tab replaced the earlier
        // page.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("订单编号: 1960000000000002") && !host.screen().contains("1960000000000001")));

        platform("京东订单");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("订单编号: 290000000001") && host.screen().contains("京东 电动牙刷")));
        platform("携程订单");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("订单编号: XC880004")));
        tab(host, "已退单");
        // The refunded tab must show XC880003 and hide orders in other states, such as XC880001
        // and XC880004.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("订单编号: XC880003") && !host.screen().contains("XC880001")));
        assertFalse(host.screen().contains("XC880004"));
        platform("奇麟订单");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("订单编号: XP202400101")));
        // The status is read from that row's own tv_order_status, so it cannot match another row's
        // label.
        assertEquals("待收货", ((TextView) row(host, "订单编号: XP202400101").findViewById(R.id.tv_order_status)).getText().toString());
    }
}
