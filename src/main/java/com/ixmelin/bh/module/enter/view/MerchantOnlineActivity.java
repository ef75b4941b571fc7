/*
 * Shows the entry screen for online merchant registration, with a header image, an underlined
 * agreement link, an agreement toggle and an apply button. Tapping the link posts a request
 * through the presenter, and the reply arrives in showContentView, which opens the returned
 * agreement document in a web view. The toggle enables or disables the apply button, and apply
 * opens the first form step as a new application. An OnlineChangedEvent closes the screen.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OnlineChangedEvent;
import com.ixmelin.bh.module.enter.vo.MerchantAgreementVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.Subscribe;

public class MerchantOnlineActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.iv_offline_head)
    ImageView iv_offline_head;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.btn_apply)
    Button btn_apply;


    public static Intent getIntent(Context context) {
        return new Intent(context, MerchantOnlineActivity.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent getIntent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent getIntent) {
        titleView.setCenterText("线上商家入驻");
        iv_offline_head.setImageResource(R.drawable.dysj_merchant_online);
        // setFlags replaces every paint flag with the underline flag alone, so the next line has
        // to switch anti-aliasing back on.
        tv_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_agreement.getPaint().setAntiAlias(true);
    }

    @Override
    public void showContentView(String url, int responseCode, BaseVo resultInfo) {
        // The reply is matched by a substring of the request path, so any other reply through this
        // presenter is ignored here.
        if (url.contains("store_merchant_entry/agreement")) {
            MerchantAgreementVo agreementVo = (MerchantAgreementVo) resultInfo;
            startActivity(WebViewActivity.getIntent(this, agreementVo.doc_agreement, "平台入驻协议"));
        }
    }

    @OnClick({R.id.tv_agreement, R.id.btn_apply, R.id.iv_agreement})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                getMerchantFailInfo();
                break;
            case R.id.btn_apply:
                // Passing false marks a new application, so step 1 starts empty instead of
                // fetching saved data.
                startActivity(MerchantOnlineStep1Activity.getIntent(mActivity, false));
                break;
            case R.id.iv_agreement:
                // The selected state acts as the agreement checkbox, and apply is enabled exactly
                // while the checkbox is selected.
                if (v.isSelected()) {
                    v.setSelected(false);
                    btn_apply.setEnabled(false);
                } else {
                    v.setSelected(true);
                    btn_apply.setEnabled(true);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(OnlineChangedEvent event) {
        finish();
    }

    private void getMerchantFailInfo() {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // type 0 is sent inside a JSON string under the single data parameter.
        params.put("type", 0);
        presenter.postData("store_merchant_entry/agreement",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(),
                MerchantAgreementVo.class);

    }




    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_online;
    }



}
