/*
 * Drives the barter screens from a full app start. The first test opens the class screen through
 * "更多", checks that tapping a class narrows the goods list, and follows a good to its store on the
 * main screen's home tab. The second test logs in, goes from the wallet's coupon page to the
 * barter list, switches it to the deduction goods, and searches them. Checks read either the list
 * adapter's data or the screen text, and they wait through until instead of asserting at once.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.bh.module.wallet.view.WalletCouponActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Barter goods by category, the barter / deduction lists and their search. */
@RunWith(RobolectricTestRunner.class)
public class YHActivityTest {
    /**
     * JUnit builds a fresh instance for each test, so each test drives its own Host and no taps or
     * screens carry over.
     */
    private final Host host = new Host();

    @Before
    public void setUp() {
        // Runs before startApp, so whatever the backend holds is already in place when the app
        // first loads its pages.
        Host.backend();
        host.startApp();
    }

    /** What a list holds, rows scrolled into sight or not. */
    private static String listed(RecyclerView list) {
        // Serializes the adapter's whole data list to JSON, so a check sees every row, including
        // those never bound to a view; the cast assumes a BaseQuickAdapter, and a list with no
        // adapter makes this throw.
        return JSON.toJSONString(((BaseQuickAdapter) list.getAdapter()).getData());
    }

    @Test
    public void aBarterClassNarrowsTheListAndItsGoodsOpensItsStoreOnTheHomeTab() {
        assertTrue(host.tap("更多"));
        assertTrue(host.until(() -> host.current() instanceof YHTwoActivity && host.screen().contains("家居日用")));
        RecyclerView list = host.current().findViewById(R.id.mRecyclerView);
        // With no class picked yet, goods of both classes are listed, 百花蜂蜜 500g and 洗衣凝珠 30颗.
        assertTrue(host.until(() -> listed(list).contains("百花蜂蜜 500g") && listed(list).contains("洗衣凝珠 30颗")));
        assertTrue(host.tap("食品生鲜"));
        // The wait is on 洗衣凝珠 leaving the list; only then is 百花蜂蜜 checked to have stayed, with the
        // list printed if it did not.
        assertTrue(host.until(() -> !listed(list).contains("洗衣凝珠")));
        assertTrue(listed(list), listed(list).contains("百花蜂蜜 500g"));
        // A pause between class taps, so the next tap starts only after the previous filter has
        // played out.
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("家居日用"));
        assertTrue(host.until(() -> listed(list).contains("不锈钢保温杯 500ml") && !listed(list).contains("百花蜂蜜")));
        assertTrue(host.tap("不锈钢保温杯 500ml"));
        // The good's store opens on MainActivity, recognised by its title "易货好店", and not on a
        // screen of its own.
        assertTrue(host.until(() -> host.current() instanceof MainActivity
                && "易货好店".equals(((TextView) host.current().findViewById(R.id.tv_title)).getText().toString())));
        ViewPager tabs = host.current().findViewById(R.id.view_pager);
        // The featured list lives in the fragment the pager's adapter currently shows; getView is
        // non-null only once that fragment has built its view.
        RecyclerView featured = ((CommonTabAdapter) tabs.getAdapter()).getCurrentFragment().getView().findViewById(R.id.mRecyclerView);
        // The first featured item must have goods_id "4", the good that was tapped.
        assertTrue(host.until(() -> "4".equals(((StoreVo.GoodsRocommonedBean) ((BaseQuickAdapter) featured.getAdapter()).getItem(0)).goods_id)));
    }

    @Test
    public void theWalletsCouponHintsOpenTheListsAndTheSearchFindsDeductionGoods() {
        host.login();
        assertTrue(host.tap("及众宝"));
        // The coupon entry is tapped by its view id, not by text.
        host.tap(host.current().findViewById(R.id.ll_wallet_get_coupon));
        assertTrue(host.until(() -> host.current() instanceof WalletCouponActivity));
        assertTrue(host.tap("提货券"));
        host.settle(Duration.ofMillis(500));
        assertTrue(host.tap("去易货"));
        assertTrue(host.until(() -> host.current() instanceof YHActivity));
        // The list first shows 竹纤维毛巾 3条装; tapping "抵用" below switches it to the deduction goods,
        // where 多功能榨汁机 appears.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("竹纤维毛巾 3条装")));
        assertTrue(host.tap("抵用"));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("多功能榨汁机")));
        assertTrue(host.tap("搜索"));
        assertTrue(host.until(() -> host.current() instanceof SearchActivity));
        assertTrue(host.type("搜索商品、店铺", "榨汁"));
        host.enter();
        assertTrue(host.until(() -> host.current() instanceof YHSearchActivity && host.screen().contains("多功能榨汁机")));
        // The search result screen must be started with the int extra "ex" equal to 2; the default
        // of 0 makes a missing extra fail.
        assertEquals(2, host.current().getIntent().getIntExtra("ex", 0));
        assertTrue(host.tap("多功能榨汁机"));
        assertTrue(host.until(() -> host.current() instanceof GoodsDetailsActivity && host.screen().contains("立即兑换")));
    }
}
