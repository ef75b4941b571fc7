/*
 * Drives the host picker under Robolectric. Pressing enter before any row is chosen must show a
 * toast and keep the picker in front. Choosing the production row must store its index, and
 * entering then must reach MainActivity. Afterwards AppConfig's two host fields must equal the
 * hosts of the backend server obtained from Host.backend().
 */
package com.ixmelin.bh.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import standin.server.BackendServer;

/** Pick the production host in the host picker and go on into the app with it. */
@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void theProductionRowKeepsTheHostsAndEntersTheApp() {
        Context context = ApplicationProvider.getApplicationContext();
        // This is stored before the picker is started, so anything that reads this preference
        // during start-up already sees false.
        PreferenceUtils.putPreference(context, "is_first_install", false);
        TestingActivity picker = (TestingActivity) host.start(new Intent(context, TestingActivity.class));
        host.tap(picker.findViewById(R.id.btn_enter));
        assertTrue(ShadowToast.showedToast("请选择要进入的站点"));
        assertTrue(host.current() == picker);

        host.tap("正式环境");
        // The production row is saved as index 1; -1 is only the default returned when nothing has
        // been saved.
        assertEquals(1, PreferenceUtils.getPreference(context, "testing_selected", -1));
        host.tap(picker.findViewById(R.id.btn_enter));
        // The failure message is taken before waiting starts, so a failure shows the screen text
        // from just after the tap.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity
                && host.screen().contains("平台自营店")));
        // Entering must have copied the chosen site's hosts into AppConfig's static fields.
        assertEquals(backend.host(), AppConfig.HOST);
        assertEquals(backend.host1(), AppConfig.HOST_1);
    }
}
