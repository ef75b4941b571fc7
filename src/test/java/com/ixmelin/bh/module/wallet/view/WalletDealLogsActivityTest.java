/*
 * Checks the monthly history reached from the income tile and from the points tile against the
 * backend's ledger. month() clicks a tile, opens its history, finds the newest month holding
 * credited records of the kind with newest(), checks that month's row total from credited(), and
 * opens it. The income detail is then checked for its total; the test backs out to the main
 * activity and repeats for points, where the detail splits the month into cash and personal
 * points.
 */
package com.ixmelin.bh.module.wallet.view;

import static com.ixmelin.bh.module.wallet.WalletFragmentTest.credited;
import static com.ixmelin.bh.module.wallet.WalletFragmentTest.money;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Predicate;

/** The monthly history of a ledger and one month's entries, for income and for points. */
@RunWith(RobolectricTestRunner.class)
public class WalletDealLogsActivityTest {

    private final Host host = new Host();

    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void theHistoryListsMonthlyTotalsAndAMonthsEntries() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        Activity detail = month(R.id.ll_wallet_accumulated_income, "profit", WalletDealLogsDetailActivity.class);
        String income = newest("profit");
        // The detail's total is the sum of member 1's credited profit records whose RecordTime
        // starts with that month.
        assertTrue(host.screen(), host.until(() -> money(credited(kind("profit", income))).equals(
                ((TextView) detail.findViewById(R.id.tv_wallet_logs_detail_amount)).getText().toString())));
        assertTrue(host.screen(), host.screen().contains("消费收益"));

        // Backs out one screen at a time, settling after each, until the main activity is current
        // again so the points tile can be clicked.
        while (!(host.current() instanceof MainActivity)) {
            host.back();
            host.settle(Duration.ofMillis(100));
        }
        month(R.id.ll_wallet_integral, "integral", PersonIntegralHistoryActivity.class);
        String points = newest("integral");
        String cash = money(credited(kind("integral", points).and(r -> !"0".equals(r.getString("account")))));
        String personal = money(credited(kind("integral", points).and(r -> "0".equals(r.getString("account")))));
        // The expected text follows the screen dump's layout, each value followed by its label on
        // the next line, indented by two spaces.
        assertTrue(host.screen(), host.until(() -> host.screen().contains(cash + "\n  现金积分\n  " + personal + "\n  个人积分\n")));
    }

    /** From the wallet tab: a tile, its history, then the newest month of the kind. */
    private Activity month(int tile, String kind, Class<? extends Activity> detail) {
        Activity main = host.current();
        main.findViewById(tile).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() != main));
        host.tap("历史");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletDealLogsActivity));
        String month = newest(kind);
        // For a month in yyyy-MM form, substring(5) keeps the two-digit month, so MM 03 gives the
        // row label 03月.
        String label = month.substring(5) + "月";
        String total = money(credited(kind(kind, month)));
        assertTrue(host.screen(), host.until(() -> host.screen().contains(label + "\n  " + total)));
        host.tap(label);
        assertTrue(host.screen(), host.until(() -> detail.isInstance(host.current())));
        return host.current();
    }

    private static Predicate<JSONObject> kind(String kind, String month) {
        // RecordTime must start with the yyyy-MM month; a record with no RecordTime would make
        // startsWith throw.
        return r -> kind.equals(r.getString("kind")) && r.getString("RecordTime").startsWith(month);
    }

    /** The newest month (yyyy-MM) with a credited record of the kind. */
    private static String newest(String kind) {
        // Any non-empty RecordTime compares greater than the empty start, so the first match sets
        // the month; if none matches, the empty string is returned and month()'s substring(5)
        // throws.
        String month = "";
        for (Object o : Host.backend().store.list("ledger")) {
            JSONObject r = (JSONObject) o;
            if ("1".equals(r.getString("member_id")) && kind.equals(r.getString("kind")) && r.getIntValue("state") == 1
                    && r.getString("RecordTime").compareTo(month) > 0) {
                month = r.getString("RecordTime").substring(0, 7);
            }
        }
        return month;
    }
}
