package com.ixmelin.bh.module.juhe.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the JD shop page's two WebViews: the shop view, and the order view that shows the order
 * pages the shop links to. After each shop page the listener hears, on the handler's thread,
 * whether it is a goods page and whether it is the cart.
 */
public class JingDongWebview {

    public interface setShowShareListern {
        void result(boolean result);

        void carResult(boolean result);
    }

    private final WebView webView;
    private final WebView orderWebView;
    private final Activity activity;
    private final Handler handler;
    private setShowShareListern listener;

    /**
     * key is the member's key; no JD page loaded here needs it.
     */
    public JingDongWebview(WebView webView, WebView orderWebView, Activity activity, String key, Handler handler) {
        this.webView = webView;
        this.orderWebView = orderWebView;
        this.activity = activity;
        this.handler = handler;
    }

    public void setListern(setShowShareListern listener) {
        this.listener = listener;
    }

    public void init() {
        setUp(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isOrderPage(url)) {
                    orderWebView.setVisibility(View.VISIBLE);
                    orderWebView.loadUrl(url);
                    return true;
                }
                return openOutside(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                orderWebView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.result(isGoodsPage(url));
                            listener.carResult(isCartPage(url));
                        }
                    }
                });
            }
        });
    }

    public void initOrderWebview() {
        setUp(orderWebView);
        orderWebView.setVisibility(View.GONE);
        orderWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isOrderPage(url) || !isWeb(url)) {
                    return openOutside(url);
                }
                // A link out of the orders goes back to the shop view.
                orderWebView.setVisibility(View.GONE);
                webView.loadUrl(url);
                return true;
            }
        });
    }

    private static void setUp(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Web pages load in the view; links of other schemes (e.g. an app's own) go to whatever app
     * handles them, and are dropped when none does.
     */
    private boolean openOutside(String url) {
        if (isWeb(url)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }

    private static boolean isWeb(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    private static boolean isGoodsPage(String url) {
        return url != null && (url.contains("/product/") || url.contains("item."));
    }

    private static boolean isCartPage(String url) {
        return url != null && url.contains("cart");
    }

    private static boolean isOrderPage(String url) {
        return url != null && url.contains("order");
    }
}
