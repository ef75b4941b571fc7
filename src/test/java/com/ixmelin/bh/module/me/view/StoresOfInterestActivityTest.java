/*
 * Covers the followed-stores list. A fresh member is given two store favourites (ids 1 and 2)
 * straight in the backend, and the list is opened from the Me tab's ll_shop_count. One row's enter
 * button must open StoreActivity for the right store id, and coming back must return to the list.
 * The other row's cancel button must drop that store from the screen and from the backend's
 * favorites.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.me.MeSteps;
import com.ixmelin.bh.module.store.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.BackendServer;

/** The followed stores, one entered, one unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class StoresOfInterestActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void followedStoresAreListedEnteredAndUnfollowed() {
        // The returned member id ties the favourites seeded on the next lines to this member.
        String member = MineSteps.freshMember(host, backend);
        MineSteps.favourite(backend, member, "store", 1);
        MineSteps.favourite(backend, member, "store", 2);
        MeSteps.mePage(host).findViewById(R.id.ll_shop_count).performClick();
        // Both names are awaited, so the list has loaded both favourites before any row is looked
        // up.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof StoresOfInterestActivity
                && host.screen().contains("平台自营店") && host.screen().contains("易货好店")));

        MineSteps.row(host, "平台自营店").findViewById(R.id.tv_isoi_goods_enter).performClick();
        // Back once the store has loaded (Back on the loading dialog closes the dialog).
        assertTrue(host.screen(), host.until(() -> host.current() instanceof StoreActivity
                && host.screen().contains("平台自营店") && !host.screen().contains("[dialog]")));
        // The row named for the first favourite must carry store id "1" into StoreActivity.
        assertEquals("1", host.current().getIntent().getStringExtra("store_id"));
        host.back();
        assertTrue(host.until(() -> host.current() instanceof StoresOfInterestActivity));

        // Lets the list that is shown again settle before its row is looked up, so the cancel
        // button belongs to the current view.
        host.settle(Duration.ofMillis(500));
        MineSteps.row(host, "易货好店").findViewById(R.id.tv_isoi_goods_cancel).performClick();
        assertTrue(host.screen(), host.until(() -> !host.screen().contains("易货好店")));
        assertTrue(host.screen().contains("平台自营店"));
        // Two favourites minus the one unfollowed leaves exactly one record for this member.
        assertEquals(1, MineSteps.records(backend, "favorites", member).size());
    }
}
