package com.ixmelin.bh.module.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exchange-card web page: it closes when the page goes home, and answers OK when it asks for the scanner. */
@RunWith(RobolectricTestRunner.class)
public class ScanWebActivityTest {

    private ScanWebActivity open(Host host, String url) {
        return (ScanWebActivity) host.start(ScanWebActivity.getIntent(ApplicationProvider.getApplicationContext(), url));
    }

    /** The page moves to the url, as a link or script of the page does. */
    private boolean navigate(ScanWebActivity page, String url) {
        return shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
    }

    @Test
    public void thePageClosesHomeOrBackToTheScanner() {
        Host host = new Host();
        String url = Host.backend().host() + "wap/exchangeCard/701000000001";
        ScanWebActivity page = open(host, url);
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(false, navigate(page, Host.backend().host() + "wap/next"));
        assertTrue(navigate(page, "exchangecard://gohome"));
        assertTrue(page.isFinishing());

        page = open(host, url);
        assertTrue(navigate(page, "backqrcode://scan"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
