/*
 * A WebView that shows rich HTML detail text. It stretches images to full width, scales the text,
 * and loads the HTML against the API host so relative resource paths resolve there. init applies
 * the fixed settings once from each constructor, and setText can be called repeatedly to change
 * both the content and the zoom.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixmelin.wrapper.core.network.ApiConfig;

/**
 * 图文详情WebView
 */
public class ImageTextWebView extends WebView {

    public ImageTextWebView(Context context) {
        super(context);
        init();
    }

    public ImageTextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageTextWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setText(String text) {
        // The default text zoom is 80 percent, the same value init sets.
        setText(text, 80);
    }

    public void setSocialDetailsText(String text) {
        // Social detail text is shown at 220 percent zoom.
        setText(text, 200 + 20);
    }

    public void setText(String text, int value) {

        // Zoom is set before loading so the new text is laid out at that scale. Then every "<img"
        // gains a full-width style, e.g. "<img src=a>" becomes "<img style=\"width: 100%\"
        // src=a>".
        getSettings().setTextZoom(value);

        //图片宽度铺满
        String data = text.replace("<img",
            "<img style=\"width: 100%\"");
        String mimeType = "text/html;";
        String encoding = "charset=UTF-8";
        String baseURL = ApiConfig.HOST;

        // Using the API host as the base URL lets relative image and link paths in the HTML
        // resolve against it.
        loadDataWithBaseURL(baseURL, data, mimeType, encoding, null);
    }

    private void init() {
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        getSettings().setTextZoom(80);
        // The single-column layout, together with the wide viewport and overview mode below, fits
        // the content to the view's width.
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        getSettings().setDomStorageEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setSupportMultipleWindows(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);

        setHorizontalScrollBarEnabled(false);                   //不能左右滑动
        setVerticalScrollBarEnabled(false);                     //不能上下滑动
        getSettings().setSupportZoom(false);                 //不支持缩放
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
