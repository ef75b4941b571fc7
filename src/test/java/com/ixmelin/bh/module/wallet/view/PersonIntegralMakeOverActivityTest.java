/*
 * Checks transferring personal points from the points screen: too much is refused, five points go
 * through, show in the log as pending, and the balance falls at once. personal() recomputes the
 * balance from the backend's ledger with credited(), and submit() types an amount and taps submit,
 * settling before and after. The balance on screen is compared with String.valueOf of its double
 * value, the form the screen shows it in.
 */
package com.ixmelin.bh.module.wallet.view;

import static com.ixmelin.bh.module.wallet.WalletFragmentTest.credited;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

/** Transfer personal points, see the transfer log; more than the balance is refused. */
@RunWith(RobolectricTestRunner.class)
public class PersonIntegralMakeOverActivityTest {

    private final Host host = new Host();

    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void aTransferTakesThePointsAndShowsInTheLogButNotBeyondTheBalance() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.current().findViewById(R.id.ll_wallet_integral).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PersonIntegralActivity));
        host.tap("转让");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PersonIntegralMakeOverActivity));
        Activity screen = host.current();
        BigDecimal personal = personal();
        // A balance of 35 would have to appear as 35.0, the double's string form, not the money
        // format.
        assertTrue(host.screen(), host.until(() -> String.valueOf(personal.doubleValue()).equals(
                ((TextView) screen.findViewById(R.id.tv_pimo_valid)).getText().toString())));

        // One point over the balance must raise the 积分余额不足 toast.
        submit(screen, personal.add(BigDecimal.ONE).toPlainString());
        assertEquals("积分余额不足", ShadowToast.getTextOfLatestToast());

        submit(screen, "5");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PersonIntergalMakeOverLogsActivity
                && host.screen().contains("5.00")
                && host.screen().contains("待审核\n  个人积分")));
        // The five points leave the personal balance right away, while the log still lists the
        // transfer as pending.
        assertEquals(0, personal.subtract(BigDecimal.valueOf(5)).compareTo(personal()));

        // Back on the transfer screen, the balance shown and offered by "all" is what is left.
        host.back();
        // Waits for the same activity instance, so the transfer screen must have been kept rather
        // than recreated.
        assertTrue(host.until(() -> host.current() == screen));
        String left = String.valueOf(personal().doubleValue());
        assertTrue(host.screen(), host.until(() -> left.equals(
                ((TextView) screen.findViewById(R.id.tv_pimo_valid)).getText().toString())));
        // 全部 fills the amount field with the whole remaining balance, in the same double form.
        host.tap("全部");
        assertEquals(left, ((EditText) screen.findViewById(R.id.tv_pimo_use)).getText().toString());
    }

    /** Types the amount (null keeps what is there) and taps submit. */
    private void submit(Activity screen, String amount) {
        if (amount != null) ((EditText) screen.findViewById(R.id.tv_pimo_use)).setText(amount);
        host.settle(Duration.ofMillis(100));
        host.tap("提交");
        host.settle(Duration.ofMillis(200));
    }

    private static BigDecimal personal() {
        return credited(r -> "integral".equals(r.getString("kind")) && "0".equals(r.getString("account")));
    }
}
