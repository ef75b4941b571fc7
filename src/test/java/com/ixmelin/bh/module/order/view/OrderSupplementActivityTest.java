/*
 * Reports a missing order number with a screenshot from the other-orders screen and checks what
 * the backend records. Each test clears order_reports after seeding, so the size check counts only
 * this test's reports. The report helper enters a number, shows that submitting without a
 * screenshot is refused, picks a picture and submits. A new number is recorded. A second number,
 * which the backend answers as already existing, leaves the list at one entry.
 */
package com.ixmelin.bh.module.order.view;

import static com.ixmelin.bh.module.order.OrderSteps.fromMe;
import static com.ixmelin.bh.module.order.OrderSteps.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.order.OrderSteps;
import com.ixmelin.bh.module.order.OtherOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** A missing Taobao order is reported with its number and a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class OrderSupplementActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = OrderSteps.seedOrders();
        // Cleared so the first report lands at index 0 and the count is exact.
        backend.store.list("order_reports").clear();
    }

    /**
     * Starts on OtherOrderActivity and leaves the outcome to the caller, since success and refusal
     * show different toasts.
     */
    private void report(String number) {
        host.tap(host.current().findViewById(R.id.iv_bu));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderSupplementActivity));
        ((EditText) host.current().findViewById(R.id.et_order_supplement_no)).setText(number);
        host.tap("完成");
        assertTrue(host.screen(), host.screen().contains("[toast] 请上传订单截图"));
        host.tap(host.current().findViewById(R.id.rl_supplement_pictrue));
        pickPicture(host);
        // The 未上传截图 label goes once the picture is attached, so the next 完成 submits with it.
        assertTrue(host.screen(), host.until(() -> !host.screen().contains("未上传截图")));
        host.tap("完成");
    }

    @Test
    public void aMissingOrderIsReportedOnceWithItsScreenshot() {
        fromMe(host, R.id.niv_settings_2);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OtherOrderActivity));
        report("1960000000000009");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OtherOrderActivity && host.screen().contains("[toast] 提交成功")));
        assertEquals("1960000000000009", backend.store.list("order_reports").getJSONObject(0).getString("taobao_oid"));

        report("1960000000000002");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("[toast] 该订单已存在，无需补单")));
        assertEquals(1, backend.store.list("order_reports").size());
    }
}
