/*
 * Checks checkout against the backend store's records. One path checks out the cart with a store
 * voucher, an EMS freight choice and an electronic invoice, ending in two orders that share one
 * pay_sn. The other buys at once from the goods details: it is first refused for zero stock, then
 * goes through. Setup reseeds the member's cart and gives the voucher state 1. Each test taps
 * through ConfirmOrderActivity to PayActivity and compares the screen totals with the orders,
 * cart, voucher and goods records.
 */
package com.ixmelin.bh.module.cart.view;

import static com.ixmelin.bh.module.cart.view.CartSteps.row;
import static com.ixmelin.bh.module.cart.view.CartSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.order.OrderActivity;
import com.ixmelin.bh.module.order.view.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.server.BackendServer;

/** Confirm an order from the cart with a voucher, a freight choice and an invoice (the order's details show the choice), or buy at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ConfirmOrderActivityTest {

    /**
     * Replaced before each test; both tests read the orders, cart, vouchers and goods records from
     * its store.
     */
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void cart() {
        // Rice x1 (store 1, 59.90) and mugs x2 (store 2, 50.00); the member's 5-off-50 voucher unused.
        backend = CartSteps.cart(911, 1, 1, 912, 13, 2);
        // Setting the state to 1 before each test gives checkout a voucher to offer; the first
        // test expects it at 2 afterwards.
        backend.store.find("vouchers", "voucher_id", 401).put("voucher_state", 1);
    }

    @Test
    public void theCartIsCheckedOutIntoUnpaidOrdersWithVoucherFreightAndInvoice() {
        CartSteps.openCart(host, 2);
        host.tap("去结算");
        // 125.9 is the opening total with no voucher chosen: 59.90 of rice plus 50.00 of mugs is
        // 109.90, and freight makes up the other 16.
        waitFor(host, () -> host.current() instanceof ConfirmOrderActivity
                && host.screen().contains("收件人: 王五（13800000401）") && host.screen().contains("合计：¥125.9"));

        // The coupon and freight pickers sit inside each store's block, so row first finds that
        // block by the store's name.
        host.tap(row(host, "平台自营店").findViewById(R.id.rl_coupon));
        CartSteps.tapShown(host, "去使用");
        // The voucher takes 5 off: 125.9 - 5 = 120.9.
        waitFor(host, () -> host.screen().contains("合计：¥120.9"));

        host.tap(row(host, "易货好店").findViewById(R.id.rl_freight));
        CartSteps.tapShown(host, "EMS");
        // Choosing EMS for the mugs' store raises the total by 12, from 120.9 to 132.9.
        waitFor(host, () -> host.screen().contains("合计：¥132.9"));

        host.tap("发票");
        host.tap("电子发票");
        Dialog invoice = ShadowDialog.getLatestDialog();
        ((EditText) invoice.findViewById(R.id.et_name)).setText("李四");
        ((EditText) invoice.findViewById(R.id.et_phone)).setText("13900000000");
        host.tap("确定");
        // The invoice is stored once the dialog is confirmed, before any order exists, and is
        // found again later by its title.
        waitFor(host, () -> backend.store.find("invoices", "inv_title", "李四") != null);

        host.tap("提交订单");
        assertTrue(host.screen(), host.screen().contains("是否确认提交订单？"));
        host.tap("确定");
        waitFor(host, () -> host.current() instanceof PayActivity);
        assertTrue(host.screen(), host.screen().contains("合计：¥132.90"));
        // After submission the cart and confirm screens are gone from the stack, so backing out of
        // payment cannot return to them.
        assertTrue(host.activities().stream().noneMatch(a -> a instanceof CartActivity || a instanceof ConfirmOrderActivity));

        // Both stores' orders carry the pay_sn handed to PayActivity, so filtering on it gathers
        // the whole checkout.
        String paySn = host.current().getIntent().getStringExtra("pay_sn");
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : backend.store.list("orders")) {
            if (paySn.equals(((JSONObject) o).getString("pay_sn"))) orders.add((JSONObject) o);
        }
        // One order per store, and 62.90 + 70.00 = 132.90, the amount shown on the pay screen.
        assertEquals(2, orders.size());
        assertEquals("62.90", orders.get(0).getString("order_amount"));
        assertEquals("70.00", orders.get(1).getString("order_amount"));
        assertEquals(10, orders.get(1).getIntValue("order_state"));
        assertEquals(backend.store.find("invoices", "inv_title", "李四").getString("inv_id"), orders.get(0).getString("invoice_id"));
        // Checked-out lines leave the cart, and the voucher's state moves from 1 to 2.
        assertNull(backend.store.find("cart", "cart_id", 911));
        assertNull(backend.store.find("cart", "cart_id", 912));
        assertEquals(2, backend.store.find("vouchers", "voucher_id", 401).getIntValue("voucher_state"));

        host.back();
        // Leaving payment asks for confirmation; confirming opens the order list, and the unpaid
        // mug order's details show the EMS choice.
        host.tap("确定");
        waitFor(host, () -> host.current() instanceof OrderActivity && host.screen().contains("陶瓷马克杯 350ml"));
        host.tap("陶瓷马克杯 350ml");
        waitFor(host, () -> host.current() instanceof OrderDetailActivity && host.screen().contains("配送方式： EMS"));
    }

    @Test
    public void buyingAtOnceFromTheDetailsMakesAnUnpaidOrderUnlessTheStockRanOut() {
        CartSteps.login(host);
        CartSteps.openGoods(host, "五常大米 5kg");
        // Zero storage makes the purchase refused; the original value is kept so it can be
        // restored for the second attempt.
        JSONObject rice = backend.store.find("goods", "goods_id", 11);
        int stock = rice.getIntValue("goods_storage");
        rice.put("goods_storage", 0);
        host.tap(host.current().findViewById(R.id.btn_buy));
        CartSteps.tapShown(host, "立即订购");
        // The refusal comes as a dialog naming the shortage, and confirming it leaves the user on
        // the details page.
        waitFor(host, () -> host.screen().contains("[dialog]") && host.screen().contains("库存不足"));
        host.tap("确定");
        waitFor(host, () -> host.current() instanceof GoodsDetailsActivity);

        rice.put("goods_storage", stock);
        host.tap(host.current().findViewById(R.id.btn_buy));
        CartSteps.tapShown(host, "立即订购");
        waitFor(host, () -> host.screen().contains("合计：¥77"));
        // A lone dot in the points field must leave the total at 77.
        assertTrue(host.type("请输入使用积分", "."));
        assertTrue(host.screen(), host.screen().contains("合计：¥77"));
        host.tap("提交订单");
        host.tap("确定");
        waitFor(host, () -> host.current() instanceof PayActivity);
        assertTrue(host.screen(), host.screen().contains("合计：¥77.00"));
        JSONObject order = backend.store.find("orders", "pay_sn", host.current().getIntent().getStringExtra("pay_sn"));
        assertEquals(11, order.getJSONArray("goods").getJSONObject(0).getIntValue("goods_id"));
        // The order takes one unit from storage, and buying at once leaves the two seeded cart
        // lines untouched.
        assertEquals(stock - 1, rice.getIntValue("goods_storage"));
        assertEquals(2, CartSteps.lines(backend));
    }
}
