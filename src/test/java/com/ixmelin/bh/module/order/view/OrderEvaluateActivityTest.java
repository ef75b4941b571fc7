/*
 * Drives the app through a Robolectric host to evaluate a finished order and then append to that
 * evaluation, checking both the screens and the records in the backend store. Each test starts
 * from freshly seeded orders. Saving is refused until the three store ratings, the goods rating
 * and the text are all given. After the first save, the test reads the stored evaluation and the
 * order. The appended text is then checked on that same evaluation object, which is not fetched
 * again.
 */
package com.ixmelin.bh.module.order.view;

import static com.ixmelin.bh.module.order.OrderSteps.openOrders;
import static com.ixmelin.bh.module.order.OrderSteps.order;
import static com.ixmelin.bh.module.order.OrderSteps.pickPicture;
import static com.ixmelin.bh.module.order.OrderSteps.tab;
import static com.ixmelin.bh.module.order.OrderSteps.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.order.OrderActivity;
import com.ixmelin.bh.module.order.OrderSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.BackendServer;

/** A finished order is evaluated (stars, text, a picture), then the evaluation is appended. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class OrderEvaluateActivityTest {
    /**
     * Reseeded before each test; the assertions read its store directly.
     */
    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        // Seeds the orders the test opens, among them the finished one with 保湿面霜 50g waiting for
        // evaluation.
        backend = OrderSteps.seedOrders();
    }

    /** Touches the star bar on its n-th star. */
    private void stars(View bar, int n) {
        // The touch lands in the middle of the n-th star, taking each star as 26 dp and converting
        // to pixels; for n = 5 at density 1, x = 4.5 × 26 = 117 px.
        float x = (n - 0.5f) * 26 * bar.getResources().getDisplayMetrics().density;
        // Down and up share one down time, with the up 50 ms later at the same point 5 px into the
        // bar, so the bar sees a short tap.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void aFinishedOrderIsEvaluatedWithStarsTextAndAPictureThenAppended() {
        // Opens the orders on the wait-assess tab and waits for the goods row to show.
        openOrders(host, R.id.niv_wait_assess, "保湿面霜 50g");
        tapIn(host, "保湿面霜 50g", R.id.tv_evaluate);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderEvaluateActivity));
        // The first goods row of the evaluation list; its star bar, text box and picture list are
        // read from it.
        View goods = ((RecyclerView) host.current().findViewById(R.id.mRecyclerView)).getChildAt(0);
        // Saving before any rating is refused with a toast asking for the store's score.
        host.tap("保存");
        assertTrue(host.screen(), host.screen().contains("[toast] 请为店铺评分"));
        // Three store bars and the goods bar are set, yet saving is still refused until text is
        // given.
        stars(host.current().findViewById(R.id.mStarBar1), 5);
        stars(host.current().findViewById(R.id.mStarBar2), 4);
        stars(host.current().findViewById(R.id.mStarBar3), 5);
        stars(goods.findViewById(R.id.mStarBar), 4);
        host.tap("保存");
        assertTrue(host.screen(), host.screen().contains("[toast] 请填写评价内容"));
        ((EditText) goods.findViewById(R.id.et_contact)).setText("滋润不油腻");
        RecyclerView pictures = goods.findViewById(R.id.rv_img);
        // Tapping the first picture cell opens the picker; the list growing to two items shows the
        // chosen picture was added.
        host.tap(pictures.getChildAt(0).findViewById(R.id.iv_pic));
        pickPicture(host);
        assertTrue(host.screen(), host.until(() -> pictures.getAdapter().getItemCount() == 2));
        host.tap("保存");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderActivity && host.screen().contains("[toast] 评价成功")));
        // The evaluation is found by order-goods id 4 and carries the goods stars (4), the text
        // and one picture; the first store bar's 5 becomes the order's store_desccredit.
        JSONObject review = backend.store.find("evaluations", "geval_ordergoodsid", 4);
        assertEquals(4, review.getIntValue("geval_scores"));
        assertEquals("滋润不油腻", review.getString("geval_content"));
        assertEquals(1, review.getJSONArray("geval_image").size());
        assertEquals(5, order(backend, 4).getJSONObject("store_credits").getIntValue("store_desccredit"));

        // The append is reached from the 全部 tab, where the row offers tv_evaluate_again.
        tab(host, "全部");
        tapIn(host, "保湿面霜 50g", R.id.tv_evaluate_again);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderEvaluateActivity));
        View again = ((RecyclerView) host.current().findViewById(R.id.mRecyclerView)).getChildAt(0);
        ((EditText) again.findViewById(R.id.et_contact)).setText("用了一周，效果不错");
        host.tap("保存");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("[toast] 追加评价成功")));
        // Read from the object fetched after the first save, so the append must update that stored
        // record.
        assertEquals("用了一周，效果不错", review.getString("geval_content_again"));
    }
}
