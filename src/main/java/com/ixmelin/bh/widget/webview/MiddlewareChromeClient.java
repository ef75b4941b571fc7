/*
 * Middleware chrome client for AgentWeb; its JavaScript alert and progress callbacks pass straight
 * to the base class, so the chain's default behaviour is kept.
 */
package com.ixmelin.bh.widget.webview;

import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class MiddlewareChromeClient extends MiddlewareWebChromeBase {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
