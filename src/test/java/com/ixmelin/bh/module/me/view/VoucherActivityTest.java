/*
 * Follows a member's cash cards from nothing to a bought card. With no cards, the voucher list's
 * empty state links to the local-life tab. There a card is bought through LiveSteps, and the list
 * is reopened from the Me tab's niv_settings_5 entry. The test then opens the card's order details
 * and checks them against the backend's cash_cards record, and finally opens the map of shops that
 * accept the card. The h1200dp qualifier makes the screen tall enough that the rows checked are
 * laid out.
 */
package com.ixmelin.bh.module.me.view;

import static com.ixmelin.bh.module.live.LiveSteps.ok;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.live.LiveSteps;
import com.ixmelin.bh.module.live.view.LiveMapActivity;
import com.ixmelin.bh.module.live.view.LivePayResultActivity;
import com.ixmelin.bh.module.order.OrderSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My cash cards and a card's order; the map of the shops that take the card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VoucherActivityTest {

    private final Host host = new Host();

    @Test
    public void boughtCardsShowWithTheirOrderAndShops() {
        // Kept for its member_id, which later picks this member's card out of the backend's
        // cash_cards list.
        JSONObject member = LiveSteps.member(host, "");
        // No cards yet: the empty list leads to the local-life tab.
        host.tap("我的");
        host.tap(host.current().findViewById(R.id.niv_settings_5));
        ok(host, () -> host.screen().contains("您暂时没有代金券哦，去本地生活看看吧~"));
        host.tap("去本地生活");
        ok(host, () -> host.current() instanceof MainActivity && host.screen().contains("赣菜馆\n"));
        LiveSteps.store(host);
        LiveSteps.buy(host, "赣菜馆50元代金券", "2", null);
        ok(host, () -> host.current() instanceof LivePayResultActivity && host.screen().contains("支付成功"));
        // tv_home on the pay result leaves the purchase flow for the main screen, so the Me tab
        // can be tapped.
        host.tap(host.current().findViewById(R.id.tv_home));
        host.tap("我的");
        host.tap(host.current().findViewById(R.id.niv_settings_5));
        ok(host, () -> host.current() instanceof VoucherActivity && host.screen().contains("赣菜馆50元代金券"));
        assertTrue(host.screen(), host.screen().contains("50.00") && host.screen().contains("使用日期: 2024-01-01 00:00:00-2099-12-31 23:59:59"));
        // The expired tab must show its own empty message. Switching back to the unused tab puts
        // the bought card's row on screen again to be tapped.
        OrderSteps.tab(host, "已过期");
        ok(host, () -> host.screen().contains("您暂时没有已过期的代金券哦~"));
        OrderSteps.tab(host, "未使用");

        host.tap("赣菜馆50元代金券");
        // findFirst().get() throws if this member has no card, so a purchase that never reached
        // the backend fails here.
        JSONObject card = (JSONObject) Host.backend().store.list("cash_cards").stream()
                .filter(c -> member.getString("member_id").equals(((JSONObject) c).getString("member_id"))).findFirst().get();
        ok(host, () -> host.current() instanceof VoucherDetailsActivity && host.screen().contains("已付款"));
        // The order number and card number shown must match the backend record rather than fixed
        // text.
        assertTrue(host.screen(), host.screen().contains("50.00抵用券，10.00积分，0.00现金") && host.screen().contains(card.getString("OrderNo"))
                && host.screen().contains(card.getString("CardNo")) && host.screen().contains("线上支付"));

        host.tap(host.current().findViewById(R.id.rl_store));
        ok(host, () -> host.current() instanceof LiveMapActivity && host.screen().contains("茶香书屋"));
        assertTrue(host.screen(), host.screen().contains("赣菜馆\n  东湖区八一大道1号"));
        host.tap("茶香书屋");
        // iv_selected on a shop row offers map apps. With none installed, choosing one ends in an
        // install toast.
        host.tap(OrderSteps.row(host, "茶香书屋").findViewById(R.id.iv_selected));
        host.tap("高德地图");
        ok(host, () -> host.screen().contains("[toast] 请安装高德地图客户端"));
    }
}
