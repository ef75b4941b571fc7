/*
 * Checks MainActivity's home tab: its banner, hints and barter strip, the four store tabs and
 * their lists, the update check against BackendServer's app record, and the mall tiles that ask a
 * visitor to log in and then open a web page, an in-app page or the phone's browser. listed()
 * reads list contents straight from adapter data, so rows off screen count too, and storeTab pairs
 * a tab tap with that read.
 */
package com.ixmelin.bh.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.login.LoginActivity;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.BackendServer;

/** The home tab, the update check, the partner-mall tiles. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void setUp() {
        // The backend is kept so the update test can edit its app record.
        backend = Host.backend();
    }

    /** What the first list under the view holds, rows scrolled into sight or not. */
    static String listed(View view) {
        // A RecyclerView is read as its BaseQuickAdapter's data serialized to JSON, so fields such
        // as voucher_t_limit can be matched as text; any other adapter fails the cast.
        if (view instanceof RecyclerView) return JSON.toJSONString(((BaseQuickAdapter) ((RecyclerView) view).getAdapter()).getData());
        if (!(view instanceof ViewGroup)) return "";
        // Depth first: the first child subtree that yields a non-empty string wins, so under a
        // view with two lists only the earlier one in child order is returned.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String found = listed(((ViewGroup) view).getChildAt(i));
            if (!found.isEmpty()) return found;
        }
        // Empty when no list is found, which makes the callers' contains checks fail.
        return "";
    }

    /** Taps a store tab and reads the list of the page it brings in. */
    private String storeTab(String title) {
        assertTrue(host.tap(title));
        // The pause lets the pager switch pages before getCurrentFragment is asked.
        host.settle(Duration.ofMillis(300));
        ViewPager pager = host.current().findViewById(R.id.view_pager);
        return listed(((CommonTabAdapter) pager.getAdapter()).getCurrentFragment().getView());
    }

    @Test
    public void theHomeTabShowsBannersHintsBarterStripAndTheHomeStoresFourTabs() {
        MainActivity main = host.startApp();
        // The wait is on the barter list's data as well as two texts, so the checks below see a
        // loaded page.
        assertTrue(host.screen(), host.until(() -> listed(main.findViewById(R.id.recycler_yihuo)).contains("洗衣凝珠 30颗")
                && host.screen().contains("平台自营店") && host.screen().contains("精选好货")));
        String top = host.screen();
        for (String part : new String[]{"平台自营店", "正品保障", "极速发货", "售后无忧", "京东", "精选好货", "全部商品", "优惠券", "优选"}) {
            assertTrue(part + " in " + top, top.contains(part));
        }
        String strip = listed(main.findViewById(R.id.recycler_yihuo));
        // The strip holds the towels but not the honey, which appears under 精选好货 instead.
        assertTrue(strip, strip.contains("竹纤维毛巾 3条装") && !strip.contains("百花蜂蜜"));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.mConvenientBanner)).getChildAt(0);
        // The first child of mConvenientBanner is taken as the banner's pager, whose adapter
        // reports 600 pages.
        assertEquals(2 * 300, banner.getAdapter().getCount());

        String featured = storeTab("精选好货");
        assertTrue(featured, featured.contains("五常大米 5kg") && featured.contains("有机大米 5kg") && featured.contains("百花蜂蜜 500g"));
        String all = storeTab("全部商品");
        // In 全部商品 the 5 kg rice must come before the 10 kg rice in the adapter's data order.
        assertTrue(all, all.indexOf("五常大米 5kg") < all.indexOf("五常大米 10kg") && all.contains("纯牛奶 250ml×12"));
        String coupons = storeTab("优惠券");
        // Coupons are matched on voucher_t_limit: the 100.00 one is listed, the 30.00 one is not.
        assertTrue(coupons, coupons.contains("\"voucher_t_limit\":\"100.00\"") && !coupons.contains("\"voucher_t_limit\":\"30.00\""));
        String picks = storeTab("优选");
        assertTrue(picks, picks.contains("王书记") && picks.contains("本村有机种植，口感软糯") && !picks.contains("赵书记"));
    }

    @Test
    public void aNewerReleaseOffersTheDownloadAndTheSameVersionIsCurrent() {
        // The stored app record is edited so the app sees version_code 2 at startup and offers the
        // download.
        JSONObject app = backend.store.data.getJSONObject("app");
        app.put("version_code", 2);
        // The download fails at this address, which brings up the retry dialog asserted below.
        app.put("download_url", "http://127.0.0.1:1/app.apk");
        try {
            host.startApp();
            assertTrue(host.screen(), host.until(() -> host.screen().contains("应用有更新，是否下载更新？")));
            assertTrue(host.tap("确定"));
            assertTrue(host.screen(), host.until(() -> host.screen().contains("应用下载失败,是否重新下载？")));
            assertTrue(host.tap("取消"));
        } finally {
            // version_code goes back to 1 even when an assertion fails, so the settings check
            // below finds the app current.
            app.put("version_code", 1);
        }
        host.login();
        MeSteps.openSettings(host);
        assertTrue(host.screen(), host.screen().contains("当前版本v1.0"));
        assertTrue(host.tap("检查更新"));
        // String.valueOf turns a null before any toast into text, so the comparison does not
        // throw.
        assertTrue(host.until(() -> "您所使用的已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void mallTilesAskAVisitorToLogInAndOpenTheMembersLink() {
        host.startApp();
        assertTrue(host.tap("京东"));
        // As a visitor, 京东 leads to LoginActivity.
        assertTrue(host.until(() -> host.current() instanceof LoginActivity));
        host.back();
        host.settle(Duration.ofMillis(300));
        host.login();
        host.tap("首页");
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("京东"));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WebViewActivity));
        // After login the link carries the phone as e= and the mall address as t=.
        assertTrue(host.current().getIntent().getStringExtra("url").contains("e=" + Host.PHONE + "&t=https://m.jd.com"));
        host.back();
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("拼多多"));
        assertTrue(host.until(() -> host.current() instanceof AgentCommonActivity));
        assertTrue(host.current().getIntent().getStringExtra("url").contains("yangkeduo.com"));
        host.back();
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("天猫"));
        // 天猫 leaves MainActivity on top; the Intent that went outside the app is checked next.
        assertTrue(host.current() instanceof MainActivity);
        // The trade app is not here: the page opens in the phone's browser.
        assertTrue(host.outside().toString(), host.outside().toString().contains("act=android.intent.action.VIEW dat=https://yp.tmall.com/"));
    }
}
