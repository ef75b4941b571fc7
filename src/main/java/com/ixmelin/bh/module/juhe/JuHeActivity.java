/*
 * Shows a shopping page in a WebView and also hands the same URL to the Alibc trade SDK. onCreate
 * reads the url, key and title extras, registers the activity with CoreJob and wires the title
 * bar's left button to finish. It then calls init, which finds the views, sets the notice text,
 * enables JavaScript and DOM storage, installs a client and a download listener, and loads the
 * page before openByUrl passes it on. Back presses go through exit, which steps back in the page
 * history or finishes, while a second press within one second calls CoreJob.exitApplication.
 * onDestroy takes the activity off the CoreJob stack that onCreate put it on.
 */
package com.ixmelin.bh.module.juhe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.juhe.view.CoreJob;
import com.ixmelin.bh.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

public class JuHeActivity extends Activity {

    public WebView webView = null;
    public String key = "";
    /**
     * Time in milliseconds of the last back press that did not exit the app; starting at 0 means
     * the first press always takes the normal path.
     */
    private long exitTime = 0;

    /**
     * Builds the launch intent; onCreate reads these same three extra names, so the names must
     * stay in step.
     */
    public static Intent getIntent(Context context, String content, String key, String title) {
        return new Intent(context, JuHeActivity.class).putExtra("url", content).putExtra("key", key).putExtra("title", title);
    }

    private ImageView ivShare = null;
    public RelativeLayout rlBottom = null;
    public RelativeLayout tvCarShow = null;
    public TextView tvGoodShow = null;
    public TextView tvContent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dysj_activity_juhe);
        CoreJob.addToActivityStack(this);// 把当前Activity添加到堆栈
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key");
            url = intent.getStringExtra("url");
        }
        TitleView mTitleView = (TitleView) findViewById(R.id.mTitleView);
        // The title is read straight from the intent, and the left title button only finishes this
        // screen.
        mTitleView.setCenterText(intent.getStringExtra("title"))
                .setChildClickListener(R.id.title_iv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        init();
    }

    /**
     * Set from the url extra in onCreate before init uses it, both for loading and for openByUrl.
     */
    public String url = null;

    public void init() {
        webView = (WebView) this.findViewById(R.id.webview);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText("在淘宝加到购物车的宝贝无法存入钱包，只有通过第一书记APP添加到购物车的宝贝才能存入及众钱包，获赠电子券。");
        tvCarShow = (RelativeLayout) findViewById(R.id.rl_car_show);
        tvGoodShow = (TextView) findViewById(R.id.tv_good_show);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        // These settings are applied before the first loadUrl, so the first page already runs with
        // JavaScript and DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;

            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                AlibcLogger.i("WebViewActivity", "url=" + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
        });
        webView.loadUrl(url);
        // The same URL also goes to the trade SDK, with this WebView as the parent container.
        openByUrl(url, webView);
    }

    /**
     * WebView open by url
     */
    private void openByUrl(String url, WebView parentWebView) {
        // The taoke params are built with three empty values and only the pid is set afterwards;
        // trackParams is passed empty.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);//webview容器跳转方式
        alibcShowParams.setClientType("taobao");//拉起taobao
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);//native打开失败时的逻辑
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        Map<String, String> trackParams = new HashMap();

        // Fresh WebViewClient and WebChromeClient instances go to the SDK together with the result
        // callback below.
        AlibcTrade.openByUrl(this, "", url, parentWebView, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams, tradeCallback);
    }

    /**
     * 打开意外 或者其他问题
     */
    private AlibcTradeCallback tradeCallback = new AlibcTradeCallback() {
        @Override
        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            // On success the SDK result is only logged.
            AlibcLogger.i("WebViewActivity", "request success");
        }

        @Override
        public void onFailure(int code, String msg) {
            //打开电商组件失败
            AlibcLogger.e("WebViewActivity", "code=" + code + ", msg=" + msg);
            // Only code -1 is shown to the user as a toast; every other failure code is just
            // logged.
            if (code == -1) {
                Toast.makeText(JuHeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed here: returning false keeps super from handling the key, so exit
        // alone decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Presses more than 1000 ms apart navigate normally. For example, presses at 5000 and 5600
        // ms exit the whole app on the second press, while presses at 5000 and 6200 ms step back
        // twice.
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
