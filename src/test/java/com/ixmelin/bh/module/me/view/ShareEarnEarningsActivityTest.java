/*
 * Checks the invitation poster reached from the Me tab's niv_settings_3 entry. After
 * MineSteps.freshMember sets up and logs in a member, the rl_share view must hold a sentence built
 * around that member's username. Tapping the chat share target must then end in a failure toast,
 * because no such client is installed under Robolectric.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The invitation poster carries the member's name; sharing it goes to the (absent) share service. */
@RunWith(RobolectricTestRunner.class)
public class ShareEarnEarningsActivityTest {
    private final Host host = new Host();

    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void thePosterNamesTheMemberAndItsShareFailsWithoutWeChat() {
        MineSteps.freshMember(host, Host.backend());
        MeSteps.mePage(host).findViewById(R.id.niv_settings_3).performClick();
        assertTrue(host.until(() -> host.current() instanceof ShareEarnEarningsActivity));
        View poster = host.current().findViewById(R.id.rl_share);
        // Built from the current member's username, so it can only be formed after freshMember has
        // logged that member in.
        String line = "我是" + WrapperApplication.getMember().username + "，购物省钱，消费扶贫，第一书记APP首发，推荐下载";
        assertTrue(host.screen(), Host.findByText(poster, line) != null);
        host.tap("微信");
        // String.valueOf turns a missing toast into "null", so the check fails on the text rather
        // than throwing.
        assertEquals("分享失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
