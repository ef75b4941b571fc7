/*
 * Shows the signed-in member's mobile number in masked form and requests an SMS code as soon as
 * the screen loads. When the user taps the title's right-hand text with a six-digit code, it asks
 * the server to validate that code. After validation succeeds, it posts the parameter map passed
 * in by the caller to one of two endpoints: the account-update endpoint when type is 1, and the
 * integral-transfer endpoint for any other type. Every server reply arrives in showContentView,
 * which picks the next step by the method path. A countdown timer keeps the resend button disabled
 * for about a minute after each successful send.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.wallet.vo.IncreaseByTransferringVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class VerifyMobileActivity extends WrapperMvpActivity<MvpBasePresenter> {

    private String phone;
    @BindView(R.id.tv_vm_hint)
    TextView tvVmHint;
    @BindView(R.id.et_vm_code)
    EditText etVmCode;
    @BindView(R.id.btn_vm_send_note)
    TextView btnVmSendNote;
    private int type;
    private ArrayMap<String, Serializable> mParams;

    /**
     * The map is cast to Serializable so it can travel as an extra, and initView reads it back as
     * a HashMap.
     */
    public static Intent getIntent(Activity mActivity, int type, Map<String, Serializable> mMap) {
        return new Intent(mActivity, VerifyMobileActivity.class).putExtra("type", type)
                .putExtra("mParams", (Serializable) mMap);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("验证手机号");
        titleView.setRightText("完成");

        // The number comes from the global member record rather than from the intent, so the code
        // is always sent to the member's stored phone.
        phone = WrapperApplication.getMember().member_mobile;
        if (StringUtil.isEmpty(phone)) {
            showToast("系统异常，请退出重试");
            finish();
        } else {
            // Keeps the first three and the last four characters, so "13812345678" becomes
            // "138****5678"; substring(7, 11) needs a number of at least 11 characters.
            tvVmHint.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7, 11)));
        }

        // Defaults to 0, and every value other than 1 takes the transfer path in sendNote and
        // showContentView.
        type = intent.getIntExtra("type", 0);

        mParams = new ArrayMap<>();
        HashMap mSerializableExtra = (HashMap) intent.getSerializableExtra("mParams");
        // These caller-supplied parameters are later sent as the request body, unchanged, by
        // submitData or transferData.
        mParams.putAll(mSerializableExtra);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Opening the screen sends a code at once, without waiting for a tap.
        sendNote();
    }

    private void sendNote() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("expire", 10);
        map.put("phone", phone);
        // The SMS title depends on the flow: type 1 uses the personal-information label, and every
        // other type uses the transfer label.
        if (type == 1) {
            map.put("title", "个人信息");
        } else {
            map.put("title", "积分转增");
        }
        // The map is serialised to JSON and sent as the single "data" field; the reply comes back
        // through showContentView with this method path.
        presenter.postData2("SMS/SendSMSCode", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    private void verifyNote(String authCode) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("code", authCode);
        map.put("phone", phone);
        presenter.postData2("SMS/ValidateSMSCode", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    @Override
    public void showContentView(String method, int enmuType, BaseVo model) {
        if (method.contains("SMS/SendSMSCode")) {
            // downTimer is null after onDestroy, so a reply that arrives late does not touch the
            // button.
            if (downTimer != null) {
                btnVmSendNote.setEnabled(false);
                downTimer.start();
            }
        } else if (method.contains("SMS/ValidateSMSCode")) {
            // A successful validation immediately starts the real operation, so the code check and
            // the update happen in one tap.
            if (type == 1) {
                submitData();
            } else {
                transferData();
            }
        } else if (method.contains("Users/UpdateAccount")) {
            setResult(RESULT_OK);
            finish();
        } else if (method.contains("Account/SetUserIntegral")) {
            // The model has this type because transferData asked for
            // IncreaseByTransferringVo.class.
            IncreaseByTransferringVo vo = (IncreaseByTransferringVo) model;
            setResult(RESULT_OK);
            // RESULT_OK tells the caller the transfer went through, and the success screen then
            // opens with the order number.
            finish();
            startActivity(WalletPaySuccessActivity.getIntent(mActivity, vo.getOrderNo()));
        }
    }

    /**
     * Each tick shows millisUntilFinished / 1000 using integer division, so a first tick at about
     * 59500 ms shows "59s", and the count then falls by one each second.
     */
    CountDownTimer downTimer = new CountDownTimer(59500, 1000) {//总时长59.5秒，间隔1秒

        @Override
        public void onTick(long millisUntilFinished) {
            btnVmSendNote.setText(String.format("已发送(%ss)", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // The button is re-enabled only here, so no new code can be requested while the
            // countdown runs.
            btnVmSendNote.setText("重新获取");
            btnVmSendNote.setEnabled(true);
        }
    };

    @OnClick({R.id.btn_vm_send_note, R.id.title_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vm_send_note:
                // Clears the old entry so a stale code is not submitted against the new one.
                etVmCode.setText("");
                sendNote();
                break;
            case R.id.title_tv_right:
                String authCode = etVmCode.getText().toString().trim();
                if (StringUtil.isEmpty(authCode)) {
                    showToast("请输入验证码");
                    return;
                }

                // The length check runs on the trimmed text, so surrounding spaces do not count
                // toward the six digits.
                if (authCode.length() != 6) {
                    showToast("请输入六位数验证码");
                    return;
                }

                verifyNote(authCode);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to a destroyed view, and setting the field to null
        // makes showContentView skip the timer.
        downTimer.cancel();
        downTimer = null;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_verify_mobile;
    }

    private void submitData() {
        if (mParams == null || mParams.size() == 0) {
            showToast("参数错误,请退出重试");
            finish();
            return;
        }

        // The whole caller-supplied map becomes the JSON "data" field; no fields from this screen
        // are added.
        presenter.postData2("Users/UpdateAccount", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(mParams)).get(), BaseVo.class);
    }

    private void transferData() {
        if (mParams == null || mParams.size() == 0) {
            showToast("参数错误,请退出重试");
            finish();
            return;
        }

        presenter.postData2("Account/SetUserIntegral", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(mParams)).get(), IncreaseByTransferringVo.class);
    }

}
