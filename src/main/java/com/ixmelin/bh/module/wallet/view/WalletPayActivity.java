/*
 * Shows the amount to pay for an order, lets the user pick Alipay or WeChat Pay, and submits the
 * order to Pay/AddOrder. The caller's parameter map is copied into mParams, tagged with paytype
 * and sent as one JSON string. The reply decides which payment SDK starts in showContentView. The
 * confirm button stays disabled from submission until onError or a PayEvent re-enables it. A
 * successful PayEvent either posts WalletPayEvent or opens the success screen, depending on type.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.PayEvent;
import com.ixmelin.bh.basic.event.WalletPayEvent;
import com.ixmelin.bh.module.cart.vo.WxPayVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.ixmelin.wrapper.utils.payment.alipay.AliPayUtil;
import com.ixmelin.wrapper.utils.payment.weixin.WXPayUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付界面
 */
public class WalletPayActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.tv_wp_price)
    TextView tvWpPrice;
    @BindView(R.id.iv_wp_ali)
    ImageView ivWpAli;
    @BindView(R.id.iv_wp_wx)
    ImageView ivWpWx;
    @BindView(R.id.btn_wp_confirm)
    Button btnWpConfirm;
    /**
     * Request payload: every entry of the launch params plus paytype. It is reused across
     * attempts, so paytype is overwritten rather than added again.
     */
    private ArrayMap<String, Serializable> mParams;
    private double zmoney;
    private String code;
    /**
     * Flow chosen by the caller through the type extra; 0, the default when the extra is absent,
     * makes both submit paths refuse to post.
     */
    private int type;
    private Double price;
    /**
     * Kept in step with the selected state of ivWpAli and ivWpWx, and read when the confirm button
     * is tapped.
     */
    private int mType = 1;//支付方式 1：支付宝；2：微信
    private AlertTipsDialog backDialog;
    private int num = 0;

    /**
     * The map is cast to Serializable to fit putExtra; initView reads it back with a HashMap cast.
     */
    public static Intent getIntent(Activity activity, int type, Map<String, Serializable> params) {
        return new Intent(activity, WalletPayActivity.class)
                .putExtra("type", type)
                .putExtra("params", (Serializable) params);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        mParams = new ArrayMap<>();
        titleView.setCenterText("订单支付");
        type = intent.getIntExtra("type", 0);
        // Expects the params extra to be present, since containsKey is called on it directly. Each
        // optional key must hold the type cast here: zmoney a Double, code a String and num an
        // Integer.
        HashMap<String, Serializable> states2 = (HashMap<String, Serializable>) intent.getSerializableExtra("params");
        if (states2.containsKey("zmoney")) {
            zmoney = (Double) states2.get("zmoney");
        }
        if (states2.containsKey("code")) {
            code = (String) states2.get("code");
        }
        if(states2.containsKey("num")){
            num = (Integer) states2.get("num");
        }
        // Copied before paymoney is parsed, so the payload keeps paymoney as the original string.
        mParams.putAll(states2);
        if (states2.containsKey("paymoney")) {
            // paymoney arrives as text; for example "12.50" parses to 12.5 and shows as "12.5".
            // Without the key, the price view keeps its layout text.
            price = Double.parseDouble((String) states2.get("paymoney"));
            tvWpPrice.setText(String.valueOf(price));
        }
        backDialog = new AlertTipsDialog(mActivity)
                .setContent("确定取消支付吗？")
                .showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                        backDialog.dismiss();
                    }
                });
        // Matches the default mType of 1, so the highlighted option and the submitted paytype
        // agree.
        ivWpAli.setSelected(true);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int requestCode, BaseVo contentValues) {
        // Only Pay/AddOrder is requested here, so the reply is read as WxPayVo. An empty AliBody
        // means a WeChat order; otherwise AliBody is handed to Alipay.
        WxPayVo wxPayVo = (WxPayVo) contentValues;
        if (StringUtil.isEmpty(wxPayVo.AliBody)) {
            new WXPayUtil(mActivity, wxPayVo);
        } else {
            new AliPayUtil(mActivity, wxPayVo.AliBody);
        }
    }


    @OnClick({R.id.title_iv_left, R.id.ll_wp_ali, R.id.ll_wp_wx, R.id.btn_wp_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iv_left:
                backDialog.show();
                break;
            case R.id.btn_wp_confirm:
                // mType 1 (Alipay) goes through liveGoToPay; any other value goes through goToPay
                // with WeChat.
                if (mType == 1) {
                    liveGoToPay();
                } else {
                    goToPay();
                }
                break;
            case R.id.ll_wp_ali:
                // Tapping the option that is already selected returns early, leaving mType and
                // both icons as they are.
                if (ivWpAli.isSelected()) return;
                mType = 1;
                ivWpWx.setSelected(false);
                ivWpAli.setSelected(true);
                break;
            case R.id.ll_wp_wx:
                if (ivWpWx.isSelected()) return;
                mType = 2;
                ivWpWx.setSelected(true);
                ivWpAli.setSelected(false);
                break;
        }
    }

    private void goToPay() {
        if (type == 0) {
            showToast("参数错误，请退出重试");
            return;
        }
        if (mParams == null) {
            showToast("参数错误，请退出重试");
            return;
        }
        // Stays disabled until onError or onEvent turns it back on, so repeated taps can't submit
        // the order twice while a request or payment is pending.
        btnWpConfirm.setEnabled(false);
        mParams.put("paytype", "wxpay");
        // The whole payload is serialized as JSON into the single data field.
        presenter.postData2("Pay/AddOrder", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(mParams))
                        .get(),
                WxPayVo.class);
    }

    private void liveGoToPay() {
        if (type == 0) {
            showToast("参数错误，请退出重试");
            return;
        }
        if (mParams == null) {
            showToast("参数错误，请退出重试");
            return;
        }
        btnWpConfirm.setEnabled(false);
        // Same request as goToPay except for the paytype value.
        mParams.put("paytype", "alipay");
        presenter.postData2("Pay/AddOrder", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(mParams))
                        .get(),
                WxPayVo.class);
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only AddOrder failures re-enable the button; errors from other URLs leave its state
        // alone.
        if (responseInfo.getUrl().contains("Pay/AddOrder")) {
            btnWpConfirm.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Re-enabled for every result, so the user can retry after a cancel or a failure.
        btnWpConfirm.setEnabled(true);
        // payResult 1 is success, 2 is failure and 3 is cancel; any other value only re-enables
        // the button.
        if (event.payResult == 1) {
            setResult(RESULT_OK);
            // Type 1 notifies listeners with WalletPayEvent and type 2 shows the success screen;
            // other types only return RESULT_OK. Every success path then finishes this screen.
            switch (type) {
                case 1:
                    EventBus.getDefault().post(new WalletPayEvent(1));
                    break;
                case 2:
                    startActivity(WalletPaySuccessActivity.getIntent(mActivity, 2));
                    break;
            }
            finish();
        } else if (event.payResult == 3) {
            showToast("支付取消");
        } else if (event.payResult == 2) {
            showToast("支付失败");
        }
    }
}
