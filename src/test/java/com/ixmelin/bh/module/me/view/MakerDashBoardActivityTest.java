/*
 * Checks the maker dashboard opened from the Me page's first settings row. The @Before clears the
 * application's member and starts the app, so each test logs in from the start. One test logs in a
 * seeded maker and reads its team and reward figures as text through text(id). The other test uses
 * the host's default login and expects the refusal toast instead of the dashboard.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A maker sees the figures of the team it invited; anyone else is sent to become one. */
@RunWith(RobolectricTestRunner.class)
public class MakerDashBoardActivityTest {
    private final Host host = new Host();

    @Before
    public void backend() {
        Host.backend();
        // Clears the member the application holds so each test starts logged out.
        WrapperApplication.setMember(null);
        host.startApp();
    }

    @Test
    public void aMakerSeesItsTeamAndRewards() {
        MeSteps.login(host, "13800000601", "123456");
        MeSteps.mePage(host).findViewById(R.id.niv_settings_1).performClick();
        // Waiting for the phone line as well as the screen means the dashboard's data has arrived.
        assertTrue(host.until(() -> host.current() instanceof MakerDashBoardActivity
                && "手机: 13800000601".equals(text(R.id.tv_marker_phone))));
        // Invited: a maker, a level-2 member and a level-1 one; the maker invited one more.
        assertEquals("创客小王", text(R.id.tv_marker_name));
        // Direct invitees by kind: one maker, one level-2, one level-1, each from its own view,
        // joined with spaces so one assertion covers all three.
        assertEquals("1 1 1", text(R.id.tv_marker_first_z_user) + " " + text(R.id.tv_marker_first_guest_user) + " " + text(R.id.tv_marker_first_average_user));
        // Team totals add the maker's own invitee to the third figure: 1 + 1 + 2 = 4 people in
        // all.
        assertEquals("1 1 2 4", text(R.id.tv_marker_z_user) + " " + text(R.id.tv_marker_guest_user) + " " + text(R.id.tv_marker_average_user) + " " + text(R.id.tv_marker_rensu_sum));
        // Their orders: 120.00 paid, 30.00 unpaid; rewards from the maker's ledger; two numbers left.
        assertEquals("2 150.00 1 120.00", text(R.id.tv_marker_count) + " " + text(R.id.tv_marker_sum) + " " + text(R.id.tv_marker_consumptionnums) + " " + text(R.id.tv_marker_entryconsumption));
        // Three more figures joined the same way, so a mismatch shows all of them at once.
        assertEquals("20.00 15.50 2", text(R.id.tv_marker_ticketreward) + " " + text(R.id.tv_marker_scorereward) + " " + text(R.id.tv_marker_remain_num));
    }

    @Test
    public void aMemberWhoIsNoMakerIsToldToBecomeOne() {
        // host.login uses a member that is not a maker, as the toast checked below shows.
        host.login();
        MeSteps.mePage(host).findViewById(R.id.niv_settings_1).performClick();
        // Only a toast is expected, so a short settle stands in for a wait on a screen change.
        host.settle(Duration.ofMillis(100));
        assertEquals("请先购买创业号成为创客！", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the text on whichever activity is on top when called.
     */
    private String text(int id) {
        Activity a = host.current();
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
