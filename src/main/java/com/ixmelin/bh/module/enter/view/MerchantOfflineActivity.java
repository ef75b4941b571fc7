/*
 * Entry screen whose clicks all go through one click(View) handler. The underlined agreement text
 * asks the presenter for the agreement, the checkbox image toggles its selected state and with it
 * whether Apply is enabled, and Apply starts step 1. The agreement reply comes back asynchronously
 * through showContentView, which opens it in WebViewActivity. An OfflineChangedEvent closes the
 * screen.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OfflineChangedEvent;
import com.ixmelin.bh.module.enter.vo.MerchantAgreementVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.Subscribe;

/**
 * Entry screen for offline merchant onboarding: the offline agreement (type 1), and Apply, which
 * is enabled while the agreement checkbox is selected, opens step 1 for a fresh application.
 */
public class MerchantOfflineActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.btn_apply)
    Button btn_apply;


    public static Intent getIntent(Context context) {
        return new Intent(context, MerchantOfflineActivity.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent getIntent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent getIntent) {
        titleView.setCenterText("线下商家入驻");
        // setFlags replaces all the paint flags with underline alone, which is why anti-aliasing
        // is switched back on in the next line.
        tv_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_agreement.getPaint().setAntiAlias(true);
    }

    @Override
    public void showContentView(String url, int responseCode, BaseVo resultInfo) {
        // Replies are told apart by their request path, and any other url is ignored; the cast
        // relies on postData having been given MerchantAgreementVo.class for this path.
        if (url.contains("store_merchant_entry/agreement")) {
            MerchantAgreementVo agreementVo = (MerchantAgreementVo) resultInfo;
            // doc_agreement is handed to WebViewActivity as the page to show, under the title of
            // the entry agreement.
            startActivity(WebViewActivity.getIntent(this, agreementVo.doc_agreement, "平台入驻协议"));
        }
    }

    @OnClick({R.id.tv_agreement, R.id.btn_apply, R.id.iv_agreement})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                getAgreement();
                break;
            case R.id.btn_apply:
                startActivity(MerchantOfflineStep1Activity.getIntent(mActivity, false));
                break;
            case R.id.iv_agreement:
                v.setSelected(!v.isSelected());
                // Apply follows the checkbox's selected state directly, so unchecking the box
                // disables Apply again.
                btn_apply.setEnabled(v.isSelected());
                break;
        }
    }

    /**
     * Any OfflineChangedEvent received while subscribed finishes the screen, whatever the event
     * holds.
     */
    @Subscribe
    public void onEvent(OfflineChangedEvent event) {
        // The offline flow is done, so its entry screen closes too.
        finish();
    }

    /**
     * Requests the offline agreement (type 1); the reply comes back through showContentView.
     */
    private void getAgreement() {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // The type goes out as the JSON text {"type":1} in the request's "data" parameter.
        params.put("type", 1);
        presenter.postData("store_merchant_entry/agreement",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(),
                MerchantAgreementVo.class);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_offline;
    }
}
