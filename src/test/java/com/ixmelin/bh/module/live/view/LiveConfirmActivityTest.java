/*
 * Covers buying a store's cards through the order page, checked against the backend's ledger and
 * cash_card_orders lists. Each test makes its own member through LiveSteps.member, walks from the
 * store to a card and on to LiveConfirmActivity, then checks the screen together with the member's
 * balances and orders. The Alipay answer is switched per test and reset to unpaid after each one,
 * so a paying test does not make the next one pay.
 */
package com.ixmelin.bh.module.live.view;

import static com.ixmelin.bh.module.live.LiveSteps.balance;
import static com.ixmelin.bh.module.live.LiveSteps.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AlipayAnswer;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.live.LiveSteps;
import com.ixmelin.bh.module.order.OtherOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.BackendServer;

/** Buying a card package, paying its cash part, and the rules of buying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LiveConfirmActivityTest {

    private final Host host = new Host();
    /**
     * Set in start and read by orders and the stock test, which change or filter the backend's
     * lists.
     */
    private BackendServer backend;

    @Before
    public void start() {
        backend = Host.backend();
    }

    @After
    public void unpaid() {
        // Resets the payment answer even after a failing test, so later tests start with payments
        // that fail.
        AlipayAnswer.paid(false);
    }

    /**
     * The order list is shared by all members, so filtering by member_id keeps out orders from
     * other tests.
     */
    private List<JSONObject> orders(JSONObject member) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : backend.store.list("cash_card_orders")) {
            if (member.getString("member_id").equals(((JSONObject) o).getString("member_id"))) mine.add((JSONObject) o);
        }
        return mine;
    }

    private void confirm() {
        host.tap(host.current().findViewById(R.id.btn_confirm));
    }

    @Test
    public void pickUpCouponsBuyCardsAtOnce() {
        JSONObject member = LiveSteps.member(host, "");
        LiveSteps.store(host);
        LiveSteps.card(host, "赣菜馆100元提货券", "");
        confirm();
        ok(host, () -> host.screen().contains("[toast] 购买数量不能为空"));
        ((EditText) host.current().findViewById(R.id.et_count)).setText("3");
        // Typing 3 is cut back to the limit of 2 with a toast, and the total becomes 2 × 100 =
        // 200提货券.
        ok(host, () -> host.screen().contains("[toast] 每人限购2张") && host.screen().contains("总价: 200提货券"));
        confirm();
        ok(host, () -> host.current() instanceof LiveConfirmActivity && host.screen().contains("共2件商品"));
        // Pick-up coupons cover all 200, so the cash total is ¥0, and the order completes without
        // the pay screen.
        assertTrue(host.screen(), host.screen().contains("200.00") && host.screen().contains("合计:  ¥0"));
        confirm();
        assertTrue(host.screen(), host.screen().contains("是否确认使用200.00提货券兑换商品?"));
        host.tap("确定");
        ok(host, () -> host.current() instanceof LivePayResultActivity && host.screen().contains("支付成功"));
        // 300 − 200 leaves 100.00 pick-up coupons.
        assertEquals("100.00", balance(member, "voucher").toPlainString());
        // One card record is written per unit bought, 2 here.
        assertEquals(2, backend.store.list("cash_cards").stream().filter(c -> member.getString("member_id").equals(((JSONObject) c).getString("member_id"))).count());
        host.tap(host.current().findViewById(R.id.tv_order));
        ok(host, () -> host.current() instanceof OtherOrderActivity && host.screen().contains("赣菜馆100元提货券")
                && host.screen().contains("已完成") && host.screen().contains("数量: 2"));
    }

    @Test
    public void theCashPartStaysUnpaidUntilTheBackendHoldsThePayment() {
        JSONObject member = LiveSteps.member(host, "");
        LiveSteps.store(host);
        LiveSteps.card(host, "赣菜馆50元代金券", "2");
        // 2 × 30.00 gives a total of 60元.
        ok(host, () -> host.screen().contains("总价: 60元"));
        confirm();
        // Points may pay half the price; coupons fill the rest, so nothing is left in cash.
        ok(host, () -> host.current() instanceof LiveConfirmActivity && host.screen().contains("积分消费（可用积分20.0）"));
        assertTrue(host.screen(), host.screen().contains("合计:  ¥0.0") && host.screen().contains("抵用券消费（可用抵用券50.0）"));
        EditText coupons = host.current().findViewById(R.id.et_e_coupons);
        coupons.setText("");
        coupons.setText(".");
        // A lone "." counts as no coupons: 60 less the 10 paid in points leaves ¥50.0, and 20
        // coupons below bring it to ¥30.0.
        ok(host, () -> host.screen().contains("合计:  ¥50.0"));
        coupons.setText("20");
        ok(host, () -> host.screen().contains("合计:  ¥30.0"));
        confirm();
        host.tap("确定");
        ok(host, () -> host.current() instanceof PayActivity && host.screen().contains("合计：¥30.00"));
        // Coupons and points are taken once the order is confirmed, before any cash is paid: 50 −
        // 20 = 30.00 coupons and 20 − 10 = 10.00 points remain.
        assertEquals("30.00", balance(member, "deduction").toPlainString());
        assertEquals("10.00", balance(member, "integral").toPlainString());

        host.tap(host.current().findViewById(R.id.btn_confirm));
        // The payment answer is unpaid here, so the pay screen stays open and the order keeps
        // Status 10.
        ok(host, () -> host.screen().contains("[toast] 支付失败"));
        assertTrue(host.current() instanceof PayActivity);
        JSONObject order = orders(member).get(0);
        assertEquals(10, order.getIntValue("Status"));

        AlipayAnswer.paid(true);
        host.tap(host.current().findViewById(R.id.btn_confirm));
        ok(host, () -> host.current() instanceof LivePayResultActivity);
        // Even after payment is reported, the result screen waits on the order itself: after 1.5 s
        // it still shows no success, and setting Status to 20 on the backend's record brings it
        // up.
        host.settle(Duration.ofMillis(1500));
        assertFalse(host.screen(), host.screen().contains("支付成功"));
        order.put("Status", 20);
        ok(host, () -> host.screen().contains("支付成功"));
    }

    @Test
    public void theCountStopsAtTheCardsStillLeft() {
        LiveSteps.member(host, "");
        // A paid order for card 802 is added whose count brings that card's unpaid and paid orders
        // to 9 in all; for example, with 3 already ordered it holds 6. That leaves 1 card, as the
        // screen then shows.
        JSONObject sold = new JSONObject();
        sold.put("CashCardId", 802);
        sold.put("Status", 20);
        sold.put("OrderNum", 9);
        for (Object o : backend.store.list("cash_card_orders")) {
            JSONObject order = (JSONObject) o;
            // Only Status 10 and 20 orders count toward the cards already taken.
            if (order.getIntValue("CashCardId") == 802 && (order.getIntValue("Status") == 10 || order.getIntValue("Status") == 20)) {
                sold.put("OrderNum", sold.getIntValue("OrderNum") - order.getIntValue("OrderNum"));
            }
        }
        backend.store.list("cash_card_orders").add(sold);
        try {
            LiveSteps.store(host);
            LiveSteps.card(host, "赣菜馆100元提货券", "2");
            ok(host, () -> host.screen().contains("(剩余：1张)") && host.screen().contains("[toast] 库存不足"));
            // Asking for 2 with 1 left clamps the count field to "1".
            assertEquals("1", ((EditText) host.current().findViewById(R.id.et_count)).getText().toString());
        } finally {
            // Removed in finally, so later tests see the card's stock as before even if a check
            // fails.
            backend.store.list("cash_card_orders").remove(sold);
        }
    }

    @Test
    public void cardsOfTheMembersOwnShopCannotBeBought() {
        // The member runs shop 801, the store selling this card, so confirming is refused and no
        // order is written.
        JSONObject member = LiveSteps.member(host, "801");
        LiveSteps.store(host);
        LiveSteps.card(host, "赣菜馆50元代金券", "1");
        confirm();
        ok(host, () -> host.screen().contains("[toast] 不能购买自己店铺代金券"));
        assertTrue(orders(member).isEmpty());
    }
}
