/*
 * Logs in as a merchant account by filling in the login form, since host.login() is not used here.
 * From the Me tab's niv_settings_5 entry it opens VoucherActivity, and title_iv_right_self opens
 * VoucherSellActivity. On that screen three tabs are checked in order: the shop's card kinds, the
 * cards sold with an order-number search, and the cards redeemed. Each check waits on screen text,
 * because every tab loads its list after the tap.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A merchant sees the shop's cash cards, the cards sold and the cards redeemed. */
@RunWith(RobolectricTestRunner.class)
public class VoucherSellActivityTest {

    private final Host host = new Host();

    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void theShopsCardsSoldAndRedeemed() {
        host.startApp();
        host.tap("我的");
        assertTrue(host.until(() -> host.current() instanceof LoginActivity));
        Activity login = host.current();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000711");
        ((EditText) login.findViewById(R.id.et_cipher)).setText(Host.PASSWORD);
        host.tap(login.findViewById(R.id.iv_agree));
        host.tap(login.findViewById(R.id.btn_login));
        // Both conditions are awaited, so the test only goes on once the login has taken effect
        // and the main screen is back.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity && WrapperApplication.isLogin()));
        host.tap("我的");
        // Gives the Me tab time to lay out before niv_settings_5 is looked up in the current
        // activity.
        host.settle(Duration.ofMillis(300));
        host.current().findViewById(R.id.niv_settings_5).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof VoucherActivity));
        host.current().findViewById(R.id.title_iv_right_self).performClick();

        // The shop's kinds: sold of total, the price or the coupons it costs.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof VoucherSellActivity
                && host.screen().contains("店铺代金券总数: 2")));
        assertTrue(host.screen(), host.screen().contains("街角餐厅50元代金券"));
        assertTrue(host.screen(), host.screen().contains("45.00元"));
        assertTrue(host.screen(), host.screen().contains("100提货券"));
        // The "/100" is the total part of the "sold of total" figure.
        assertTrue(host.screen(), host.screen().contains("/100"));

        // Sold, by order; a search by order number keeps that order.
        host.tap("已售代金券");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("订单编号: CC20240105000001")));
        assertTrue(host.screen(), host.screen().contains("已售代金券总数: 3"));
        assertTrue(host.screen(), host.screen().contains("数量: 2"));
        assertTrue(host.screen(), host.screen().contains("会员名: 代金券顾客"));
        // Adapter item 1 is the sold tab's page; its own iv_search is used because each page has
        // one.
        View sold = ((VoucherSellActivity) host.current()).adapter.getItem(1).getView();
        host.tap(sold.findViewById(R.id.iv_search));
        // An empty search must be refused with a message and not run.
        assertTrue(host.type("请输入订单编号", ""));
        host.enter();
        host.settle(Duration.ofMillis(200));
        assertTrue(host.screen(), host.screen().contains("搜索内容不能为空"));
        // A prefix of an order number: order CC20240105000001 must drop out while CC20240210000002
        // stays listed.
        assertTrue(host.type("请输入订单编号", "CC20240210"));
        host.enter();
        assertTrue(host.screen(), host.until(() -> !host.screen().contains("CC20240105000001")));
        assertTrue(host.screen(), host.screen().contains("订单编号: CC20240210000002"));

        // Redeemed: when and how.
        host.tap("核销代金券");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("核销时间: 2024-01-06 18:30:00")));
        assertTrue(host.screen(), host.screen().contains("核销方式: 线下核销"));
        // Only this shop's own redemptions are listed; no row redeemed at another shop may show.
        assertFalse(host.screen(), host.screen().contains("他店核销"));
    }
}
