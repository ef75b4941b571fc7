/*
 * Logs in, opens the bill-payment hub and goes to its payment records through the title bar's
 * right icon. It finds one order by number in the adapter's data, checks that its row shows 缴费成功,
 * and checks that tapping the row opens the bill with its type, state, account and amount.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.adapter.RecentPaymentLogsAdapter;
import com.ixmelin.bh.module.home.vo.RecentPaymentLogsVo;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment records list the member's bills; one opens as a bill. */
@RunWith(RobolectricTestRunner.class)
public class LivingPaymentLogsActivityTest {
    private final Host host = new Host();

    @Before
    public void backend() {
        // Called for its setup effect; the returned backend isn't kept because no check reads it.
        Host.backend();
    }

    @Test
    public void theRecordsOpenABill() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("生活缴费");
        host.settle(Duration.ofMillis(300));
        host.current().findViewById(R.id.title_iv_right_self).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingPaymentLogsActivity));
        RecyclerView list = host.current().findViewById(R.id.mRecyclerView);
        // At least two records must load, not an exact count.
        assertTrue(host.screen(), host.until(() -> list.getAdapter().getItemCount() >= 2));

        List<RecentPaymentLogsVo.OrderListBean> records = ((RecentPaymentLogsAdapter) list.getAdapter()).getData();
        int bill = -1;
        // bill stays -1 if no record carries that order number.
        for (int i = 0; i < records.size(); i++) {
            if ("2024031810150200000001".equals(records.get(i).getOrderNo())) bill = i;
        }
        list.scrollToPosition(bill);
        host.settle(Duration.ofMillis(100));
        // findViewHolderForAdapterPosition only returns a holder for a laid-out row, hence the
        // scroll and the settle before it.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(bill);
        assertEquals("缴费成功", ((TextView) row.itemView.findViewById(R.id.tv_logs_state)).getText().toString());
        row.itemView.performClick();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("2024031810150200000001")));
        assertTrue(host.screen(), host.screen().contains("电费") && host.screen().contains("已成功")
                && host.screen().contains("南昌市3100012345") && host.screen().contains("80.00元"));
    }
}
