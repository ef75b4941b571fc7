/*
 * Drives the app under Robolectric as a user would. A fresh member opens a goods from the home
 * page, then finds a history count of one on the Me page. It opens the history list, hearts the
 * goods there and clears the history in edit mode. Steps wait with host.until or host.settle
 * because screens load asynchronously. The last checks read the backend's favorites and browse
 * records for the member id that MineSteps.freshMember returns.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.BackendServer;

/** A goods seen on its details page shows in the history, gets the heart, and the history is cleared. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void aSeenGoodsIsInTheHistoryUntilItIsCleared() {
        String member = MineSteps.freshMember(host, backend);
        host.tap("首页");
        ((AppBarLayout) host.current().findViewById(R.id.appbarlayout)).setExpanded(false, false);
        // Lets the app bar collapse, asked for just above without animation, take effect before
        // the goods is looked up by its title.
        host.settle(Duration.ofMillis(200));
        assertTrue(host.screen(), host.tap("五常大米 5kg"));
        // Waiting on the details title as well as the screen type makes sure the goods page has
        // loaded before Back is pressed.
        assertTrue(host.until(() -> host.current() instanceof GoodsDetailsActivity
                && "五常大米 5kg".equals(((TextView) host.current().findViewById(R.id.tv_title)).getText().toString())));
        host.back();
        host.settle(Duration.ofMillis(100));

        View page = MeSteps.mePage(host);
        // The member is new and has seen one goods, so the history count text must read exactly
        // "1".
        assertTrue(host.until(() -> "1".equals(((TextView) page.findViewById(R.id.tv_history)).getText().toString())));
        page.findViewById(R.id.ll_history).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof BrowsingHistoryActivity
                && host.screen().contains("五常大米 5kg")));
        MineSteps.row(host, "五常大米 5kg").findViewById(R.id.iv_item_goods_collect).performClick();
        // The heart is confirmed on the backend, not on screen: the member must have exactly one
        // favorites record.
        assertTrue(host.until(() -> MineSteps.records(backend, "favorites", member).size() == 1));

        host.settle(Duration.ofMillis(500));
        host.tap("编辑");
        host.tap("删除");
        // Delete with nothing ticked is refused with a toast, and the list stays.
        assertEquals("请选择要删除的记录", String.valueOf(ShadowToast.getTextOfLatestToast()));
        host.settle(Duration.ofMillis(500));
        host.tap("全选");
        host.settle(Duration.ofMillis(500));
        host.tap("删除");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("暂无浏览记录～")));
        // Beyond the empty-state text, the backend must hold no browse record of this member.
        assertEquals(0, MineSteps.records(backend, "browse", member).size());
    }
}
