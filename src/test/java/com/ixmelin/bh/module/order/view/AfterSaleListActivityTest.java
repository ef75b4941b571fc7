/*
 * Walks one after-sale request from the list to its return shipment. Refunds are reseeded before
 * the test, and the list is opened from the Me tab's niv_after_sale entry. The request is found
 * through the keyword search and its detail screen is opened. The delivery form must refuse an
 * empty company and a bad tracking number. After a valid number the detail shows the new state,
 * and the backend's refund record holds the number.
 */
package com.ixmelin.bh.module.order.view;

import static com.ixmelin.bh.module.order.OrderSteps.fromMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.order.OrderSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** The after-sale requests, their search, one request and the return shipment. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleListActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = OrderSteps.seedOrders();
    }

    @Test
    public void aReturnIsFoundViewedAndGetsItsShipment() {
        fromMe(host, R.id.niv_after_sale);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof AfterSaleListActivity && host.screen().contains("竹纤维毛巾 3条装")));
        // The seeded request must show its type as a return with refund and its state as under
        // review.
        assertTrue(host.screen(), host.screen().contains("售后类型: 退货退款") && host.screen().contains("审核中"));

        host.tap(host.current().findViewById(R.id.title_iv_right));
        assertTrue(host.type("搜索订单号/关键词/时间等", "毛巾"));
        host.enter();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof AfterSaleSearchActivity && host.screen().contains("竹纤维毛巾 3条装")));
        host.tap("竹纤维毛巾 3条装");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof AfterSaleDetailActivity && host.screen().contains("商家已同意,等待买家退货")));
        assertTrue(host.screen(), host.screen().contains("退货退款详情") && host.screen().contains("毛巾掉色"));

        host.tap("填写物流信息");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof AfterSaleDeliveryActivity));
        // With no company entered, the form stops at a toast before any dialog opens.
        host.tap("完成");
        assertTrue(host.screen(), host.screen().contains("[toast] 请填写物流公司"));
        assertTrue(host.type("请输入物流公司", "顺丰速运"));
        // A two-digit tracking number passes the form but is refused after the confirmation dialog
        // with a wrong-number toast.
        assertTrue(host.type("请输入物流单号", "12"));
        host.tap("完成");
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("[toast] 物流单号有误")));
        assertTrue(host.type("请输入物流单号", "SF2000000001"));
        host.tap("完成");
        host.tap("确定");
        // A valid number returns to the detail, which now offers a logistics link and the
        // waiting-for-merchant state.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof AfterSaleDetailActivity && host.screen().contains("查看物流信息")));
        assertTrue(host.screen(), host.screen().contains("商家已同意,等待商家收货"));
        // The stored refund 1 must hold exactly the number typed in.
        JSONObject refund = backend.store.find("refunds", "refund_id", 1);
        assertEquals("SF2000000001", refund.getString("invoice_no"));
    }
}
