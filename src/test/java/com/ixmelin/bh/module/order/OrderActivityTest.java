/*
 * Exercises the order list by state tab, its keyword search and the per-order buttons. Before each
 * test OrderSteps.seedOrders restores the orders, refunds and open orders, so changes made by one
 * test never reach the next. Each test opens the list from a Me tab entry with
 * OrderSteps.openOrders and presses buttons inside a row with tapIn. It then checks the backend
 * record through OrderSteps.order, which falls back to open_orders. The h5000dp qualifier makes
 * the screen tall enough for every seeded row to be laid out at once.
 */
package com.ixmelin.bh.module.order;

import static com.ixmelin.bh.module.order.OrderSteps.openOrders;
import static com.ixmelin.bh.module.order.OrderSteps.order;
import static com.ixmelin.bh.module.order.OrderSteps.tab;
import static com.ixmelin.bh.module.order.OrderSteps.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.cart.view.ConfirmOrderActivity;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.order.view.OrderSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.BackendServer;

/** The order list by state, its search and the actions on an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class OrderActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = OrderSteps.seedOrders();
    }

    @Test
    public void eachTabListsItsOrdersAndTheSearchFindsThemByGoods() {
        openOrders(host, R.id.ll_all_order, "有机大米 5kg");
        // The all tab must show every seeded order's goods; each failure names the missing goods
        // before the screen dump.
        for (String goods : new String[]{"纯牛奶 250ml×12", "不锈钢保温杯 500ml", "保湿面霜 50g", "竹纤维毛巾 3条装", "洗衣凝珠 30颗"}) {
            assertTrue(goods + "\n" + host.screen(), host.screen().contains(goods));
        }
        tab(host, "待发货");
        // Waiting for the new goods and for the old ones to be gone makes sure the tab's page has
        // reloaded, not just scrolled.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("纯牛奶 250ml×12") && !host.screen().contains("有机大米")));
        tab(host, "待评价");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("保湿面霜 50g") && !host.screen().contains("纯牛奶")));
        assertFalse(host.screen().contains("竹纤维毛巾"));

        // title_iv_right opens the order search; the keyword must match the goods name of a single
        // order.
        host.tap(host.current().findViewById(R.id.title_iv_right));
        assertTrue(host.screen(), host.type("搜索订单号/关键词/时间等", "毛巾"));
        host.enter();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderSearchActivity && host.screen().contains("竹纤维毛巾 3条装")));
        assertFalse(host.screen().contains("保湿面霜"));
    }

    @Test
    public void aPendingOrderIsPaidOnTimeOrCancelledWithAReason() {
        // A copy of pending order 1 becomes order 7. Its days_ago is removed and its add_time set
        // to one minute ago, so at first it is still within the payment time.
        JSONObject late = (JSONObject) order(backend, 1).clone();
        late.put("order_id", 7);
        late.put("order_sn", "202400007");
        late.remove("days_ago");
        late.put("add_time", System.currentTimeMillis() / 1000 - 60);
        late.put("goods", JSONObject.parseArray("[{\"rec_id\":7,\"goods_id\":2,\"goods_num\":1,\"goods_name\":\"过期的牛奶订单\",\"goods_price\":\"45.00\",\"goods_type\":1}]"));
        backend.store.list("orders").add(late);
        openOrders(host, R.id.niv_wait_for_pay, "有机大米 5kg");

        tapIn(host, "有机大米 5kg", R.id.tv_pay);
        // The pay screen must total this order's amount, 67.90.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PayActivity && host.screen().contains("合计：¥67.90")));
        host.tap("确认支付");
        // The billing side answers unpaid, so a failure toast appears and order 1 stays at state
        // 10.
        assertTrue("billing answers unpaid\n" + host.screen(), host.until(() -> host.screen().contains("[toast] 支付失败")));
        assertEquals(10, order(backend, 1).getIntValue("order_state"));
        // Back from PayActivity asks for confirmation; confirming returns to the list.
        host.back();
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderActivity && host.screen().contains("有机大米 5kg")));

        // late is the same object that was added to the orders list, so this moves the stored
        // order's add_time an hour back in place. Paying it must now report a timeout and set its
        // state to 0.
        late.put("add_time", System.currentTimeMillis() / 1000 - 3600);
        tapIn(host, "过期的牛奶订单", R.id.tv_pay);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("[toast] 该订单已超时")));
        assertEquals(0, order(backend, 7).getIntValue("order_state"));

        // Stock is read before cancelling, because the cancel must give back one unit: stock + 1.
        int stock = backend.store.find("goods", "goods_id", 1).getIntValue("goods_storage");
        tapIn(host, "有机大米 5kg", R.id.tv_cancel);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("[dialog]")));
        host.tap("确定");
        // Orders 1 and 7 are both now at state 0, so the pending tab is empty.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("暂时还没有订单哦")));
        assertEquals(0, order(backend, 1).getIntValue("order_state"));
        // Confirming the dialog without choosing stores this reason as the default.
        assertEquals("我不想买了", order(backend, 1).getString("refund_info"));
        assertEquals(stock + 1, backend.store.find("goods", "goods_id", 1).getIntValue("goods_storage"));
    }

    @Test
    public void receiptDeletionAndBuyingAgainFromTheList() {
        openOrders(host, R.id.ll_all_order, "不锈钢保温杯 500ml");
        // Confirming receipt of order 3 moves it to state 40, and it must then appear under the
        // to-review tab.
        tapIn(host, "不锈钢保温杯 500ml", R.id.tv_accept);
        assertTrue(host.screen(), host.screen().contains("请确保您已收到商品，确认收货后不能进行退货，请谨慎操作!"));
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> order(backend, 3).getIntValue("order_state") == 40));
        tab(host, "待评价");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("不锈钢保温杯 500ml")));
        tab(host, "全部");

        // Deleting an order with an after-sale request open is refused.
        tapIn(host, "竹纤维毛巾 3条装", R.id.tv_delete);
        assertTrue(host.screen(), host.screen().contains("[toast] 申请售后中，无法删除"));
        tapIn(host, "洗衣凝珠 30颗", R.id.tv_delete);
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> !host.screen().contains("洗衣凝珠")));
        // order() checks both lists, so null means order 6 is gone from either.
        assertNull(order(backend, 6));

        // Buying again opens order confirmation with the same goods.
        tapIn(host, "保湿面霜 50g", R.id.tv_buy_again);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ConfirmOrderActivity && host.screen().contains("保湿面霜 50g")));
    }
}
