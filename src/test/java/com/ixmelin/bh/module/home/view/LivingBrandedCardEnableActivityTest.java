/*
 * Logs in, goes to the wallet tab, activates card LM0001 and checks that the member gains exactly
 * 200 points. A second activation of the same card is refused, and the purchase entry leads to the
 * card sold as goods. activate fills in the serial, card number and password by their hints and
 * submits them.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.module.MainActivity;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;
import standin.server.Grant;

/** Activates a co-branded card, whose amount becomes points, once; a new card is sold as goods. */
@RunWith(RobolectricTestRunner.class)
public class LivingBrandedCardEnableActivityTest {
    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void aCardIsActivatedOnce() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        // Read before activation so that the gain is checked as a difference.
        BigDecimal before = Grant.points(backend);
        activate(host);
        host.tap("确认");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity));
        assertTrue(host.screen(), host.screen().contains("激活成功"));
        // This uses compareTo rather than equals, since BigDecimal.equals also weighs scale: 200
        // and 200.00 differ by equals.
        assertEquals(0, before.add(BigDecimal.valueOf(200)).compareTo(Grant.points(backend)));

        // Activating the same card a second time leaves the app on the activation screen with
        // 该联名卡已被使用.
        activate(host);
        assertTrue(host.screen(), host.screen().contains("该联名卡已被使用"));

        // A new card is bought as goods.
        host.back();
        host.settle(Duration.ofMillis(100));
        host.tap("购买联名卡");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CardGoodsDetailsActivity
                && host.screen().contains("生活缴费联名卡（面值200元）")));
    }

    /** From the wallet tab to the activation of card LM0001. */
    private static void activate(Host host) {
        host.tap("生活缴费");
        host.settle(Duration.ofMillis(300));
        host.tap("联名卡");
        host.tap("联名卡激活");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LivingBrandedCardEnableActivity));
        assertTrue(host.type("请输入启用序列号号码", "LM0001"));
        assertTrue(host.type("请输入启用卡号码", "6200000001"));
        assertTrue(host.type("请输入启用卡密码", "123456"));
        host.tap("立即激活");
        host.settle(Duration.ofMillis(300));
    }
}
