package com.ixmelin.bh.module.juhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.enter.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Partner links from the find tab: Taobao through the trade SDK's stand-in, JD in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class JuHeActivityTest {

    @Before
    public void backend() {
        Host.backend();
    }

    @Test
    public void taobaoLinkOpensJuHeAndJdLinkOpensItsPage() {
        Host host = new Host();
        host.startApp();
        host.login();
        host.tap("发现");
        assertTrue(host.screen(), host.until(() -> host.tap("蓝牙耳机")));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof JuHeActivity));
        WebView web = host.current().findViewById(R.id.webview);
        assertEquals("https://item.taobao.example/item?id=1001", shadowOf(web).getLastLoadedUrl());
        // The trade app is not here: the page stays open in the web view, with no failure shown.
        assertFalse(host.screen(), host.screen().contains("淘宝交易服务不可用"));

        host.back();
        host.settle(java.time.Duration.ofMillis(200));
        assertTrue(host.screen(), host.until(() -> host.tap("充电宝 10000mAh")));
        assertTrue(host.screen(), host.until(() -> host.current() instanceof WebViewActivity));
        assertTrue(host.screen(), host.screen().contains("京东"));
    }
}
