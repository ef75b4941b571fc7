/*
 * Shows a shopping page through a JingDongWebview wrapper that drives a main WebView and an
 * order-list WebView. initView receives the title bar and intent, reads the title, key and url
 * extras and creates a Handler. It then calls init, which builds the wrapper, attaches the
 * listener that toggles the goods and cart banners, and loads the url. Back handling matches
 * JuHeActivity: step back, finish, or exit the app on a second press within one second.
 */
package com.ixmelin.bh.module.juhe.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

public class JinDongActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    public WebView webView = null;
    public WebView webViewOrder = null;
    public RelativeLayout rlBottom = null;
    public String key = "";
    /**
     * Last handled back-press time in ms, used by exit exactly as in JuHeActivity.
     */
    private long exitTime = 0;
    public String url = "";
    public ImageView ivShare = null;
    /**
     * Created in initView before init, because init hands it to the JingDongWebview.
     */
    public Handler mHandler = null;
    public RelativeLayout tvCarShow = null;
    public TextView tvGoodShow = null;
    public TextView tvContent = null;

    public static Intent getIntent(Context context, String content, String key, String title) {
        return new Intent(context, JinDongActivity.class).putExtra("url", content).putExtra("key", key).putExtra("title", title);
    }

    @Override
    protected int getViewLayout() {
        // Uses the same layout as JuHeActivity, so the order-list WebView comes from that same
        // layout file.
        return R.layout.dysj_activity_juhe;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText(intent.getStringExtra("title"))
                .setChildClickListener(R.id.title_iv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // key and url must be set before init, which passes key to the wrapper and loads url.
        key = intent.getStringExtra("key");
        url = intent.getStringExtra("url");
        mHandler = new Handler();
        init();
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String tag, int page, BaseVo baseVo) {

    }

    public void init() {
        webView = (WebView) this.findViewById(R.id.webview);
        webViewOrder = (WebView) this.findViewById(R.id.webview_order_list);
        tvCarShow = (RelativeLayout) findViewById(R.id.rl_car_show);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText("在京东加到购物车的宝贝无法存入钱包，只有通过第一书记APP添加到购物车的宝贝才能存入及众钱包，获赠电子券。");
        tvGoodShow = (TextView) findViewById(R.id.tv_good_show);
        // The wrapper gets both WebViews, this activity, the key and the Handler; init and
        // initOrderWebview run before the listener is attached and before the first load.
        JingDongWebview jingDongWebview = new JingDongWebview(webView, webViewOrder, JinDongActivity.this, key, mHandler);
        jingDongWebview.init();
        jingDongWebview.initOrderWebview();
        jingDongWebview.setListern(new JingDongWebview.setShowShareListern() {
            @Override
            public void result(boolean result) {
                // The goods notice shows on true and is removed from the layout (GONE) on false.
                if (result) {
                    tvGoodShow.setVisibility(View.VISIBLE);
                } else {
                    tvGoodShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void carResult(boolean result) {
                // The cart banner follows the same true/false rule.
                if (result) {
                    tvCarShow.setVisibility(View.VISIBLE);
                } else {
                    tvCarShow.setVisibility(View.GONE);
                }
            }
        });
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        // Loading comes last, so the wrapper is fully set up when the first page starts.
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and routed to exit, as in JuHeActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Within 1000 ms of the previous handled press the app exits; otherwise the main WebView
        // steps back in its history, or the screen finishes if there is no history left.
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            exitTime = System.currentTimeMillis();
            if (webView.canGoBack()) {

                webView.goBack();
            } else {
                finish();
            }
        } else {
            CoreJob.exitApplication();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreJob.removeFormActivityStack(this);// 从堆栈移除当前Activity
    }
}
