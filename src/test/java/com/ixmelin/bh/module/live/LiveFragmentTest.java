/*
 * Exercises the local-life tab from a fresh app start: the city's stores with their cards,
 * filtered by label; changing the city through the picker or its search; and searching local
 * stores, then narrowing the results by area. LiveSteps.openLive reaches the tab and returns the
 * fragment's view, which later taps use to find the city and search controls. Robolectric's
 * h1200dp qualifier makes the screen 1200dp tall, so longer lists fit on it.
 */
package com.ixmelin.bh.module.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.home.view.SearchActivity;
import com.ixmelin.bh.module.live.view.CitySearchActivity;
import com.ixmelin.bh.module.live.view.CitySelectActivity;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.live.view.LiveStoreSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The local-life stores by label, choosing and searching a city, searching local stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LiveFragmentTest {

    private final Host host = new Host();

    @Before
    public void start() {
        Host.backend();
        host.startApp();
    }

    @Test
    public void theCitysStoresShowWithTheirCardsByLabel() {
        LiveSteps.openLive(host);
        // No location here: the page falls back to 南昌市.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("赣菜馆\n") && host.screen().contains("茶香书屋")));
        // Captured once, so every check below reads the same screen text.
        String screen = host.screen();
        // The screen text puts each shown text on its own line, indented two spaces, so the labels
        // read 全部, 美食, 休闲娱乐 in order, and a card's price sits just above its name.
        assertTrue(screen, screen.contains("全部\n  美食\n  休闲娱乐") && screen.contains("30.00元\n  赣菜馆50元代金券")
                && screen.contains("100提货券\n  赣菜馆100元提货券") && screen.contains("营业时间: 10:00-22:00  ·  东湖区"));
        // 西湖楼 shows only once 杭州市 is chosen in the next test, so its absence shows that only the
        // fallback city's stores are listed.
        assertFalse(screen, screen.contains("西湖楼"));
        host.tap("休闲娱乐");
        // "赣菜馆\n" matches only the store's own row, not card titles such as 赣菜馆50元代金券 that go on
        // past the name.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("茶香书屋") && !host.screen().contains("赣菜馆\n")));
        host.tap("茶香书屋");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LiveStoreActivity && host.screen().contains("茶香书屋30元茶券")));
    }

    @Test
    public void aPickedOrSearchedCityShowsItsStores() {
        // The page's view is kept so the city control can be tapped again after returning to
        // MainActivity.
        View page = LiveSteps.openLive(host);
        host.tap(page.findViewById(R.id.ll_city));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CitySelectActivity && host.screen().contains("九江市")));
        // With no location, the picker shows 定位失败 beside the located-city label.
        assertTrue(host.screen(), host.screen().contains("定位城市：\n  定位失败"));
        host.tap("九江市");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity
                && host.screen().contains("街角餐厅") && host.screen().contains("[toast] 选择城市：九江市")));
        // Picking 九江市 replaces the list, so the fallback city's 赣菜馆 is gone.
        assertFalse(host.screen(), host.screen().contains("赣菜馆"));

        host.tap(page.findViewById(R.id.ll_city));
        // The city just picked now heads the visit history.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("历史访问\n  九江市")));
        host.tap(host.current().findViewById(R.id.ll_jump_search));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof CitySearchActivity));
        // An empty query is refused with a toast and no search is run.
        assertTrue(host.type("请输入城市名", ""));
        host.enter();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("[toast] 搜索内容不能为空")));
        // The latin-letter query "hang" is enough to list 杭州市.
        assertTrue(host.type("请输入城市名", "hang"));
        host.enter();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("杭州市")));
        host.tap("杭州市");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity
                && host.screen().contains("西湖楼")));
    }

    @Test
    public void storeSearchFindsByCardNameAndFiltersByArea() {
        host.tap(LiveSteps.openLive(host).findViewById(R.id.ll_jump_search));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof SearchActivity));
        // The query matches card names: 赣菜馆 has a 代金券 card, while 茶香书屋's card is a 茶券, so it stays
        // out.
        assertTrue(host.type("搜索商品、店铺", "代金券"));
        host.enter();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LiveStoreSearchActivity && host.screen().contains("赣菜馆")));
        assertFalse(host.screen(), host.screen().contains("茶香书屋"));
        host.tap(host.current().findViewById(R.id.rl_area));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("西湖区")));
        host.tap("西湖区");
        // No store matches in 西湖区, so the empty message shows; choosing 东湖区, 赣菜馆's district,
        // brings the store back.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("暂无相关店铺")));
        host.tap(host.current().findViewById(R.id.rl_area));
        host.tap("东湖区");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("赣菜馆") && !host.screen().contains("暂无相关店铺")));
        host.tap("赣菜馆");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof LiveStoreActivity));
    }
}
