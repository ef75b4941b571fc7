/*
 * Covers the order detail screen. The first test checks the details and copy button, the logistics
 * timeline, and the automatic receipt of a shipped order whose time is up. The second checks a
 * refund-only request on a goods line, with a reason, a note and one picture. Orders and refunds
 * are reseeded before each test, so the orders added or changed here do not leak between tests.
 * The h5000dp qualifier keeps every checked line laid out on screen.
 */
package com.ixmelin.bh.module.order.view;

import static com.ixmelin.bh.module.order.OrderSteps.openOrders;
import static com.ixmelin.bh.module.order.OrderSteps.order;
import static com.ixmelin.bh.module.order.OrderSteps.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.order.OrderSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.server.BackendServer;

/** An order's details, its logistics and an after-sale request on one of its goods. */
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
    public void theDetailsShowTheOrderItsLogisticsAndReceiptWhenTheTimeIsUp() {
        // Order 3 is copied as order 9, shipped 12 days ago, to get an order whose receipt time
        // has run out; order 3 itself keeps its state.
        JSONObject old = (JSONObject) order(backend, 3).clone();
        old.put("order_id", 9);
        old.put("order_sn", "202400009");
        old.put("days_ago", 12);
        old.put("goods", JSONObject.parseArray("[{\"rec_id\":9,\"goods_id\":4,\"goods_num\":1,\"goods_name\":\"久未收货的保温杯\",\"goods_price\":\"88.00\",\"goods_type\":2}]"));
        backend.store.list("orders").add(old);
        openOrders(host, R.id.ll_all_order, "不锈钢保温杯 500ml");

        host.tap("不锈钢保温杯 500ml");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderDetailActivity && host.screen().contains("订单编号： 202400003")));
        // Each line the detail must show is checked on its own, so a failure names the missing
        // one.
        for (String shown : new String[]{"收件人: 张三（13800000001）", "88.00提货券", "配送方式： 顺丰速运", "确认收货", "查看物流"}) {
            assertTrue(shown + "\n" + host.screen(), host.screen().contains(shown));
        }
        // The copy button puts the order number on the system clipboard, which is read back
        // through ClipboardManager.
        host.tap("复制");
        ClipboardManager clipboard = (ClipboardManager) host.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("202400003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        host.tap("查看物流");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderDeliveryActivity && host.screen().contains("物流单号： SF1000000003")));
        String screen = host.screen();
        assertTrue(screen, screen.contains("物流公司： 顺丰速运"));
        // The timeline lists the newest event first: delivering must come before shipped.
        assertTrue(screen, screen.indexOf("正在派送") < screen.indexOf("商家已发货"));

        // Two backs leave the logistics screen and then the detail; the settle between them lets
        // the first close before the second.
        host.back();
        host.settle(Duration.ofMillis(200));
        host.back();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("久未收货的保温杯")));
        host.tap("久未收货的保温杯");
        // Opening order 9 triggers automatic receipt: a toast, state 40, and a review button.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("[toast] 超时自动确认收货")));
        assertTrue(host.screen(), host.until(() -> order(backend, 9).getIntValue("order_state") == 40 && host.screen().contains("评价")));
        // Order 3 is within its time and must stay at state 30.
        assertEquals(30, order(backend, 3).getIntValue("order_state"));
    }

    @Test
    public void aGoodsLineGetsARefundRequestWithAReasonAndAPicture() {
        openOrders(host, R.id.niv_wait_for_send, "纯牛奶 250ml×12");
        host.tap("纯牛奶 250ml×12");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("申请售后")));
        host.tap("申请售后");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderAfterSaleActivity));
        // Order 2 has not shipped, so only refund-only is offered and the return-with-refund
        // option must be absent.
        assertFalse("not shipped: refund only\n" + host.screen(), host.screen().contains("退货退款"));
        host.tap("仅退款");
        // The refund amount excludes freight.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("退款金额: ¥90.00 (不含运费)")));

        host.tap(host.current().findViewById(R.id.btn_confirm));
        // Submitting without a reason is refused with a toast.
        assertTrue(host.screen(), host.screen().contains("[toast] 请选择退款原因"));
        host.tap(host.current().findViewById(R.id.rl_reason));
        // Confirming the reason picker unchanged selects the reason shown first, which must then
        // appear on screen.
        host.tap("确定");
        assertTrue(host.screen(), host.screen().contains("不想要了"));
        ((EditText) host.current().findViewById(R.id.et_contact)).setText("日期临近，不想要了");
        RecyclerView pictures = host.current().findViewById(R.id.rv_pic);
        // The first child of rv_pic is the add slot. After one picture is picked, the adapter
        // holds the picture plus that slot, which makes two.
        host.tap(pictures.getChildAt(0).findViewById(R.id.iv_pic));
        pickPicture(host);
        assertTrue(host.screen(), host.until(() -> pictures.getAdapter().getItemCount() == 2));

        host.tap(host.current().findViewById(R.id.btn_confirm));
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof AfterSaleListActivity && host.screen().contains("售后类型: 仅退款")));
        assertTrue(host.screen(), host.screen().contains("[toast] 申请成功") && host.screen().contains("审核中"));
        // The stored request for order 2 must carry the note, one picture and the 90.00 amount.
        JSONObject refund = backend.store.find("refunds", "order_id", 2);
        assertEquals("日期临近，不想要了", refund.getString("buyer_message"));
        assertEquals(1, refund.getJSONArray("pics").size());
        assertEquals("90.00", refund.getString("refund_amount"));
    }
}
