/*
 * AgentWeb chrome client whose progress callback only forwards to the library's default handling.
 */
package com.ixmelin.bh.widget.webview;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class CommonWebChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }


}
