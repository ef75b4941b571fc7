package com.ixmelin.bh.module.wallet;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** The wallet's 待还金额 opens the member's credit bills, each with its amount, due date and state. */
@RunWith(RobolectricTestRunner.class)
public class CreditBillListActivityTest {
    private final Host host = new Host();

    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void thePendingAmountOpensTheMembersBills() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.settle(Duration.ofMillis(300));
        host.tap("待还金额");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CreditBillListActivity
                && host.screen().contains("150.00")));
        // The seed's bills by due date: repaid, refused, unpaid and overdue, unpaid and to come.
        String[] rows = {"80.00", day(-40), "已还", "60.00", day(-15), "拒收", "200.00", day(-5), "待还", "150.00", day(20), "待还"};
        int at = 0;
        for (String text : rows) {
            at = host.screen().indexOf(text, at);
            assertTrue(host.screen(), at >= 0);
        }
        // Each pull-down asks again, one after the other: the bill changed meanwhile shows so.
        JSONObject repaid = backend.store.find("credit_bills", "Id", 3);
        for (String amount : new String[]{"81.00", "80.00"}) {
            repaid.put("Amount", amount);
            host.settle(Duration.ofSeconds(1));
            host.swipe("DOWN", null);
            assertTrue(host.screen(), host.until(() -> host.screen().contains(amount)));
        }
    }

    private static String day(int days) {
        return "还款日：" + LocalDate.now().plusDays(days);
    }
}
