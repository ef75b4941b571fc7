package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.coupon.CouponCenterActivity;
import com.ixmelin.bh.module.coupon.view.CouponSearchActivity;
import com.ixmelin.bh.module.coupon.view.JDSearchActivity;
import com.ixmelin.bh.module.coupon.view.PlatformDetailActivity;
import com.ixmelin.bh.module.coupon.view.PlatformSearchActivity;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.me.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** My coupons, the coupon centre, claiming a coupon, coupon search, a platform-coupon goods. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Before
    public void backend() {
        Host.backend();
    }

    /** The empty list leads to the centre; a claimed coupon then shows among my coupons. */
    @Test
    public void aClaimedCouponShowsInMyCoupons() {
        Host host = new Host();
        myCoupons(host, "13800000002");
        // The seed member's coupon that ended in 2024 counts as expired.
        tab(host, "已失效");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("满30.00减3.00")));
        tab(host, "未使用");
        Activity centre = couponCentre(host);

        // Taobao and JD coupon goods come from the partner lists; a JD goods opens its page.
        tab(host, "淘宝");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("降噪蓝牙耳机")));
        assertFalse(host.screen().contains("电热水壶"));
        host.tap("女装");
        assertTrue(host.screen(), host.until(() -> !host.screen().contains("降噪蓝牙耳机")));
        assertTrue(host.screen().contains("纯棉连衣裙"));
        tab(host, "京东");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("电热水壶 1.7L")));
        host.tap("电热水壶 1.7L");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WebViewActivity));
        assertEquals("https://item.jd.example/3004.html", host.current().getIntent().getStringExtra("url"));
        back(host, null);

        // The platform page: claim the first coupon.
        tab(host, "平台");
        View row = row(centre, null);
        String store = text(row, R.id.tv_store), limit = text(row, R.id.tv_limit);
        row.findViewById(R.id.btn_collect).performClick();
        assertTrue(host.until(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        host.settle(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, row(centre, limit).findViewById(R.id.btn_use).getVisibility());
        // Another class: its unclaimed coupon takes the row of the claimed one, and reads unclaimed.
        host.tap("粮油");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("满100.00减10.00") && !host.screen().contains(limit)));
        View other = row(centre, "减10.00");
        assertEquals(View.VISIBLE, other.findViewById(R.id.btn_collect).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.btn_use).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.iv_get).getVisibility());

        back(host, null);
        back(host, null);
        host.tap("我的优惠券");
        assertTrue(host.screen(), host.until(() -> host.screen().contains(limit)));
        assertTrue(host.screen().contains(store));
        assertTrue(host.screen().contains("去使用"));
    }

    /** Search coupons in the app and on the whole web, claim a goods' coupon, claim again. */
    @Test
    public void searchesAndAPlatformGoodsCoupon() {
        Host host = new Host();
        myCoupons(host, "13800000003");
        Activity centre = couponCentre(host);
        host.tap("搜索");
        assertTrue(host.until(() -> host.current() instanceof CouponSearchActivity));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("连衣裙")));

        // In the app (Taobao): only goods with a coupon.
        touch(host, "耳机");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof JDSearchActivity));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("降噪蓝牙耳机")));
        assertFalse(host.screen().contains("运动蓝牙耳机"));
        back(host, R.id.ll_jump_search);

        // In the app (JD): the newest first, and by sales once 销量 is tapped.
        search(host, "1", 2);
        assertTrue(host.until(() -> host.current() instanceof JDSearchActivity));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("电热水壶") && host.screen().indexOf("坚果礼盒") < host.screen().indexOf("电热水壶")));
        host.tap("销量");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("坚果礼盒") && host.screen().indexOf("电热水壶") < host.screen().indexOf("坚果礼盒")));
        back(host, R.id.ll_jump_search);

        // The whole web: with or without a coupon.
        tab(host, "搜全网");
        search(host, "蓝牙耳机", 0);
        assertTrue(host.until(() -> host.current() instanceof JDSearchActivity));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("运动蓝牙耳机")));
        assertTrue(host.screen().contains("降噪蓝牙耳机"));
        back(host, R.id.ll_type);

        // In the app, platform goods: the goods opens with its store's coupon.
        tab(host, "搜APP");
        search(host, "珍珠米", 3);
        assertTrue(host.until(() -> host.current() instanceof PlatformSearchActivity));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("东北珍珠米 10kg")));
        host.tap("东北珍珠米 10kg");
        assertTrue(host.until(() -> host.current() instanceof PlatformDetailActivity));
        View detail = host.current().getWindow().getDecorView();
        assertTrue(host.screen(), host.until(() -> text(detail, R.id.tv_use).equals("立即领取")));
        String price = text(detail, R.id.tv_coupon_price);
        assertEquals("平台自营店", text(detail, R.id.tv_store));
        assertEquals("¥" + new java.math.BigDecimal("119.00").subtract(new java.math.BigDecimal(price)), text(detail, R.id.tv_price));
        host.tap("立即领取");
        assertTrue(host.screen(), host.until(() -> text(detail, R.id.tv_use).equals("立即使用")));

        // The centre still offers it: claiming twice gets the server's refusal.
        back(host, null);
        back(host, R.id.ll_type);
        back(host, R.id.iv_back);
        assertTrue(host.screen(), host.current() == centre);
        tab(host, "平台");
        row(centre, "减" + price).findViewById(R.id.btn_collect).performClick();
        assertTrue(host.screen(), host.until(() -> "您已领取过该优惠券".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    /** Logs a coupon member in as a user does, then opens Me > 我的优惠券, empty at first. */
    private static void myCoupons(Host host, String phone) {
        host.startApp();
        MeSteps.login(host, phone, Host.PASSWORD);
        // The row sits at the page's bottom edge: scroll it into sight before the tap.
        MeSteps.tap(host, MeSteps.mePage(host).findViewById(R.id.niv_settings_4));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("去领券中心")));
    }

    private static Activity couponCentre(Host host) {
        host.tap("去领券中心");
        assertTrue(host.until(() -> host.current() instanceof CouponCenterActivity));
        host.settle(Duration.ofMillis(300));
        return host.current();
    }

    /** Types a search in the search screen's shown page, with the type picked from its popup (0 keeps it). */
    private static void search(Host host, String keyword, int type) {
        host.settle(Duration.ofMillis(200));
        ViewPager pages = host.current().findViewById(R.id.mViewPager);
        View page = ((CommonTabAdapter) pages.getAdapter()).getCurrentFragment().getView();
        if (type != 0) {
            page.findViewById(R.id.ll_type).performClick();
            View popup = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow().getContentView();
            popup.findViewById(type == 3 ? R.id.rl_search_type_3 : R.id.rl_search_type_2).performClick();
        }
        assertTrue(host.type("搜索优惠券商品", keyword));
        host.enter();
        host.settle(Duration.ofMillis(100));
    }

    /** The centre's first platform coupon row whose limit text ends with the given text (null: any). */
    private static View row(View root, String limit) {
        if (root.getId() == R.id.btn_collect) {
            View row = (View) root.getParent().getParent().getParent();
            return limit == null || text(row, R.id.tv_limit).endsWith(limit) ? row : null;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), limit);
            if (found != null) return found;
        }
        return null;
    }

    private static View row(Activity centre, String limit) {
        View row = row(centre.findViewById(R.id.mViewPager), limit);
        if (row == null) throw new AssertionError("no coupon row " + limit);
        return row;
    }

    /** Taps a page's title; Robolectric draws no frames, so the pager's smooth scroll is driven here. */
    private static void tab(Host host, String title) {
        host.tap(title);
        ViewPager pager = host.current().findViewById(R.id.mViewPager);
        View page = ((CommonTabAdapter) pager.getAdapter()).getCurrentFragment().getView();
        for (int i = 0; i < 20 && page.getLeft() != pager.getScrollX(); i++) {
            host.settle(Duration.ofMillis(50));
            pager.computeScroll();
        }
    }

    /** Leaves the top screen by the back key (null) or by the view that closes it. */
    private static void back(Host host, Integer view) {
        Activity top = host.current();
        if (view == null) host.back();
        else top.findViewById(view).performClick();
        assertTrue(host.until(() -> host.current() != top));
    }

    /** A tap on a list row that the app reads from touches. */
    private static void touch(Host host, String text) {
        View item = Host.findByText(host.current().getWindow().getDecorView(), text);
        View list = item;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        int[] at = new int[2], origin = new int[2];
        item.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + item.getWidth() / 2f, y = at[1] - origin[1] + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(Duration.ofMillis(100));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
