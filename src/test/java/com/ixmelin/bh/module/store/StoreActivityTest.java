/*
 * Exercises a store page reached the way a user gets there: from the home page's featured goods,
 * through the goods details, to 进店逛逛, against the default seeded backend. List contents are read
 * from the adapters' data serialized as JSON rather than from the screen, so rows not yet scrolled
 * into sight still count. Order checks compare where names fall in that string. The tests cover
 * the recommended list, the hot and promotion pages, the goods, coupon and picks tabs, a store
 * class, in-store search and the newest sort. They also cover following: a visitor gets a login
 * toast, while a logged-in member adds and removes a favorites record for store 1.
 */
package com.ixmelin.bh.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.store.view.StoreCategoryActivity;
import com.ixmelin.bh.module.store.view.StoreGoodsActivity;
import com.ixmelin.bh.module.store.view.StoreSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.BackendServer;

/** Visit a store (tabs, hot/new/promotion goods, classes, in-store search), follow it. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void setUp() {
        // Each test starts the app on the home page, which openStore begins from.
        backend = Host.backend();
        host.startApp();
    }

    /** From the home store's featured goods to the goods' store, as a user goes. */
    private StoreActivity openStore() {
        ((AppBarLayout) host.current().findViewById(R.id.appbarlayout)).setExpanded(false, false);
        // The app bar is collapsed at once, without animation, and the layout is given time to
        // follow before the featured goods are looked for.
        host.settle(Duration.ofMillis(200));
        // The featured goods come with the home page's answers; tap them once they show.
        assertTrue(host.screen(), host.until(() -> host.tap("五常大米 5kg")));
        // The details page counts as ready once the price ¥64.00 shows.
        assertTrue(host.until(() -> host.current() instanceof GoodsDetailsActivity && host.screen().contains("¥64.00")));
        View toShop = host.current().findViewById(R.id.btn_to_shop);
        // Scrolls the store button into view immediately, so the tap by its text can find it.
        toShop.requestRectangleOnScreen(new Rect(0, 0, toShop.getWidth(), toShop.getHeight()), true);
        assertTrue(host.tap("进店逛逛"));
        assertTrue(host.until(() -> host.current() instanceof StoreActivity && host.screen().contains("平台自营店")));
        // Returned so the tests can look up views by id on the store page, even while other
        // activities are open over it.
        return (StoreActivity) host.current();
    }

    /** What a list holds, rows scrolled into sight or not. */
    private static String listed(RecyclerView list) {
        // Reads the BaseQuickAdapter's data list, so the result depends on what the adapter holds,
        // not on what is laid out.
        return JSON.toJSONString(((BaseQuickAdapter) list.getAdapter()).getData());
    }

    /** Taps a store tab and reads the list of the page it brings in. */
    private String tab(StoreActivity store, String title) {
        assertTrue(host.tap(title));
        host.settle(Duration.ofMillis(400));
        ViewPager pager = store.findViewById(R.id.mViewPager);
        // The page is the pager adapter's current fragment, so the settle above lets the tab
        // switch finish before the list is read.
        View page = ((CommonTabAdapter) pager.getAdapter()).getCurrentFragment().getView();
        return listed(page.findViewById(R.id.mRecyclerView));
    }

    @Test
    public void theStoresTabsAndItsHotAndPromotionGoods() {
        StoreActivity store = openStore();
        assertTrue(host.screen().contains("店铺评分: 5.0"));
        String recommended = listed(store.findViewById(R.id.rv_recommend));
        // Recommended holds the 5 kg rice and the honey but not the 10 kg rice.
        assertTrue(recommended, recommended.contains("五常大米 5kg") && recommended.contains("百花蜂蜜 500g") && !recommended.contains("五常大米 10kg"));
        assertTrue(host.tap("热销榜"));
        assertTrue(host.until(() -> host.current() instanceof StoreGoodsActivity && host.screen().contains("热销榜")));
        String hot = listed(host.current().findViewById(R.id.mRecyclerView));
        assertTrue(host.screen(), host.screen().contains("赠券0.00"));
        // On 热销榜 the 5 kg rice comes before the 10 kg, and 保温杯 is absent.
        assertTrue(hot, hot.indexOf("五常大米 5kg") < hot.indexOf("五常大米 10kg") && !hot.contains("保温杯"));
        host.back();
        // Back on the store page, with time for it to resume before the next tap by text.
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("促销商品"));
        assertTrue(host.until(() -> host.current() instanceof StoreGoodsActivity && host.screen().contains("促销商品")));
        String promo = listed(host.current().findViewById(R.id.mRecyclerView));
        assertTrue(promo, promo.indexOf("百花蜂蜜 500g") < promo.indexOf("纯牛奶 250ml×12"));
        host.back();
        host.settle(Duration.ofMillis(600));

        String goods = tab(store, "商品");
        assertTrue(goods, goods.contains("纯牛奶 250ml×12") && goods.contains("竹纤维毛巾 3条装") && !goods.contains("保温杯"));
        String coupons = tab(store, "优惠券");
        // The coupon tab's data must carry a voucher_t_limit of 100.00 as a JSON string value.
        assertTrue(coupons, coupons.contains("\"voucher_t_limit\":\"100.00\""));
        String picks = tab(store, "优选");
        // The picks list holds 王书记 and 李书记 but not 赵书记.
        assertTrue(picks, picks.contains("王书记") && picks.contains("李书记") && !picks.contains("赵书记"));
    }

    @Test
    public void aStoreClassAndTheInStoreSearchListTheirGoods() {
        openStore();
        assertTrue(host.tap("分类"));
        assertTrue(host.screen(), host.tap("粮油副食"));
        // Waits until the class page's adapter holds the milk before reading the whole list.
        assertTrue(host.until(() -> host.current() instanceof StoreCategoryActivity
                && listed(host.current().findViewById(R.id.mRecyclerView)).contains("纯牛奶 250ml×12")));
        String inClass = listed(host.current().findViewById(R.id.mRecyclerView));
        assertTrue(host.screen(), host.screen().contains("赠券0.00"));
        assertTrue(inClass, inClass.contains("五常大米 10kg") && inClass.contains("有机大米 5kg") && !inClass.contains("毛巾"));
        host.back();
        host.settle(Duration.ofMillis(600));

        // Typing in the store's search box and pressing enter opens StoreSearchActivity for 牛奶; no
        // rice may be listed.
        assertTrue(host.type("搜索店内商品", "牛奶"));
        host.enter();
        assertTrue(host.until(() -> host.current() instanceof StoreSearchActivity
                && listed(host.current().findViewById(R.id.mRecyclerView)).contains("纯牛奶 250ml×12")));
        assertTrue(!listed(host.current().findViewById(R.id.mRecyclerView)).contains("大米"));
    }

    @Test
    public void theNewestSortListsTheStoresLatestGoodsFirst() {
        StoreActivity store = openStore();
        // Switches to the goods tab; 最新 then reorders that tab's list.
        tab(store, "商品");
        assertTrue(host.tap("最新"));
        ViewPager pager = store.findViewById(R.id.mViewPager);
        // The view is looked up once, while listed reads its current data on each poll of until.
        RecyclerView list = ((CommonTabAdapter) pager.getAdapter()).getCurrentFragment().getView().findViewById(R.id.mRecyclerView);
        // 东北珍珠米 came in after 五常大米 5kg, which sells more.
        assertTrue(listed(list), host.until(() -> listed(list).indexOf("东北珍珠米 10kg") >= 0
                && listed(list).indexOf("东北珍珠米 10kg") < listed(list).indexOf("五常大米 5kg")));
    }

    private int followIcon(StoreActivity store) {
        // Reads which drawable resource the follow icon was created from, through Robolectric's
        // shadow, to tell followed from not followed.
        return shadowOf(((ImageView) store.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    private boolean follows(String storeId) {
        // A match needs member 1, a store-type favorite and the given store id, all compared as
        // strings.
        for (Object f : backend.store.list("favorites")) {
            JSONObject fav = (JSONObject) f;
            if ("1".equals(fav.getString("member_id")) && "store".equals(fav.getString("fav_type")) && storeId.equals(fav.getString("fav_id"))) return true;
        }
        return false;
    }

    @Test
    public void aVisitorMustLogInToFollowAndAMemberFollowsAndUnfollows() {
        StoreActivity visited = openStore();
        // Without login, the tap only raises the 请先登录 toast, and the icon keeps its unfollowed
        // drawable.
        host.tap(visited.findViewById(R.id.iv_collect));
        assertTrue(host.until(() -> "请先登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(R.drawable.dysj_collect_store, followIcon(visited));
        // The store page is finished directly, then back leaves the goods details before logging
        // in.
        visited.finish();
        host.settle(Duration.ofMillis(300));
        host.back();
        host.settle(Duration.ofMillis(600));

        // Logs in, returns to the home tab and reopens the store the same way.
        host.login();
        host.tap("首页");
        StoreActivity store = openStore();
        assertEquals(R.drawable.dysj_collect_store, followIcon(store));
        host.tap(store.findViewById(R.id.iv_collect));
        assertTrue(host.until(() -> followIcon(store) == R.drawable.dysj_collected_store));
        assertTrue(follows("1"));
        // Settles before the second tap, which must remove the favorites record and restore the
        // icon.
        host.settle(Duration.ofMillis(600));
        host.tap(store.findViewById(R.id.iv_collect));
        assertTrue(host.until(() -> followIcon(store) == R.drawable.dysj_collect_store));
        assertTrue(!follows("1"));
    }
}
