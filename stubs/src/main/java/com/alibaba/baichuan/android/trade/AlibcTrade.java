package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Plain stand-in for the Alibaba trade SDK (Baichuan), an outside service not rebuilt here: only what this app calls.
 * The trade app and its service are not available here, so the native open always fails: where
 * the show params ask AlibcNativeFailModeJumpH5, the address opens as a web page (in the caller's
 * WebView, else in the phone's browser); otherwise the open reports the failure through the
 * caller's callback.
 */
public class AlibcTrade {

    public static final int CODE_NOT_AVAILABLE = -1;

    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (showParams != null && showParams.getNativeOpenFailedMode() == AlibcFailModeType.AlibcNativeFailModeJumpH5) {
            if (webView == null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                webView.setWebViewClient(webViewClient);
                webView.setWebChromeClient(webChromeClient);
                webView.loadUrl(url);
            }
        } else if (callback != null) {
            callback.onFailure(CODE_NOT_AVAILABLE, "淘宝交易服务不可用");
        }
    }
}
