/*
 * Checks giving cash points from member 1 to member 901 by phone number, confirmed with an SMS
 * code, and the list of gift records. open() goes from the wallet tab to the giving screen, type()
 * fills amount and phone and submits, and cash() sums a member's cash points from the backend's
 * ledger so balances can be compared before and after. The first test is refused once, enters a
 * wrong code once, then succeeds; the second reads the records list, opens one received gift, and
 * filters by direction.
 */
package com.ixmelin.bh.module.wallet.view;

import static com.ixmelin.bh.module.wallet.WalletFragmentTest.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import standin.server.BackendServer;
import standin.server.Sms;

/** Give cash points to another member after an SMS check; the gift records and one record. */
@RunWith(RobolectricTestRunner.class)
public class IntegralReceiptPayActivityTest {

    private final Host host = new Host();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @Test
    public void givingCashPointsMovesThemToTheReceiverAfterTheSmsCheck() {
        Activity screen = open();
        BigDecimal cash = cash("1");
        BigDecimal theirs = cash("901");
        // The label shows the member's cash balance in the same form money() produces.
        assertTrue(host.screen(), host.until(() -> host.screen().contains("(可用积分：" + money(cash) + ")")));
        // Giving the whole balance is refused with a toast, so a gift must stay below it.
        type(screen, cash.toPlainString(), "13800000901");
        assertEquals("请输入正确的转赠金额", ShadowToast.getTextOfLatestToast());

        // A gift of 10 opens the verify screen, awaited until the backend has logged a code for
        // the giver's phone.
        type(screen, "10", "13800000901");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof VerifyMobileActivity
                && Sms.lastCode(backend.store, Host.PHONE) != null));
        Activity verify = host.current();
        // The wrong code is built to differ from the real one: 654321 when the real code is
        // 123456, otherwise 123456, so the first 完成 fails.
        String code = Sms.lastCode(backend.store, Host.PHONE);
        ((EditText) verify.findViewById(R.id.et_vm_code)).setText(code.equals("123456") ? "654321" : "123456");
        host.tap("完成");
        assertTrue(host.screen(), host.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) verify.findViewById(R.id.et_vm_code)).setText(code);
        // The real code is entered and settled before 完成 is tapped again.
        host.settle(Duration.ofMillis(100));
        host.tap("完成");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WalletPaySuccessActivity));
        // compareTo checks that the giver lost exactly 10 and, on the next line, the receiver
        // gained 10, whatever the scale of the sums.
        assertEquals(0, cash.subtract(BigDecimal.TEN).compareTo(cash("1")));
        assertEquals(0, theirs.add(BigDecimal.TEN).compareTo(cash("901")));

        // The detail of the gift just made shows it as −10.00, with the receiver's masked phone
        // and the giving direction.
        host.tap("查看详情");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof IntegralReceiptPayDetailActivity
                && host.screen().contains("-10.00")));
        assertTrue(host.screen(), host.screen().contains("受赠人") && host.screen().contains("李四")
                && host.screen().contains("138****0901") && host.screen().contains("赠送"));
    }

    @Test
    public void theRecordsListGiftsByDirectionAndOpenOne() {
        open();
        host.tap("明细");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof IntegralReceiptPayListActivity
                && host.screen().contains("+20.00")));
        assertTrue(host.screen(), host.screen().contains("，受赠20.00"));
        // Tapping the +20.00 row opens that received gift, which names the giver and its order
        // number.
        host.tap("+20.00");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof IntegralReceiptPayDetailActivity
                && host.screen().contains("赠送人")));
        assertTrue(host.screen(), host.screen().contains("李四") && host.screen().contains("202401010900000116"));

        host.back();
        assertTrue(host.until(() -> host.current() instanceof IntegralReceiptPayListActivity));
        // The filter is opened from its 全部明细 label and set to received gifts, after which no
        // outgoing −10.00 entry may be listed.
        host.tap("全部明细");
        host.tap("受赠明细");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("共计受赠20.00")
                && host.screen().contains("受赠明细") && !host.screen().contains("-10.00")));
    }

    private Activity open() {
        host.startApp();
        host.login();
        host.tap("及众宝");
        host.tap("积分提现");
        assertTrue(host.screen(), host.until(() -> host.current() instanceof IntegralReceiptPayActivity));
        return host.current();
    }

    private void type(Activity screen, String amount, String phone) {
        ((EditText) screen.findViewById(R.id.et_irp_amount)).setText(amount);
        ((EditText) screen.findViewById(R.id.et_irp_mobile)).setText(phone);
        host.settle(Duration.ofMillis(100));
        host.tap("提交");
    }

    /** A member's cash points: every points account but the personal one. */
    private static BigDecimal cash(String memberId) {
        // Unlike credited(), the member id is a parameter, so both sides of a gift can be summed;
        // state 1 and an account other than 0 keep credited cash points only.
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : Host.backend().store.list("ledger")) {
            JSONObject r = (JSONObject) o;
            if (memberId.equals(r.getString("member_id")) && "integral".equals(r.getString("kind"))
                    && r.getIntValue("state") == 1 && !"0".equals(r.getString("account"))) {
                sum = sum.add(r.getBigDecimal("ToScore"));
            }
        }
        return sum;
    }
}
