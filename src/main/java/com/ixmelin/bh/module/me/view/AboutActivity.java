/*
 * Shows an about screen with a version label filled at start, a download image whose address comes
 * from the server, and rows that open a company page, a user agreement and a privacy page.
 * loadData posts the agreement request, and showContentView stores the reply in agreementVo and
 * loads the image. The click handler reads agreementVo, so the server-backed rows work only after
 * a reply with code 10000 has arrived.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.me.vo.AgreementVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.PhotoViewActivity;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.PackageUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;

public class AboutActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_download)
    ImageView iv_download;

    /**
     * Null until a successful agreement reply arrives; every click branch that uses it checks for
     * null first and shows a toast instead.
     */
    private AgreementVo agreementVo;

    public static Intent getIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("关于");
        // The version name goes into the format string, so a version name of 2.1 gives text ending
        // in V2.1 inside full-width brackets.
        tv_version.setText(String.format("（当前版本V%s）", PackageUtils.getVersionName()));
    }

    @OnClick({R.id.rl_company, R.id.rl_protocol, R.id.rl_privcy, R.id.iv_download})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_download: // 下载二维码
                if (agreementVo == null || TextUtils.isEmpty(agreementVo.pic_url)) {
                    showToast("无法获取下载二维码");
                } else {
                    // Passes the picture to the full-screen viewer as a one-item list, starting at
                    // index 0.
                    ArrayList<String> temList = new ArrayList<>();
                    temList.add(agreementVo.pic_url);
                    startActivity(PhotoViewActivity.getIntent(mActivity, temList, 0));
                }
                break;
            case R.id.rl_company: // 公司介绍
                startActivity(AgentCommonActivity.getIntent(mActivity, "file:///android_asset/dysj_yingsi.html", "公司简介"));
                break;
            case R.id.rl_protocol: // 用户协议
                // The agreement is read from position 0 of the list and the privacy text from
                // position 1, so this row needs at least one entry and the privacy row needs two.
                // The content and title are handed to the web view page.
                if (agreementVo == null || agreementVo.list == null || agreementVo.list.size() < 1 || TextUtils.isEmpty(agreementVo.list.get(0).doc_content)) {
                    showToast("无法获取协议");
                } else {
                    startActivity(WebViewActivity.getIntent(this, agreementVo.list.get(0).doc_content, agreementVo.list.get(0).doc_title));
                }
                break;
            case R.id.rl_privcy: // 隐私政策
                if (agreementVo == null || agreementVo.list == null || agreementVo.list.size() < 2 || TextUtils.isEmpty(agreementVo.list.get(1).doc_content)) {
                    showToast("无法获取简介");
                } else {
                    startActivity(WebViewActivity.getIntent(this, agreementVo.list.get(1).doc_content, agreementVo.list.get(1).doc_title));
                }
                break;
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void showContentView(String url, int code, BaseVo info) {
        // Only replies for the agreement path are handled here; any code other than 10000 is
        // dropped without a message and leaves agreementVo unchanged.
        if (url.contains("document/agreement2")) {
            if (code != 10000) return;

            agreementVo = (AgreementVo) info;
            setData();
        }
    }

    private void getData() {
        presenter.postData("document/agreement2", new RequestParams(mActivity).get(), AgreementVo.class);
    }

    private void setData() {
        ImageManager.load(mActivity, iv_download, agreementVo.pic_url, R.drawable.ic_placeholder_1);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_about;
    }
}
