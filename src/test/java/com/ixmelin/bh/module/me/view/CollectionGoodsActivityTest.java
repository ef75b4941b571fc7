/*
 * Tests the favourite-goods list reached from the Me page's goods count. MineSteps.favourite
 * writes favourites straight into the backend's favorites list before the page opens, so the list
 * shows them with no UI step. The first test opens a goods and comes back, checks the edit-mode
 * refusals, and deletes one goods through a confirm dialog. The second test seeds eleven
 * favourites so the list spans two pages, ticks a goods on page one, scrolls until page two loads,
 * then deletes. Both tests end by counting the member's favorites records on the backend.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** The favourite goods list, a goods opened from it, selected goods removed. */
@RunWith(RobolectricTestRunner.class)
public class CollectionGoodsActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void favouriteGoodsAreListedOpenedAndRemoved() {
        String member = MineSteps.freshMember(host, backend);
        // Ids 1 and 4 are the rice and the cup, as the titles checked on screen and the
        // newest-first order in the second test show.
        MineSteps.favourite(backend, member, "goods", 1);
        MineSteps.favourite(backend, member, "goods", 4);
        View page = MeSteps.mePage(host);
        page.findViewById(R.id.ll_goods_count).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CollectionGoodsActivity
                && host.screen().contains("有机大米 5kg") && host.screen().contains("不锈钢保温杯 500ml")));
        host.tap("有机大米 5kg");
        // Back once the goods has loaded (Back on the loading dialog closes the dialog).
        assertTrue(host.screen(), host.until(() -> host.current() instanceof GoodsDetailsActivity
                && host.screen().contains("有机大米 5kg") && !host.screen().contains("[dialog]")));
        host.back();
        // Back from the details page returns to the same list screen.
        assertTrue(host.until(() -> host.current() instanceof CollectionGoodsActivity));

        // Edit mode: nothing chosen, no invalid goods; then the cup goes.
        host.tap("编辑");
        // In edit mode with nothing ticked, delete gives the refusal toast.
        host.tap("删除");
        assertEquals("请选择关注商品", String.valueOf(ShadowToast.getTextOfLatestToast()));
        host.settle(Duration.ofMillis(500));
        // Both favourites are valid goods, so clearing invalid ones only toasts.
        host.tap("清除失效");
        assertEquals("没有失效商品", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // In edit mode a tap on the title ticks the goods rather than opening it.
        host.tap("不锈钢保温杯 500ml");
        host.settle(Duration.ofMillis(500));
        host.tap("删除");
        // Delete asks first; confirming it sends the removal.
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> !host.screen().contains("不锈钢保温杯 500ml") && host.screen().contains("编辑")));
        // One favourite, the rice, is left on the backend.
        assertEquals(1, MineSteps.records(backend, "favorites", member).size());
    }

    @Test
    public void aGoodsChosenOnTheFirstPageIsRemovedOnceTheNextPageHasLoaded() {
        String member = MineSteps.freshMember(host, backend);
        // Newest first: the rice opens page 1, the cup alone fills page 2.
        for (int id : new int[]{4, 2, 3, 5, 6, 7, 11, 12, 13, 14, 1}) MineSteps.favourite(backend, member, "goods", id);
        MeSteps.mePage(host).findViewById(R.id.ll_goods_count).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CollectionGoodsActivity
                && host.screen().contains("有机大米 5kg")));
        host.tap("编辑");
        host.tap("有机大米 5kg");
        // Swipes at most ten times and stops once the cup shows. Newest first puts the cup, added
        // first, eleventh, alone on page two, so seeing it means the next page has loaded.
        for (int i = 0; i < 10 && !host.screen().contains("不锈钢保温杯 500ml"); i++) {
            host.swipe("UP", "mRecyclerView");
            host.settle(Duration.ofMillis(500));
        }
        // Fails with the screen dump if ten swipes did not bring the cup into view.
        assertTrue(host.screen(), host.screen().contains("不锈钢保温杯 500ml"));
        host.tap("删除");
        host.tap("确定");
        // 11 − 1 = 10: only the rice, ticked before the load, is removed, so the selection
        // survived loading page two.
        assertTrue(host.screen(), host.until(() -> MineSteps.records(backend, "favorites", member).size() == 10));
    }
}
