/*
 * Before each test, opens 赣菜馆's page from the local-life tab and waits for its cards. The tests
 * then check the page's text, the card list that folds its extra cards away, the call button's
 * confirm dialog and the dial intent it sends, and the address opening the map screen.
 */
package com.ixmelin.bh.module.live.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.live.LiveSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A local store's page, the map of its place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LiveStoreActivityTest {

    private final Host host = new Host();

    @Before
    public void start() {
        Host.backend();
        host.startApp();
        LiveSteps.openLive(host);
        assertTrue(host.screen(), host.until(() -> host.screen().contains("赣菜馆\n")));
        host.tap("赣菜馆");
        // Waiting for "查看更多代金券（1）" makes sure the cards have loaded, with one card folded away.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LiveStoreActivity && host.screen().contains("查看更多代金券（1）")));
    }

    @Test
    public void theStoreShowsItsCardsAndCallsTheShop() {
        String screen = host.screen();
        assertTrue(screen, screen.contains("赣菜馆\n  南昌市 | 营业时间: 10:00-22:00 | 暂无") && screen.contains("东湖区八一大道1号")
                && screen.contains("赣菜馆50元代金券\n  30.00元\n  堂食通用\n  抵50.00元") && screen.contains("赣菜馆100元提货券\n  100提货券"));
        // The 20元 card stays hidden until the list is expanded, and it hides again on 收起.
        assertFalse(screen, screen.contains("赣菜馆20元代金券"));
        host.tap("查看更多代金券（1）");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("赣菜馆20元代金券\n  15.00元")));
        host.tap("收起");
        assertTrue(host.screen(), host.until(() -> !host.screen().contains("赣菜馆20元代金券")));

        // Granted through Robolectric before the tap, so the tap leads straight to the confirm
        // dialog rather than a permission request.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.tap("拨打电话");
        assertTrue(host.screen(), host.screen().contains("是否拨打 0791-88880801"));
        host.tap("确定");
        // outside() is searched for an intent with the DIAL action, in the form Intent.toString
        // prints it.
        assertTrue(host.outside().toString(), host.until(() -> host.outside().toString().contains("act=android.intent.action.DIAL")));
    }

    @Test
    public void theStoresPlaceOpensOnTheMap() {
        host.tap(host.current().findViewById(R.id.ll_address));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LiveMapActivity && host.screen().contains("东湖区八一大道1号")));
    }
}
