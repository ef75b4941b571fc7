/*
 * Opens a goods' detail screen from the home page's featured list and checks its text, its review
 * screens, the heart, the share poster and the customer-service link against the app's views and
 * the backend's store. Before each test a backend is obtained and the app is started through Host,
 * and openFromHome then taps through to the detail screen and returns it. Assertions read the
 * screen by walking views with shown, read the heart by its drawable's resource id with heart, and
 * read saved state through backend.store. Results arrive asynchronously, so each tap is followed
 * by a host.until poll, and host.settle pauses separate repeated taps.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.BackendServer;

/** A goods' details, its reviews, the heart, the share poster and customer service. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {
    private BackendServer backend;
    private Host host;

    @Before
    public void setUp() {
        backend = Host.backend();
        host = new Host();
        host.startApp();
    }

    /** Opens a goods of the home store's featured list, as a user scrolls the home page and taps it. */
    private GoodsDetailsActivity openFromHome(String name) {
        // Collapsing the app bar at once, without animation, and waiting 200 ms brings the
        // featured list into reach, so the tap by name can find the row.
        host.tap("首页");
        ((AppBarLayout) host.current().findViewById(R.id.appbarlayout)).setExpanded(false, false);
        host.settle(Duration.ofMillis(200));
        assertTrue(host.screen(), host.tap(name));
        // Both conditions are needed: the details activity can be current before its title is
        // filled, so the wait holds until the title equals the tapped name.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof GoodsDetailsActivity
                && ((TextView) host.current().findViewById(R.id.tv_title)).getText().toString().equals(name)));
        return (GoodsDetailsActivity) host.current();
    }

    /** The texts of the shown views, scrolled into sight or not. */
    static String shown(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is INVISIBLE or GONE yields an empty string, which also drops its whole
        // subtree; otherwise any TextView adds its text and a newline, and buttons and edit texts
        // count because they extend TextView.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts come out depth-first; rows outside the
            // scrolled area are still visited because only visibility is checked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private int heart(GoodsDetailsActivity details) {
        // niv_collect holds a column whose first child is the heart image, and the resource id its
        // drawable was created from tells dysj_collect from dysj_collected.
        ViewGroup column = (ViewGroup) ((ViewGroup) details.findViewById(R.id.niv_collect)).getChildAt(0);
        return shadowOf(((ImageView) column.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private boolean favourite(String goodsId) {
        // Returns true on the first favorites record for member 1 with type goods and the given
        // fav_id, and false if none match or the list is empty.
        for (Object f : backend.store.list("favorites")) {
            JSONObject fav = (JSONObject) f;
            if ("1".equals(fav.getString("member_id")) && "goods".equals(fav.getString("fav_type")) && goodsId.equals(fav.getString("fav_id"))) return true;
        }
        return false;
    }

    @Test
    public void aMemberSeesTheDetailsInHistoryAndTogglesTheHeart() {
        host.login();
        GoodsDetailsActivity details = openFromHome("五常大米 5kg");
        String page = shown(details.getWindow().getDecorView());
        // Each part must appear somewhere in the page text; their order is not checked.
        for (String part : new String[]{"¥64.00", "平台价 ¥69.00", "5kg", "快递：¥8.00", "满100.00减10.00", "平台自营店", "有机大米 5kg"}) {
            assertTrue(part + " in " + page, page.contains(part));
        }
        JSONArray browse = backend.store.list("browse");
        // The newest browse record is the last element, and it must be goods 11 seen by member 1.
        JSONObject last = browse.getJSONObject(browse.size() - 1);
        assertEquals("11", last.getString("goods_id"));
        assertEquals("1", last.getString("member_id"));

        assertEquals(R.drawable.dysj_collect, heart(details));
        // The first tap turns the icon to dysj_collected and adds the favorite; after the pause,
        // the second tap turns both back.
        assertTrue(host.tap("收藏"));
        assertTrue(host.until(() -> heart(details) == R.drawable.dysj_collected));
        assertTrue(favourite("11"));
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("收藏"));
        assertTrue(host.until(() -> heart(details) == R.drawable.dysj_collect));
        assertFalse(favourite("11"));
    }

    @Test
    public void aVisitorReadsTheReviewsByKindButMustLogInForTheHeart() {
        GoodsDetailsActivity details = openFromHome("五常大米 5kg");
        assertTrue(shown(details.getWindow().getDecorView()).contains("好评率66%"));
        assertTrue(host.tap("收藏"));
        // Without a login the heart tap only shows the 请先登录 toast, and the icon stays
        // dysj_collect.
        assertTrue(host.until(() -> "请先登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(R.drawable.dysj_collect, heart(details));

        assertTrue(host.tap("查看全部"));
        // The review screen's tabs carry counts: 3 reviews in all, 1 with photos, 1 with a
        // follow-up and 1 bad, plus a 66% good rate.
        assertTrue(host.until(() -> host.current() instanceof EvaluateActivity && host.screen().contains("全部(3)")));
        String screen = host.screen();
        assertTrue(screen, screen.contains("66%好评") && screen.contains("有图(1)") && screen.contains("追评(1)") && screen.contains("不好(1)"));
        assertTrue(host.tap("有图(1)"));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("米香浓郁")));
        host.settle(Duration.ofMillis(600));
        // The 2-star review without photos takes the row that showed the 5-star one with a photo.
        assertTrue(host.tap("不好(1)"));
        assertTrue(host.screen(), host.until(() -> host.screen().contains("有点碎米")));
        assertFalse(host.screen().contains("米香浓郁"));
        View row = (View) Host.findByText(host.current().getWindow().getDecorView(), "有点碎米").getParent();
        // The row is the review text's parent, and its photo list must be GONE because this review
        // has no photos.
        assertEquals(View.GONE, row.findViewById(R.id.rv_pic).getVisibility());
        int[] stars = {R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5};
        for (int i = 0; i < stars.length; i++) {
            int lit = shadowOf(((ImageView) row.findViewById(stars[i])).getDrawable()).getCreatedFromResId();
            // A 2-star review lights only the first two stars: i = 0 and 1 must show dysj_stars,
            // and i = 2 to 4 must not.
            assertEquals("star " + (i + 1), i < 2, lit == R.drawable.dysj_stars);
        }
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("追评(1)"));
        assertTrue(host.until(() -> host.screen().contains("吃了一个月，回购")));
        // The follow-up tab replaces the bad review with the one carrying 吃了一个月，回购.
        assertFalse(host.screen().contains("有点碎米"));
    }

    @Test
    public void theSharePosterShowsTheGoodsAndTheShareStandInFails() {
        openFromHome("五常大米 5kg");
        assertTrue(host.tap("分享"));
        assertTrue(host.until(() -> host.current() instanceof GoodsShareActivity));
        // Only the ll_share poster is walked, so text elsewhere on the share screen can't satisfy
        // the check.
        String poster = shown(host.current().findViewById(R.id.ll_share));
        assertTrue(poster, poster.contains("五常大米 5kg") && poster.contains("¥64.00") && poster.contains("平台价 ¥69.00"));
        assertNotNull(((ImageView) host.current().findViewById(R.id.iv_qr_code)).getDrawable());
        assertTrue(host.tap("微信"));
        // Taps on 微信 and then 保存 are each checked by the latest toast: 分享失败 for the first,
        // 图片已保存到相册 for the second.
        assertEquals("分享失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
        host.settle(Duration.ofMillis(600));
        assertTrue(host.tap("保存"));
        assertEquals("图片已保存到相册", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerServiceOpensTheChatPage() {
        openFromHome("五常大米 5kg");
        assertTrue(host.tap("客服"));
        assertTrue(host.until(() -> host.current() instanceof AgentCommonActivity));
        // Customer service opens AgentCommonActivity with a url extra on the chat service's host.
        assertTrue(host.current().getIntent().getStringExtra("url").contains("live800.com"));
    }
}
