package com.ixmelin.bh.module.order.view.third;

import static com.ixmelin.bh.module.order.OrderSteps.order;
import static org.junit.Assert.assertTrue;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.module.order.OrderSteps;
import com.ixmelin.bh.module.order.view.OrderDeliveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.BackendServer;

/** O17: an open-platform order's details (a screen the app does not start), logistics and receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class OrderDetailActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = OrderSteps.seedOrders();
    }

    @Test
    public void anOpenPlatformOrderShowsItsDetailsAndLogisticsAndIsReceived() {
        host.startApp();
        host.login();
        host.start(OrderDetailActivity.getIntent(host.current(), "XP1001"));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("订单编号： XP202400101")));
        assertTrue(host.screen(), host.screen().contains("奇麟优选店") && host.screen().contains("奇麟 坚果礼盒"));

        host.tap("查看物流");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderDeliveryActivity && host.screen().contains("物流公司： 韵达快递")));
        host.current().finish();
        host.settle(java.time.Duration.ofMillis(100));
        host.tap("确认收货");
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> order(backend, "XP1001").getIntValue("order_state") == 40 && host.screen().contains("评价")));
    }
}
