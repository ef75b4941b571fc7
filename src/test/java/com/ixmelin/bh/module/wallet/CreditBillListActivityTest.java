package com.ixmelin.bh.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixmelin.bh.Host;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** W23: the credit bills screen, which nothing in the app starts, loads the member's bills. */
@RunWith(RobolectricTestRunner.class)
public class CreditBillListActivityTest {
    private final Host host = new Host();

    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void theBillsLoadForTheMemberOnly() {
        host.startApp();
        host.start(new Intent(host.current(), CreditBillListActivity.class));
        assertTrue(host.screen(), host.until(() -> "请先登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        host.back();
        host.settle(Duration.ofMillis(100));

        host.login();
        host.start(new Intent(host.current(), CreditBillListActivity.class));
        host.settle(Duration.ofMillis(500));
        assertTrue(host.screen(), host.screen().contains("信用账单"));
        assertEquals("登录成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
