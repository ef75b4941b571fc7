/*
 * Drives the app's wallet tab through Host and checks each figure and ledger screen against the
 * backend's store. wallet() starts the app, logs in and opens the tab; open() clicks a tile and
 * waits for the expected activity; ledger() adds a wait for that screen's total and its listed
 * texts. Expected numbers are either literals tied to the seeded records or recomputed from the
 * store's ledger with credited() and money(), which other wallet tests import statically. Waits go
 * through host.until, with host.screen() passed as the failure message so a failed assertion shows
 * what was on screen.
 */
package com.ixmelin.bh.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.view.AccumulatedIncomeActivity;
import com.ixmelin.bh.module.wallet.view.AnnualizedReturnsActivity;
import com.ixmelin.bh.module.wallet.view.ConsumptionTotalDepositActivity;
import com.ixmelin.bh.module.wallet.view.PersonIntegralActivity;
import com.ixmelin.bh.module.wallet.view.PovertyAlleviationIntegralActivity;
import com.ixmelin.bh.module.wallet.view.WalletCouponActivity;
import com.ixmelin.bh.utils.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.function.Predicate;

/** The wallet tab and the ledgers its tiles open, computed from the member's records. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    private final Host host = new Host();

    /**
     * Host.backend() is called before each test, ahead of any screen being opened; its return is
     * not kept here because credited() fetches it again.
     */
    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void theWalletTabShowsTotalsOfTheLedger() {
        Activity main = wallet();
        // Only the first figure is awaited because the tab's totals arrive after the tab opens;
        // once it shows, the other figures are read directly.
        assertTrue(host.screen(), host.until(() -> "1,000.00".equals(text(main, R.id.tv_wallet_total_deposit))));
        assertEquals("0.31", text(main, R.id.tv_wallet_accumulated_income));
        // The rate asserted next traces as 0.12 / 1000 = 0.00012 a day, times 365 = 0.0438, shown
        // as 4.38%.
        assertEquals("0.12", text(main, R.id.tv_wallet_earnings_yesterday_amount));
        // 0.12 earned yesterday on a deposit of 1000, as a yearly rate.
        assertEquals("4.38%", text(main, R.id.tv_wallet_annualized_returns));
        assertEquals("35.00", text(main, R.id.tv_wallet_poverty_alleviation_integral));
        // The points figure is recomputed from the store as every credited integral record, cash
        // and personal accounts together, so it follows the seed rather than a literal.
        assertEquals(money(credited(r -> "integral".equals(r.getString("kind")))), text(main, R.id.tv_wallet_integral));
    }

    @Test
    public void theIncomeLedgerShowsCreditedPendingAndCancelledIncome() {
        // After the tile and screen class come the awaited total and then texts that must each
        // appear, here yesterday's entry shown as +0.12.
        ledger(R.id.ll_wallet_accumulated_income, AccumulatedIncomeActivity.class, "0.31", "0.90", "0.50", "+0.12");
    }

    @Test
    public void theDepositLedgerShowsDeposits() {
        ledger(R.id.ll_wallet_total_deposit, ConsumptionTotalDepositActivity.class, "1,000.00", "120.00", "商城消费存入", "+300.00");
    }

    @Test
    public void theShareLedgerShowsCommissions() {
        ledger(R.id.ll_share_income, ShareIncomeActivity.class, "8.00", "4.50", "2.00", "累计：8.00");
    }

    @Test
    public void thePovertyPointsLedgerShowsPoints() {
        ledger(R.id.ll_wallet_poverty_alleviation_integral, PovertyAlleviationIntegralActivity.class, "35.00", "6.00", "扶贫积分", "+15.00");
    }

    @Test
    public void annualizedReturnsListTheMonthsDailyRates() {
        Activity screen = open(wallet(), R.id.ll_wallet_annualized_returns, AnnualizedReturnsActivity.class);
        assertTrue(host.screen(), host.until(() -> "4.38%".equals(text(screen, R.id.tv_ar_rate))));
        assertTrue(host.screen(), host.screen().contains("4.38%\n"));
    }

    /**
     * The h1000dp qualifier makes the test screen 1000dp tall.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void theCouponsShowCashCardsPickUpAndDeductionCoupons() {
        // In the awaited text below, 110.00 is 20 + 30 + 50 + 10, all four cash cards together;
        // each tab is then tapped and its own rows awaited.
        open(wallet(), R.id.ll_wallet_get_coupon, WalletCouponActivity.class);
        // Cash cards: 20 + 30 unused, 50 used, 10 expired.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("50.00\n  未使用\n  50.00\n  已使用\n  10.00\n  已过期")
                && host.screen().contains("110.00")
                && host.screen().contains("赣菜馆20元代金券")));
        host.tap("提货券");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("总券额\n  100.00") && host.screen().contains("提货券兑换")));
        host.tap("抵用券");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("25.00") && host.screen().contains("抵用券抵扣")));
    }

    @Test
    public void myPointsShowCashAndPersonalPoints() {
        Activity screen = open(wallet(), R.id.ll_wallet_integral, PersonIntegralActivity.class);
        // Cash points are integral records on any account other than 0 and personal points those
        // on account 0, so the two sums together make the tab's points figure.
        String cash = money(credited(r -> "integral".equals(r.getString("kind")) && !"0".equals(r.getString("account"))));
        String personal = money(credited(r -> "integral".equals(r.getString("kind")) && "0".equals(r.getString("account"))));
        assertTrue(host.screen(), host.until(() -> cash.equals(text(screen, R.id.tv_wdn_amount))));
        assertEquals(personal, text(screen, R.id.tv_wdn_person_amount));
        // Tapping the personal row switches the large amount field from the cash sum to the
        // personal one.
        screen.findViewById(R.id.ll_wdn_person).performClick();
        assertTrue(host.screen(), host.until(() -> personal.equals(text(screen, R.id.tv_wdn_amount))));
    }

    /** Opens a ledger tile and waits for its total, then for the other texts it shows. */
    private void ledger(int tile, Class<? extends Activity> screenClass, String total, String... shown) {
        Activity screen = open(wallet(), tile, screenClass);
        // tv_deal_amount is the total field these ledger screens share; the listed texts are then
        // awaited one by one, since a list may fill after its total.
        assertTrue(host.screen(), host.until(() -> total.equals(text(screen, R.id.tv_deal_amount))));
        for (String text : shown) {
            assertTrue(host.screen(), host.until(() -> host.screen().contains(text)));
        }
    }

    /**
     * Returns whatever activity is current after the tab tap; callers click tiles on it.
     */
    private Activity wallet() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        return host.current();
    }

    /**
     * Clicks the tile, waits until the current activity is an instance of the given class, and
     * returns it; a subclass also passes isInstance.
     */
    private Activity open(Activity from, int tile, Class<? extends Activity> screen) {
        from.findViewById(tile).performClick();
        assertTrue(host.screen(), host.until(() -> screen.isInstance(host.current())));
        return host.current();
    }

    private static String text(Activity activity, int id) {
        // The cast needs the id to name a TextView or a subclass such as EditText; an id absent
        // from the layout makes findViewById return null and this call throw.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The seed member's credited ledger records that pass the filter, summed. */
    public static BigDecimal credited(Predicate<JSONObject> keep) {
        // Starting at zero means an empty ledger or no matching record yields 0.
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : Host.backend().store.list("ledger")) {
            JSONObject r = (JSONObject) o;
            // Only member 1's records with state 1 count, and the filter is tested last, so it
            // only ever sees those records.
            if ("1".equals(r.getString("member_id")) && r.getIntValue("state") == 1 && keep.test(r)) {
                // ToScore amounts are added as BigDecimal, so decimal amounts sum without binary
                // rounding.
                sum = sum.add(r.getBigDecimal("ToScore"));
            }
        }
        return sum;
    }

    public static String money(BigDecimal amount) {
        // toPlainString keeps a sum such as 1E+3 from reaching the formatter in exponent form; the
        // result is compared with on-screen text, so it must match the app's own formatting.
        return StringUtil.amountFormatting(amount.toPlainString());
    }
}
