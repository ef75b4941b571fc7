/*
 * Opens an open-platform order's detail page from the 奇麟订单 filter of the other-orders list and
 * works through its actions against seeded orders. For the unpaid XP202400104, the backend refuses
 * the payment, so the order stays at state 10. Backing out and confirming returns to the details.
 * There, cancelling with the reason 我不想买了 sets state 0 and stores that reason. The shipped
 * XP202400101 shows its logistics; once receipt is confirmed, it reaches state 40 and offers 评价.
 */
package com.ixmelin.bh.module.order.view.third;

import static com.ixmelin.bh.module.order.OrderSteps.fromMe;
import static com.ixmelin.bh.module.order.OrderSteps.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.order.OrderSteps;
import com.ixmelin.bh.module.order.OtherOrderActivity;
import com.ixmelin.bh.module.order.view.OrderDeliveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.server.BackendServer;

/** An open-platform order's details from its row in the 奇麟 orders: pay, cancel with a reason, logistics and receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class OrderDetailActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        // Fresh seeded orders; the state checks look them up by their backend keys, XP1004 and
        // XP1001.
        backend = OrderSteps.seedOrders();
    }

    @Test
    public void anOpenPlatformOrderOpensFromItsRowIsPaidCancelledWithAReasonOrReceived() {
        fromMe(host, R.id.niv_settings_2);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OtherOrderActivity));
        // The type filter switches the list to 奇麟订单 rows.
        host.tap(host.current().findViewById(R.id.ll_type));
        host.tap("奇麟订单");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("订单编号: XP202400104")));

        host.tap("订单编号: XP202400104");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderDetailActivity && host.screen().contains("订单编号： XP202400104")));
        assertTrue(host.screen(), host.screen().contains("奇麟优选店") && host.screen().contains("纯牛奶 250ml×12"));
        host.tap("立即支付");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PayActivity && host.screen().contains("合计：¥45.00")));
        host.tap("确认支付");
        // Billing answers unpaid here, so a failure toast is the expected result and the order
        // keeps state 10.
        assertTrue("billing answers unpaid\n" + host.screen(), host.until(() -> host.screen().contains("[toast] 支付失败")));
        assertEquals(10, order(backend, "XP1004").getIntValue("order_state"));
        // Backing out of payment asks for confirmation, and 确定 returns to the detail page, which
        // now offers 取消订单.
        host.back();
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderDetailActivity && host.screen().contains("取消订单")));
        host.tap("取消订单");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("[dialog]")));
        // Confirming the dialog as it opens cancels with 我不想买了, which the page shows and the
        // backend keeps in refund_info.
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("原因：我不想买了")));
        assertEquals(0, order(backend, "XP1004").getIntValue("order_state"));
        assertEquals("我不想买了", order(backend, "XP1004").getString("refund_info"));

        host.back();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OtherOrderActivity && host.screen().contains("已取消")));
        host.tap("订单编号: XP202400101");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderDetailActivity && host.screen().contains("订单编号： XP202400101")));
        host.tap("查看物流");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderDeliveryActivity && host.screen().contains("物流公司： 韵达快递")));
        host.back();
        // A short settle after leaving the logistics page, before 确认收货 is tapped.
        host.settle(Duration.ofMillis(100));
        host.tap("确认收货");
        host.tap("确定");
        // Receipt moves the backend order to state 40, and the page then offers 评价.
        assertTrue(host.screen(), host.until(() -> order(backend, "XP1001").getIntValue("order_state") == 40 && host.screen().contains("评价")));
    }
}
