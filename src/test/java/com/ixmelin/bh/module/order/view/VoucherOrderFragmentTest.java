/*
 * Buys a cash-card voucher through the live flow, leaves payment, and checks that the unpaid order
 * can be paid again from the order list and then cancelled from its detail page. Each time payment
 * is left, a confirm dialog is accepted and the other-orders list shows 待付款. The member's
 * deduction and integral balances are read before the cancel. Afterwards, deduction returns from
 * 40.00 to 50.00, and the 已取消 tab lists the order.
 */
package com.ixmelin.bh.module.order.view;

import static com.ixmelin.bh.module.live.LiveSteps.balance;
import static com.ixmelin.bh.module.live.LiveSteps.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.live.LiveSteps;
import com.ixmelin.bh.module.me.view.VoucherDetailsActivity;
import com.ixmelin.bh.module.order.OrderSteps;
import com.ixmelin.bh.module.order.OtherOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The cash-card orders: an unpaid one is paid again from the list and cancelled from its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VoucherOrderFragmentTest {

    private final Host host = new Host();

    /**
     * A back press as a device handles it: the system asks the activity to finish through
     * finishAfterTransition (Robolectric's back press marks it finished without its finish()).
     */
    private void back() {
        // The settle lets the finish and the screen below it come through before the next check.
        host.current().finishAfterTransition();
        host.settle(Duration.ofMillis(300));
    }

    /**
     * Used after each visit to PayActivity; until the dialog's 确定 is tapped, the payment page
     * stays.
     */
    private void leavePayment() {
        back();
        ok(host, () -> host.screen().contains("确定取消支付吗？"));
        host.tap("确定");
        ok(host, () -> host.current() instanceof OtherOrderActivity && host.screen().contains("待付款"));
    }

    @Test
    public void anUnpaidOrderIsPaidAgainOrCancelledWithItsPointsGivenBack() {
        // The member's JSON is kept so its balances can be read later.
        JSONObject member = LiveSteps.member(host, "");
        LiveSteps.store(host);
        LiveSteps.buy(host, "赣菜馆50元代金券", "1", "10");
        // The total is checked before leaving, and again when payment is reopened from the list.
        ok(host, () -> host.current() instanceof PayActivity && host.screen().contains("合计：¥20.00"));
        leavePayment();
        assertTrue(host.screen(), host.screen().contains("代金券订单") && host.screen().contains("赣菜馆50元代金券") && host.screen().contains("20.00元"));

        OrderSteps.tapIn(host, "待付款", R.id.tv_pay);
        // Paying again from the row reopens PayActivity with the same total and a remaining time
        // in its fourteenth minute.
        ok(host, () -> host.current() instanceof PayActivity && host.screen().contains("合计：¥20.00") && host.screen().contains("支付剩余时间: 14:"));
        leavePayment();

        host.tap("赣菜馆50元代金券");
        ok(host, () -> host.current() instanceof VoucherDetailsActivity && host.screen().contains("未付款"));
        // Before cancelling, deduction stands at 40.00 and integral at 20.00; cancelling brings
        // deduction back to 50.00.
        assertEquals("40.00", balance(member, "deduction").toPlainString());
        assertEquals("20.00", balance(member, "integral").toPlainString());
        host.tap(host.current().findViewById(R.id.tv_cancel));
        host.tap("确定");
        ok(host, () -> host.screen().contains("[toast] 订单取消成功") && host.screen().contains("取消\n"));
        assertEquals("50.00", balance(member, "deduction").toPlainString());

        // The detail page is closed the device way, so the list below it can be switched to 已取消.
        back();
        OrderSteps.tab(host, "已取消");
        ok(host, () -> host.current() instanceof OtherOrderActivity && host.screen().contains("数量: 1\n  已取消"));
    }
}
