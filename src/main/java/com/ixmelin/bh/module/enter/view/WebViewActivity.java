package com.ixmelin.bh.module.enter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * In-app browser under a title. The "url" may also be a document's own text (the agreements come
 * from the backend as text), which is shown as HTML.
 */
public class WebViewActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.web_view)
    WebView webView;

    public static Intent getIntent(Context context, String url, String title) {
        return new Intent(context, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText(intent.getStringExtra("title"));
        setUp(webView);
        load(webView, intent.getStringExtra("url"));
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    public void showContentView(String url, int code, BaseVo data) {
    }

    @Override
    public void onBackPressedSupport() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /**
     * JavaScript and DOM storage on; links open inside the view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    static void setUp(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Loads an http(s) or file address; any other non-empty text is shown as an HTML document.
     */
    static void load(WebView webView, String urlOrContent) {
        if (urlOrContent == null) return;
        String s = urlOrContent.trim();
        if (s.startsWith("http://") || s.startsWith("https://") || s.startsWith("file://")) {
            webView.loadUrl(s);
        } else {
            webView.loadDataWithBaseURL(null, urlOrContent, "text/html", "utf-8", null);
        }
    }
}
