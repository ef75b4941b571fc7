/*
 * A merchant account logs in, a QR picture of a card link is put before the scanner's camera, and
 * the home page's scan button leads to ConvertActivity, which shows the card and redeems it after
 * confirmation. The test then checks that BackendServer's cash_cards row is marked used and that a
 * second scan of the same picture is refused without the card's details. The camera frame is set
 * on the class, so teardown clears it.
 */
package com.ixmelin.bh.module.home.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.login.LoginActivity;
import com.ixmelin.bh.module.me.view.VoucherSellActivity;
import com.ixmelin.bh.utils.ZXingUtils;
import com.ixmelin.wrapper.part.zxing.activity.CaptureActivity;
import com.ixmelin.wrapper.part.zxing.camera.CameraStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.BackendServer;

/** A merchant scans a customer's cash card from the home page and redeems it, once. */
@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {

    private BackendServer backend;
    private final Host host = new Host();

    @Before
    public void backend() {
        backend = Host.backend();
    }

    @After
    public void noCamera() {
        CameraStandIn.setFrame(null);
    }

    @Test
    public void aScannedCardIsRedeemedOnce() {
        loginMerchant();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The card number at the end of the link, 701000000701, is the CardNo the backend row is
        // found by below.
        CameraStandIn.setFrame(ZXingUtils.createQRImage("http://www.shop.example/wap/#/exchangeCard/701000000701", 300, 300));
        scan();
        assertTrue(host.screen(), host.until(() -> host.current() instanceof ConvertActivity
                && host.screen().contains("街角餐厅50元代金券")));
        assertTrue(host.screen(), host.screen().contains("手机号: 13800000712"));
        assertTrue(host.screen(), host.screen().contains("面额: 50.00元"));
        // The button is clicked directly and 300 ms of app time passes, so the confirm dialog is
        // up before its text is checked.
        host.current().findViewById(R.id.btn_confirm).performClick();
        host.settle(Duration.ofMillis(300));
        assertTrue(host.screen(), host.screen().contains("是否确定兑换代金券？"));
        host.tap("确定");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("兑换代金券成功")));
        host.tap("确定");

        // The shop's redeemed cards open, the new one first.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof VoucherSellActivity
                && host.screen().contains("核销方式: 扫码核销")));
        // The card row is looked up by the number from the scanned link.
        JSONObject card = backend.store.find("cash_cards", "CardNo", "701000000701");
        assertTrue(card.getBooleanValue("used"));

        // The same card scanned again is refused.
        host.back();
        scan();
        assertTrue(host.screen(), host.until(() -> host.screen().contains("该代金券已使用")));
        // The refusal must not come with the card's details, checked by the absence of 适用范围.
        assertFalse("no card behind the refusal\n" + host.screen(), host.screen().contains("适用范围"));
    }

    /**
     * Logs in as the merchant account through the Me tab and stops once MainActivity shows a
     * logged-in session.
     */
    private void loginMerchant() {
        host.startApp();
        host.tap("我的");
        assertTrue(host.until(() -> host.current() instanceof LoginActivity));
        Activity login = host.current();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000711");
        ((EditText) login.findViewById(R.id.et_cipher)).setText(Host.PASSWORD);
        host.tap(login.findViewById(R.id.iv_agree));
        host.tap(login.findViewById(R.id.btn_login));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity && WrapperApplication.isLogin()));
    }

    /** The home page's scan button opens the scanner, which reads the camera's picture. */
    private void scan() {
        // Starts from MainActivity, then taps the home tab so iv_scan is on screen.
        assertTrue(host.screen(), host.until(() -> host.current() instanceof MainActivity));
        host.tap("首页");
        host.current().findViewById(R.id.iv_scan).performClick();
        // Done once the top activity is neither MainActivity nor the scanner, so the frame has
        // been read and whatever page follows the scan is up.
        assertTrue(host.screen(), host.until(() -> !(host.current() instanceof MainActivity)
                && !(host.current() instanceof CaptureActivity)));
    }
}
