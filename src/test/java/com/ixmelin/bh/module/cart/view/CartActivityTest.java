/*
 * Drives the app through a Host under Robolectric to check the cart: adding a chosen spec from the
 * goods details, the listing by store with its ticked total, ticking, quantity changes and
 * deletion, and two quick quantity changes. Each test starts from the member's cart reseeded in
 * @Before and acts only through taps. It then checks both the rendered screen text and the backend
 * store's cart records, read through line.
 */
package com.ixmelin.bh.module.cart.view;

import static com.ixmelin.bh.module.cart.view.CartSteps.row;
import static com.ixmelin.bh.module.cart.view.CartSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendServer;

/** Adding a chosen spec from the goods details, the cart by store, ticking, quantities and deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class CartActivityTest {

    /**
     * Reassigned before each test; the tests read and check its cart records directly instead of
     * trusting the screen alone.
     */
    private BackendServer backend;
    private final Host host = new Host();

    /**
     * Runs before each test, so every test starts from the same two cart lines whatever earlier
     * tests added, ticked or deleted; the arguments are triples of cart id, goods id and quantity.
     */
    @Before
    public void cart() {
        // Milk x1 (store 1) and mugs x2 (store 2), both ticked.
        backend = CartSteps.cart(901, 2, 1, 902, 13, 2);
    }

    /**
     * Returns the stored cart record with that id, or null once the line is deleted, which the
     * deletion checks rely on.
     */
    private JSONObject line(int cartId) {
        return backend.store.find("cart", "cart_id", cartId);
    }

    @Test
    public void aChosenSpecIsAddedFromTheGoodsDetailsAndShowsInTheCart() {
        CartSteps.login(host);
        CartSteps.openGoods(host, "五常大米 5kg");
        host.tap(host.current().findViewById(R.id.btn_add_cart));
        CartSteps.tapShown(host, "10kg");
        // One tap of the plus sign takes the quantity from 1 to 2, the goods_num checked below.
        host.tap("＋");
        host.tap("加入购物车");
        waitFor(host, () -> host.screen().contains("加入购物车成功"));
        // The new line carries goods id 12, not the 11 of the 5kg goods the page was opened on,
        // because the 10kg spec was chosen.
        JSONObject added = backend.store.find("cart", "goods_id", 12);
        assertEquals(2, added.getIntValue("goods_num"));

        // More than the stock left (20) in all: the stand-in refuses, the line keeps its quantity.
        host.tap(host.current().findViewById(R.id.btn_add_cart));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_count)).setText("19");
        // 2 already in the cart plus 19 makes 21, one over the 20 left.
        host.tap("加入购物车");
        waitFor(host, () -> host.screen().contains("[toast] 库存不足"));
        assertEquals(2, added.getIntValue("goods_num"));

        host.tap(host.current().findViewById(R.id.niv_cart));
        // Three lines: the two seeded in @Before plus the one just added.
        waitFor(host, () -> host.screen().contains("购物车(3)"));
        assertTrue(host.screen(), host.screen().contains("五常大米 10kg") && host.screen().contains("规格: 重量：10kg"));
    }

    @Test
    public void theCartShowsTheGoodsByStoreWithTheTickedTotal() {
        CartSteps.openCart(host, 2);
        String screen = host.screen();
        // The total is 45.00 for one milk plus 50 for the two mugs; 2件 matches the two ticked
        // lines, not the three units.
        for (String shown : new String[]{"平台自营店", "纯牛奶 250ml×12", "¥45.00", "易货好店", "陶瓷马克杯 350ml", "已选: 2件", "合计: 95"}) {
            assertTrue(shown + "\n" + screen, screen.contains(shown));
        }
    }

    @Test
    public void tickingChangingTheQuantityAndDeletingRecomputeTheTotals() {
        CartSteps.openCart(host, 2);
        host.tap(row(host, "陶瓷马克杯 350ml").findViewById(R.id.iv_select_goods));
        // Unticking the mugs drops their 50 and leaves the milk's 45, and the tick is also written
        // back to the stored record.
        waitFor(host, () -> host.screen().contains("合计: 45"));
        assertFalse(line(902).getBooleanValue("is_check"));

        host.tap(row(host, "纯牛奶 250ml×12").findViewById(R.id.iv_plus));
        host.tap(row(host, "纯牛奶 250ml×12").findViewById(R.id.iv_plus));
        // Two taps take the milk from 1 to 3, so 3 × 45 = 135 with the mugs still unticked.
        waitFor(host, () -> host.screen().contains("合计: ¥135"));
        assertEquals(3, line(901).getIntValue("goods_num"));

        host.tap("编辑");
        // In edit mode the row's delete tick, iv_select_goods_del, marks lines for removal instead
        // of the purchase tick.
        host.tap(row(host, "陶瓷马克杯 350ml").findViewById(R.id.iv_select_goods_del));
        host.tap("删除");
        assertTrue(host.screen(), host.screen().contains("是否删除选中商品？"));
        host.tap("确定");
        // The title count drops to one line, and the mug record must be gone from the store, not
        // only from the list.
        waitFor(host, () -> host.screen().contains("购物车(1)"));
        assertTrue(host.screen(), host.screen().contains("删除成功") && !host.screen().contains("陶瓷马克杯"));
        assertNull(line(902));

        // The last line: the emptied cart's 逛逛首页 leads to the home tab, not back to 我的.
        host.tap("编辑");
        host.tap(row(host, "纯牛奶 250ml×12").findViewById(R.id.iv_select_goods_del));
        host.tap("删除");
        host.tap("确定");
        waitFor(host, () -> host.screen().contains("逛逛首页"));
        host.tap("逛逛首页");
        // 天猫 marks the home tab; the absence of 我的优惠券 is taken to rule out the Me tab that
        // openCart passed through.
        waitFor(host, () -> host.current() instanceof MainActivity && host.screen().contains("天猫"));
        assertFalse(host.screen(), host.screen().contains("我的优惠券"));
    }

    @Test
    public void quantitiesOfTwoLinesChangedInQuickSuccessionBothReachTheBackend() {
        CartSteps.openCart(host, 2);
        host.tap(row(host, "纯牛奶 250ml×12").findViewById(R.id.iv_plus));
        host.tap(row(host, "陶瓷马克杯 350ml").findViewById(R.id.iv_plus));
        // Each line goes up by one (milk 1 to 2, mugs 2 to 3); waiting on both records means
        // neither quick tap may be lost.
        waitFor(host, () -> line(901).getIntValue("goods_num") == 2 && line(902).getIntValue("goods_num") == 3);
    }
}
