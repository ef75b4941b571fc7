/*
 * Starts JinDongActivity directly from its getIntent factory, with no app launch or login, and
 * checks that its web view loaded the url it was given, that the title "京东" shows and that the
 * cart notice does not.
 */
package com.ixmelin.bh.module.juhe.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JD shopping in the app's two web views, started by its Intent. */
@RunWith(RobolectricTestRunner.class)
public class JinDongActivityTest {

    @Test
    public void opensTheShopPageWithoutTheCartNotice() {
        Host host = new Host();
        // The arguments are the url, a third value "k1" and the title; only the url and the title
        // are checked below.
        host.start(JinDongActivity.getIntent(ApplicationProvider.getApplicationContext(), "https://m.jd.example/", "k1", "京东"));
        WebView shop = host.current().findViewById(R.id.webview);
        assertEquals("https://m.jd.example/", shadowOf(shop).getLastLoadedUrl());
        assertTrue(host.screen(), host.screen().contains("京东") && !host.screen().contains("在京东加到购物车的宝贝无法存入钱包"));
    }
}
