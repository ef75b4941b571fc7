/*
 * Starts the app, logging in only for the poster test, and goes from the home page's 搜索 to the
 * category screen. From there the tests open a sub-category, search goods and shops on
 * SearchActivity, and share an external result's poster. listed reads the list's adapter data as
 * JSON, so rows off screen count, and hotCount reads a hot word's count from the backend's
 * search_keys.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.store.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.BackendServer;

/** Categories, goods search, shop search, the share poster of a JD result. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void setUp() {
        backend = Host.backend();
        host.startApp();
    }

    /** What the screen's list holds, rows scrolled into sight or not. */
    private String listed() {
        RecyclerView list = host.current().findViewById(R.id.mRecyclerView);
        // Serializing the adapter data lets the order checks compare positions by indexOf in the
        // JSON.
        return JSON.toJSONString(((BaseQuickAdapter) list.getAdapter()).getData());
    }

    private void openCategories() {
        assertTrue(host.tap("搜索"));
        assertTrue(host.until(() -> host.current() instanceof CategoryActivity && host.screen().contains("米面粮油")));
    }

    /** Types a keyword into the search screen and presses the keyboard's search key. */
    private void search(String keyword) {
        assertTrue(host.type("搜索商品、店铺", keyword));
        host.enter();
        // The 300 ms pause lets the result screen start; callers still poll with until.
        host.settle(Duration.ofMillis(300));
    }

    private int hotCount(String word) {
        // Reads the count field of the search_keys record whose word matches.
        return backend.store.find("search_keys", "word", word).getIntValue("count");
    }

    @Test
    public void aSubCategoryListsItsGoodsSortedAndAnEmptyOneSaysSo() {
        openCategories();
        assertTrue(host.screen().contains("食品饮料"));
        assertTrue(host.tap("米面粮油"));
        assertTrue(host.until(() -> host.current() instanceof GoodsSearchActivity && listed().contains("五常大米")));
        // The default order puts 5kg before 10kg; two taps on 价格, 600 ms apart, must put 10kg
        // first.
        assertTrue(listed(), listed().indexOf("五常大米 5kg") < listed().indexOf("五常大米 10kg"));
        assertTrue(host.tap("价格"));
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("价格"));
        assertTrue(host.until(() -> listed().indexOf("五常大米 10kg") < listed().indexOf("五常大米 5kg")));
        host.back();
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("乳品冲饮"));
        // 乳品冲饮 has no goods, so the empty-result message shows.
        assertTrue(host.until(() -> host.current() instanceof GoodsSearchActivity && host.screen().contains("没有找到相关的商品")));
    }

    @Test
    public void searchOffersHotWordsFindsGoodsOpensJdGoodsAndShowsAnEmptyResult() {
        openCategories();
        assertTrue(host.tap("搜索"));
        // The search screen opens with hot words such as 保温杯 already listed.
        assertTrue(host.until(() -> host.current() instanceof SearchActivity && host.screen().contains("保温杯")));
        int before = hotCount("大米");
        search("大米");
        assertTrue(host.until(() -> host.current() instanceof GoodsSearchActivity && listed().contains("有机大米 5kg")));
        assertTrue(listed().contains("五常大米 10kg") && !listed().contains("纯牛奶"));
        // Each search adds one to the word's count, so a count of 5 before becomes 6.
        assertEquals(before + 1, hotCount("大米"));
        host.back();
        host.settle(Duration.ofMillis(600));

        search("牙刷");
        assertTrue(host.until(() -> host.screen().contains("京东 电动牙刷")));
        assertTrue(host.tap("京东 电动牙刷"));
        assertTrue(host.until(() -> host.current() instanceof WebViewActivity));
        // The external goods opens in WebViewActivity with its item url.
        assertEquals("https://item.jd.example/4001.html", host.current().getIntent().getStringExtra("url"));
        host.back();
        host.settle(Duration.ofMillis(300));
        // Two backs leave the web view and the result screen, returning to the search screen.
        host.back();
        host.settle(Duration.ofMillis(600));

        search("火星土豆");
        assertTrue(host.until(() -> host.screen().contains("”相关的商品")));
        // In the no-result message the keyword follows a line break and two spaces, so the text is
        // checked on both sides of it.
        assertTrue(host.screen().contains("抱歉，没有找到“\n  火星土豆"));
    }

    @Test
    public void shopSearchListsTheStoresAndEntersOne() {
        openCategories();
        assertTrue(host.tap("搜索"));
        assertTrue(host.until(() -> host.current() instanceof SearchActivity));
        assertTrue(host.tap("商品"));
        // The type picker opens from 商品 and closes on 店铺, and no [popup] may remain.
        assertTrue(host.screen(), host.tap("店铺"));
        assertTrue(host.screen(), host.screen().contains("店铺") && !host.screen().contains("[popup]"));
        search("好店");
        assertTrue(host.until(() -> host.current() instanceof ShopSearchActivity && host.screen().contains("易货好店")));
        // Only stores matching 好店 are listed, so 平台自营店 is absent.
        assertTrue(!host.screen().contains("平台自营店"));
        assertTrue(host.tap("进店"));
        assertTrue(host.until(() -> host.current() instanceof StoreActivity && host.screen().contains("易货好店")));
        // Entering the store passes store_id 2.
        assertEquals("2", host.current().getIntent().getStringExtra("store_id"));
    }

    @Test
    public void aJdResultSharesAPosterWithTheMembersMark() {
        host.login();
        host.tap("首页");
        openCategories();
        assertTrue(host.tap("搜索"));
        assertTrue(host.until(() -> host.current() instanceof SearchActivity));
        search("牙刷");
        assertTrue(host.until(() -> host.screen().contains("京东 电动牙刷")));
        assertTrue(host.tap("分享"));
        assertTrue(host.until(() -> host.current() instanceof JDGoodsShareActivity));
        String poster = host.screen();
        // The poster shows the goods, its ¥149.00 price and the logged-in member's name.
        assertTrue(poster, poster.contains("京东 电动牙刷") && poster.contains("¥149.00") && poster.contains("演示用户"));
        assertNotNull(((ImageView) host.current().findViewById(R.id.iv_qr_code)).getDrawable());
        assertTrue(host.tap("微信"));
        // Sharing through 微信 ends with the 分享失败 toast.
        assertEquals("分享失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
