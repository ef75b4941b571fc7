/*
 * One test walks from the settings through clearing the cache, the hotline and the About screen.
 * Clearing is confirmed in a dialog and ends in a toast; the hotline's confirmation sends a DIAL
 * intent out of the app, which Host.outside() records. On About, the download QR must load and
 * open full size in PhotoViewActivity, and a tap there returns to the same About instance. The two
 * agreements open WebViewActivity with their titles, and the company entry opens
 * AgentCommonActivity on a bundled asset page. Short settles separate the steps that open dialogs
 * or screens.
 */
package com.ixmelin.bh.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.me.MeSteps;
import com.ixmelin.wrapper.base.view.PhotoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The settings clear the cache and dial the hotline; About shows the download QR, the served agreements and the company page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Host host = new Host();

    @Before
    public void backend() {
        Host.backend();
    }

    /** Whether the view shows a loaded picture, not its placeholder (a drawable of the app's resources). */
    private static boolean loaded(ImageView view) {
        Drawable d = view.getDrawable();
        // A drawable decoded from a resource records that resource's id; -1 means the bitmap came
        // from elsewhere, that is, the picture was loaded.
        return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() == -1;
    }

    @Test
    public void settingsClearTheCacheCallTheHotlineAndShowTheAgreements() {
        // Passes Host.backend() directly, since this test keeps no backend field.
        MineSteps.freshMember(host, Host.backend());
        Activity settings = MeSteps.openSettings(host);
        // performClick calls the click listener directly, without the scrolling that MeSteps.tap
        // does.
        settings.findViewById(R.id.rl_clean).performClick();
        host.settle(Duration.ofMillis(100));
        host.tap("确定");
        assertTrue(host.until(() -> "清除缓存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        host.settle(Duration.ofMillis(500));
        host.tap("联系客服");
        host.tap("确定");
        // The hotline number itself is not checked, only that a DIAL intent with a tel: URI left
        // the app.
        assertTrue(host.outside().toString(), host.outside().toString().contains("action.DIAL dat=tel:"));

        host.settle(Duration.ofMillis(500));
        settings.findViewById(R.id.rl_about).performClick();
        assertTrue(host.until(() -> host.current() instanceof AboutActivity));
        Activity about = host.current();
        ImageView qr = about.findViewById(R.id.iv_download);
        assertTrue(host.until(() -> loaded(qr)));
        host.tap(qr);
        assertTrue(host.until(() -> host.current() instanceof PhotoViewActivity));
        ImageView photo = host.current().findViewById(R.id.iv_photo);
        assertTrue(host.until(() -> loaded(photo)));
        host.tap(photo);
        // Tapping the full-size picture closes PhotoViewActivity and returns to the very same
        // About instance, not a new one.
        assertTrue(host.until(() -> host.current() == about));
        host.settle(Duration.ofMillis(300));
        about.findViewById(R.id.rl_protocol).performClick();
        assertTrue(host.until(() -> host.current() instanceof WebViewActivity));
        assertEquals("用户协议", host.current().getIntent().getStringExtra("title"));
        WebView web = host.current().findViewById(R.id.web_view);
        // The agreement text is loaded as data with loadDataWithBaseURL, and the test checks its
        // opening words.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("用户协议：欢迎使用本应用"));
        host.back();
        host.settle(Duration.ofMillis(500));
        about.findViewById(R.id.rl_privcy).performClick();
        assertTrue(host.until(() -> host.current() instanceof WebViewActivity));
        assertEquals("隐私政策", host.current().getIntent().getStringExtra("title"));
        host.back();
        host.settle(Duration.ofMillis(500));
        about.findViewById(R.id.rl_company).performClick();
        assertTrue(host.until(() -> host.current() instanceof AgentCommonActivity));
        // The company page is a bundled asset, passed to the screen as the url extra.
        assertEquals("file:///android_asset/dysj_yingsi.html", host.current().getIntent().getStringExtra("url"));
    }
}
