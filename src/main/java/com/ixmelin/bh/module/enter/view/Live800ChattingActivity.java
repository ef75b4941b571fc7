/*
 * Customer-service screen whose X5WebView, bound by Butter Knife, loads ApiConfig.API_KEFU once in
 * initView. It makes no presenter requests, so loadData and showContentView have no work to do.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ApiConfig;
import com.ixmelin.wrapper.widget.X5WebView;

/**
 * Customer-service chat: the live800 chat page in a web view.
 */
public class Live800ChattingActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.web_view)
    X5WebView webView;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_live800_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        mTitleView.setCenterText("客服");
        webView.loadUrl(ApiConfig.API_KEFU);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    public void showContentView(String url, int code, BaseVo data) {
    }

    @Override
    public void onBackPressedSupport() {
        // Back steps through the chat page's history first, and leaves the screen only when there
        // is no page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the web view's resources before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
