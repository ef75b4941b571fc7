/*
 * Checks that a maker can view held startup numbers and store more, paid with points. @Before
 * grants 100 points and marks the member with Host.PHONE as a maker. The first test compares the
 * count on screen with held(), which counts member 1's unused codes in the store, buys two at 50.0
 * each with 100 points, then checks the count, the points and the used list; the second checks
 * that 49.9 points leave exactly 0.1 to pay.
 */
package com.ixmelin.bh.module.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;
import standin.server.Grant;

/** A maker sees the stored startup numbers and stores two more, paid with points. */
@RunWith(RobolectricTestRunner.class)
public class StorageResourcesActivityTest {
    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
        Grant.points(backend, 100);
        backend.store.find("members", "member_mobile", Host.PHONE).put("is_maker", true);
    }

    @Test
    public void aMakerStoresMoreNumbers() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.settle(Duration.ofMillis(300));
        host.current().findViewById(R.id.tv_wallet_resource).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletResourceActivity
                && host.screen().contains("660001")));
        int held = held();
        // The screen's total, 合计 plus the count, must equal the unused codes held in the store.
        assertTrue(host.screen(), host.screen().contains("合计：" + held));
        host.tap("存储资源");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof StorageResourcesActivity
                && host.screen().contains("合计：¥50.0")));
        BigDecimal before = Grant.points(backend);
        // The stock that bounds the quantity answers on its own; until it has, "+" says the most
        // is reached, and the user taps again.
        android.view.View add = host.current().findViewById(R.id.iv_sr_add);
        EditText num = host.current().findViewById(R.id.et_sr_num);
        // Each poll of until taps + once and then checks for 2, so taps that land before the stock
        // answers are simply repeated.
        assertTrue(host.screen(), host.until(() -> {
            host.tap(add);
            return "2".equals(num.getText().toString());
        }));
        ((EditText) host.current().findViewById(R.id.et_sr_amount)).setText("100");
        // Two numbers at 50.0 each give 100.0, covered entirely by the 100 points typed.
        assertTrue(host.screen(), host.screen().contains("合计：¥100.0"));
        host.tap("提交");
        host.tap("确认");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("购买成功！")));
        host.tap("确定");
        // Back on the list, the total is the earlier count plus the two bought.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletResourceActivity
                && host.screen().contains("合计：" + (held + 2))));
        assertEquals(held + 2, held());
        // All 100 granted points are spent: before − 100 must equal the balance now.
        assertEquals(0, before.subtract(BigDecimal.valueOf(100)).compareTo(Grant.points(backend)));

        // The used tab lists a number already taken, with its store name, masked phone and payment
        // method.
        host.tap("已使用");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("李四便利店")));
        assertTrue(host.screen(), host.screen().contains("139****0002") && host.screen().contains("#现金支付#"));
    }

    /** Points that leave a rest with decimals hand the cashier that rest exactly. */
    @Test
    public void pointsLeaveAnExactRestToPay() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.settle(Duration.ofMillis(300));
        host.current().findViewById(R.id.tv_wallet_resource).performClick();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletResourceActivity));
        host.tap("存储资源");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof StorageResourcesActivity
                && host.screen().contains("合计：¥50.0") && !host.screen().contains("可用积分：0.00")));
        host.type("请输入使用的积分", "49.9");
        host.tap("提交");
        host.tap("确认");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletPayActivity));
        // 50.0 − 49.9 must arrive as exactly 0.1, with no trailing digits from binary floating
        // point.
        assertEquals("0.1", ((TextView) host.current().findViewById(R.id.tv_wp_price)).getText().toString());
    }

    /** The unused numbers the member holds on the server. */
    private int held() {
        int n = 0;
        for (Object o : backend.store.list("invite_codes")) {
            com.alibaba.fastjson.JSONObject c = (com.alibaba.fastjson.JSONObject) o;
            // A code counts only when its holder is member 1 and it is not used.
            if ("1".equals(c.getString("holder")) && !c.getBooleanValue("used")) n++;
        }
        return n;
    }
}
