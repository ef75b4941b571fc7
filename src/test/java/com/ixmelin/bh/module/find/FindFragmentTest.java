/*
 * Checks the find tab on the main screen: class tabs filter the goods shown, tapping a goods opens
 * its details, and the search bar leads through SearchActivity to FindSearchActivity with only the
 * matching goods. Each test gets a fresh backend in setUp and its own Host.
 */
package com.ixmelin.bh.module.find;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.find.view.FindSearchActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.home.view.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The find tab and its classes, its search. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Before
    public void backend() {
        // The returned backend is not kept; these tests only read the screen.
        Host.backend();
    }

    @Test
    public void findTabListsGoodsByClassAndOpensOwnGoods() {
        Host host = new Host();
        host.startApp();
        host.tap("发现");
        // A class name and a goods name must both appear, so the classes and the first list have
        // loaded.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("居家") && host.screen().contains("蓝牙耳机")));
        host.tap("数码");
        // Each class tap is checked by a goods that must appear and one from the other class that
        // must not.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("蓝牙耳机") && !host.screen().contains("洗衣凝珠")));
        host.tap("居家");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("洗衣凝珠 30颗") && !host.screen().contains("蓝牙耳机")));
        host.tap("洗衣凝珠 30颗");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof GoodsDetailsActivity));
    }

    @Test
    public void findSearchShowsTheMatchingGoods() {
        Host host = new Host();
        host.startApp();
        host.tap("发现");
        // The search bar is reached through the FindFragment instance among the activity's
        // fragments and clicked directly.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) f.getView().findViewById(R.id.ll_jump_search).performClick();
        }
        assertTrue(host.screen(), host.until(() -> host.current() instanceof SearchActivity));
        // The search box is found by its hint; host.enter then submits the query.
        assertTrue(host.type("搜索发现商品", "充电宝"));
        host.enter();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof FindSearchActivity && host.screen().contains("充电宝 10000mAh")));
        assertFalse(host.screen().contains("蓝牙耳机"));
    }
}
