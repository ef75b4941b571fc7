/*
 * Drives the checkout and payment screens through Host and checks that the pay result page follows
 * the order state held by BackendServer, not the payment SDK's answer. The setup builds a backend
 * with a cart through CartSteps. The test walks the UI from cart to PayActivity to
 * PayResultActivity. order() reads the order row back by its pay_sn. Teardown resets AlipayAnswer
 * so a paid answer set mid-test does not carry into later tests.
 */
package com.ixmelin.bh.module.cart.view;

import static com.ixmelin.bh.module.cart.view.CartSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AlipayAnswer;
import com.ixmelin.bh.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.server.BackendServer;

/** Pay a new order; the billing stand-ins answer unpaid, the result waits for the backend's paid state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class PayActivityTest {

    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void cart() {
        // Each test gets a fresh backend from CartSteps, so the order created below and its state
        // start only from that data.
        backend = CartSteps.cart(921, 2, 1);
    }

    @After
    public void unpaid() {
        // AlipayAnswer.paid is called on the class, so its answer is class-level and outlives the
        // test unless reset here.
        AlipayAnswer.paid(false);
    }

    private JSONObject order(String paySn) {
        // The test relies on writing into the row returned here changing what the backend later
        // reports for this order.
        return backend.store.find("orders", "pay_sn", paySn);
    }

    @Test
    public void paymentStaysUnpaidUntilTheBackendHoldsThePayment() {
        CartSteps.openCart(host, 1);
        host.tap("去结算");
        // The checkout page must show the ¥53 total before submitting, so the taps below land on a
        // loaded page.
        waitFor(host, () -> host.screen().contains("合计：¥53"));
        host.tap("提交订单");
        host.tap("确定");
        waitFor(host, () -> host.current() instanceof PayActivity);
        // The pay_sn extra on PayActivity's Intent is the key order() uses to find the row.
        String paySn = host.current().getIntent().getStringExtra("pay_sn");
        assertTrue(host.screen(), host.screen().contains("合计：¥53.00") && host.screen().contains("支付剩余时间: "));

        host.tap("微信支付");
        host.tap("确认支付");
        // WeChat pay fails with a toast, the app stays on PayActivity, and the order keeps state
        // 10.
        waitFor(host, () -> host.screen().contains("[toast] 支付失败"));
        assertTrue(host.current() instanceof PayActivity);
        assertEquals(10, order(paySn).getIntValue("order_state"));

        // The Alipay stand-in answers paid (test switch); the backend has not got the payment yet.
        AlipayAnswer.paid(true);
        host.tap("支付宝支付");
        host.tap("确认支付");
        waitFor(host, () -> host.current() instanceof PayResultActivity);
        // 1.5 s of app time passes, enough for a page that trusted only the SDK's paid answer to
        // have shown success; it must still be confirming.
        host.settle(Duration.ofMillis(1500));
        assertTrue(host.screen(), host.screen().contains("正在确认支付结果"));
        assertFalse(host.screen(), host.screen().contains("支付成功"));

        // Once the stored row moves to 20, the result page shows success with no further tap.
        order(paySn).put("order_state", 20);
        waitFor(host, () -> host.screen().contains("支付成功"));
    }
}
