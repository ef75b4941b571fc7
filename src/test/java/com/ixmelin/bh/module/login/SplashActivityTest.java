/*
 * Tests the app's start through SplashActivity. A first start shows the privacy terms in a dialog
 * and, once they are accepted, MainActivity with its four tabs. A second Host started in the same
 * test gets no dialog, so the acceptance is kept. A share link is resolved by the package manager
 * as a device would resolve it; it must land on SplashActivity and end on GoodsDetailsActivity for
 * goods 101, with MainActivity beneath it.
 */
package com.ixmelin.bh.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.wrapper.core.network.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start, with the privacy terms on a first start only, and the deep link to a goods. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void backend() {
        // Called only for its effect; these tests read nothing from the backend store.
        Host.backend();
    }

    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).setClass(ApplicationProvider.getApplicationContext(), SplashActivity.class);
    }

    @Test
    public void firstStartAsksForThePrivacyTermsThenShowsTheFourTabs() {
        Host host = new Host();
        host.start(launcher());
        assertTrue(host.screen(), host.screen().contains("[dialog]"));
        assertTrue(host.tap("同意"));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity));
        for (String tab : new String[]{"首页", "及众宝", "发现", "我的"}) {
            assertTrue(tab, host.screen().contains(tab));
        }

        // A second start in the same test: the dialog's "不同意" button must be absent.
        Host later = new Host();
        later.start(launcher());
        assertFalse(later.screen(), later.screen().contains("不同意"));
        assertTrue(later.until(() -> later.current() instanceof MainActivity));
    }

    @Test
    public void deepLinkOpensTheGoodsOverTheMainScreen() {
        Host host = new Host();
        // Marks the install as not the first, so the privacy dialog does not stand between the
        // link and the goods screen.
        com.ixmelin.bh.utils.PreferenceUtils.putPreference(ApplicationProvider.getApplicationContext(), "is_first_install", false);
        // A tapped share link, as a device resolves it: the screen whose manifest filter takes it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.API_SHARE_QR_CODE + "101")).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY keeps only filters with the default category, as an implicit
        // startActivity does.
        ResolveInfo target = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        // Made explicit to the resolved activity, so Host starts exactly the screen the filter
        // chose.
        host.start(link.setClassName(target.activityInfo.packageName, target.activityInfo.name));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof GoodsDetailsActivity));
        // The next-to-last activity on the stack must be MainActivity.
        assertTrue(host.activities().get(host.activities().size() - 2) instanceof MainActivity);
        assertEquals("101", host.current().getIntent().getStringExtra("goods_id"));
        // The seed has no goods 101: its answer is in before the test ends, not in the next one's start.
        assertTrue(host.until(() -> "商品不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
}
