/*
 * Logs in, opens the bill-payment hub and checks its recent-payee list against the backend's
 * payees. Three show at first and 更多 shows them all; deleting one removes it from both the list
 * and the store, and tapping another opens its recharge screen with the owed amount. row finds a
 * payee's row by account number.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.adapter.RecentPaymentAdapter;
import com.ixmelin.bh.module.home.vo.RecentPaymentVo;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** The bill-payment hub lists recent payees; one is deleted, one is reused. */
@RunWith(RobolectricTestRunner.class)
public class LivingPaymentActivityTest {
    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void recentPayeesAreShownDeletedAndReused() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("生活缴费");
        RecyclerView list = host.current().findViewById(R.id.mRecyclerView);
        // Taken from the backend as the total that the expanded list must reach.
        int payees = backend.store.list("payees").size();
        assertTrue(host.screen(), host.until(() -> list.getChildCount() == 3));
        host.tap("更多");
        assertTrue(host.screen(), host.until(() -> list.getAdapter().getItemCount() == payees));

        row(host, list, "5100024680").findViewById(R.id.tv_recent_delete).performClick();
        assertTrue(host.screen(), host.until(() -> list.getAdapter().getItemCount() == payees - 1));
        assertNull(backend.store.find("payees", "AccountNum", "5100024680"));

        host.settle(Duration.ofMillis(600));
        row(host, list, "1000123456").performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingRechargeActivity));
        assertEquals("36.20元", ((TextView) host.current().findViewById(R.id.tv_recharge_amount)).getText().toString());
        // The recharge screen shows the payee's owed 36.20元 and its city joined to the account
        // number.
        assertEquals("南昌1000123456", ((TextView) host.current().findViewById(R.id.tv_recharge_user_id)).getText().toString());
    }

    /** The list row showing the given number, scrolled into view. */
    static View row(Host host, RecyclerView list, String number) {
        // Scrolls to every position whose AccountNum matches, so the last match wins, then after
        // 100 ms returns the attached child whose subtree shows the number. If none does, as when
        // the number is not in the adapter, it fails with the screen text.
        List<RecentPaymentVo.PaymentListBean> items = ((RecentPaymentAdapter) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (number.equals(items.get(i).getAccountNum())) list.scrollToPosition(i);
        }
        host.settle(Duration.ofMillis(100));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.findByText(list.getChildAt(i), number) != null) return list.getChildAt(i);
        }
        throw new AssertionError(host.screen());
    }
}
