/*
 * Opens the selected picks screen from the home page and checks its recommended list, its search,
 * the pick detail and the link to the goods. It then likes and comments on a pick, first as a
 * visitor and then as a member. openPicks waits until a known pick is on screen, and text reads a
 * view on the current screen. The like and comment counts are read from tv_zan_count and
 * tv_message_count, with 600 ms pauses between taps on the same control.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The selected picks (list, search, detail), liking and commenting on a pick. */
@RunWith(RobolectricTestRunner.class)
public class OptimalActivityTest {
    private final Host host = new Host();

    @Before
    public void setUp() {
        // Only its setup effect is needed; no check here reads the store.
        Host.backend();
        host.startApp();
    }

    private void openPicks() {
        assertTrue(host.tap("书记严选"));
        assertTrue(host.until(() -> host.current() instanceof OptimalActivity && host.screen().contains("竹纤维柔软吸水")));
    }

    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void thePicksListSearchAndDetailLeadToTheGoods() {
        openPicks();
        BaseQuickAdapter picks = (BaseQuickAdapter) ((RecyclerView) host.current().findViewById(R.id.rv_new)).getAdapter();
        assertTrue(host.until(() -> !picks.getData().isEmpty()));
        // The adapter's data is serialized to JSON, so picks off screen count too; it must hold
        // 书记推荐好米 and 保温一整天 but not 家用好毛巾.
        String recommended = JSON.toJSONString(picks.getData());
        assertTrue(recommended, recommended.contains("书记推荐好米") && recommended.contains("保温一整天") && !recommended.contains("家用好毛巾"));
        assertTrue(host.tap("搜索"));
        assertTrue(host.until(() -> host.current() instanceof SearchActivity));
        assertTrue(host.type("搜索书记优选商品", "毛巾"));
        // enter submits the typed keyword; only matching picks appear, so 有机大米 must be absent.
        host.enter();
        assertTrue(host.until(() -> host.current() instanceof OptimalSearchActivity && host.screen().contains("竹纤维毛巾 3条装")));
        assertTrue(!host.screen().contains("有机大米"));
        assertTrue(host.tap("竹纤维毛巾 3条装"));
        assertTrue(host.until(() -> host.current() instanceof OptimalDetailActivity && host.screen().contains("推荐书记：李书记")));
        assertTrue(host.screen().contains("村办纺织厂负责人"));
        assertTrue(host.tap("查看商品"));
        assertTrue(host.until(() -> host.current() instanceof GoodsDetailsActivity && host.screen().contains("竹纤维毛巾 3条装")));
    }

    @Test
    public void aMemberLikesAndTakesItBackThenComments() {
        openPicks();
        assertTrue(host.tap("有机大米 5kg"));
        assertTrue(host.until(() -> host.current() instanceof OptimalDetailActivity && "2".equals(text(R.id.tv_zan_count))));
        host.tap(host.current().findViewById(R.id.ll_zan));
        // As a visitor the like is refused with 请先登录, and the count stays 2.
        assertTrue(host.until(() -> "请先登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals("2", text(R.id.tv_zan_count));
        // Two backs, each with a 300 ms pause, leave the detail and picks screens before logging
        // in.
        host.back();
        host.settle(Duration.ofMillis(300));
        host.back();
        host.settle(Duration.ofMillis(300));

        host.login();
        host.tap("首页");
        openPicks();
        assertTrue(host.tap("有机大米 5kg"));
        assertTrue(host.until(() -> host.current() instanceof OptimalDetailActivity && "2".equals(text(R.id.tv_zan_count))));
        host.tap(host.current().findViewById(R.id.ll_zan));
        // As a member the like raises 2 to 3, and a second tap takes it back to 2.
        assertTrue(host.until(() -> "3".equals(text(R.id.tv_zan_count))));
        host.settle(Duration.ofMillis(600));
        host.tap(host.current().findViewById(R.id.ll_zan));
        assertTrue(host.until(() -> "2".equals(text(R.id.tv_zan_count))));
        host.settle(Duration.ofMillis(600));

        host.tap(host.current().findViewById(R.id.ll_message));
        assertTrue(host.until(() -> host.screen().contains("买过，确实好吃")));
        // An empty comment is refused with the 评论内容不能为空! toast, and nothing is posted.
        assertTrue(host.type("写评论", ""));
        host.enter();
        assertEquals("评论内容不能为空!", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.type("写评论", "米很香，推荐"));
        host.enter();
        assertTrue(host.until(() -> "评论成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(host.screen(), host.screen().contains("米很香，推荐"));
        // The count becomes 2: the existing comment plus the new one.
        assertEquals("2", text(R.id.tv_message_count));
    }
}
