package com.ixmelin.bh.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.me.view.BrowsingHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** The Me tab shows the logged-in member's page, and a new visit shows what changed since. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void theMeTabShowsTheMembersNameLevelAndCounts() {
        host.startApp();
        host.login();
        View page = MeSteps.mePage(host);
        assertEquals("演示用户", text(page, R.id.tv_name));
        assertEquals("1", text(page, R.id.tv_lv));
        int history = Integer.parseInt(text(page, R.id.tv_history));

        JSONObject browsed = new JSONObject();
        browsed.put("member_id", backend.store.find("members", "member_mobile", Host.PHONE).get("member_id"));
        browsed.put("goods_id", "m1-" + System.nanoTime());
        backend.store.list("browse").add(browsed);
        host.tap("首页");
        host.tap("我的");
        assertTrue(host.screen(), host.until(() -> text(page, R.id.tv_history).equals(String.valueOf(history + 1))));

        // Back on the Me tab from a screen opened on it, the page shows what changed meanwhile.
        page.findViewById(R.id.ll_history).performClick();
        // The user goes back once the list has loaded (Back on its loading dialog closes the dialog).
        assertTrue(host.screen(), host.until(() -> host.current() instanceof BrowsingHistoryActivity
                && host.screen().contains("去易货") && !host.screen().contains("[dialog]")));
        JSONObject again = (JSONObject) browsed.clone();
        again.put("goods_id", "m1-" + System.nanoTime());
        backend.store.list("browse").add(again);
        host.back();
        assertTrue(host.screen(), host.until(() -> text(page, R.id.tv_history).equals(String.valueOf(history + 2))));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
