/*
 * Verifies the user by SMS code in one of two modes chosen by the is_unbind extra. In unbind mode
 * it asks the server to send a code and then submits it, opening ResetPhoneActivity on success.
 * Otherwise it sends a code to the given phone and checks it, opening ModifyPwdActivity and
 * returning RESULT_OK. A code is requested as soon as the screen loads and again from the send
 * button. Each confirmed send starts a 59-second countdown run by the Handler, which onDestroy
 * stops.
 */
package com.ixmelin.bh.module.me.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.me.vo.BindMobileVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

public class UnbindPhoneActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_send_code)
    Button btn_send_code;

    private String phone;
    private boolean isUnbind;

    public static Intent getIntent(Context context, String phone, boolean isUnbind) {
        return new Intent(context, UnbindPhoneActivity.class)
                .putExtra("phone", phone)
                .putExtra("is_unbind", isUnbind);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_unbind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView headerTitleBar, Intent intent) {
        phone = intent.getStringExtra("phone");
        isUnbind = intent.getBooleanExtra("is_unbind", false);

        // The right title text acts as the submit button; it rejects an empty code with a toast
        // and otherwise submits it to the endpoint that matches the mode.
        headerTitleBar.setCenterText(isUnbind ? "修改手机验证" : "短信验证码验证")
                .setRightText("下一步");
        headerTitleBar.setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入动态验证码");
                } else {
                    if (isUnbind) {
                        unBind(code);
                    } else {
                        checkCode(phone, code);
                    }
                }
            }
        });
    }


    /**
     * Created on the thread that builds the activity, so its messages run on the main thread and
     * may touch the button; the remaining seconds travel in msg.what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Zero or below ends the countdown: the button is re-enabled and any stray pending
            // messages are dropped.
            if (msg.what <= 0) {
                btn_send_code.setEnabled(true);
                btn_send_code.setText("重新获取");

                UnbindPhoneActivity.this.handler.removeCallbacksAndMessages(null);
            } else {
                btn_send_code.setText(String.format("已发送(%ds)", msg.what));
                btn_send_code.setEnabled(false);

                // Pre-decrement sends the next lower value: 59 shows 59s and schedules 58 a second
                // later, and so on until 0 re-enables the button about 59 seconds after the start.
                UnbindPhoneActivity.this.handler.sendEmptyMessageDelayed(--msg.what, 1000);
            }
        }
    };

    @Override
    public void showContentView(String url, int tag, BaseVo baseVo) {
        if (url.contains("member_account/modify_mobile_step2")) {
            // The modify_mobile branches and the captcha check act only on tag 10000; the captcha
            // send branch below acts on any response that reaches it.
            if (tag == 10000) {
                handler.sendEmptyMessage(59);
                // The masked number keeps the first three characters and everything from index 7,
                // so 12345678901 shows as 123****8901; this needs a non-null phone of at least 7
                // characters.
                tv_send.setText(String.format("已发送验证码至您当前使用的手机号码%s", phone.substring(0, 3) + "****" + phone.substring(7)));
            }
        } else if (url.contains("member_account/modify_mobile_step3")) {
            if (tag == 10000) {
                startActivity(ResetPhoneActivity.getIntent(mActivity));
                finish();
            }
        } else if (url.contains("connect/get_sms_captcha2")) {
            handler.sendEmptyMessage(59);
            tv_send.setText(String.format("已发送验证码至您当前使用的手机号码%s", phone.substring(0, 3) + "****" + phone.substring(7)));
        } else if (url.contains("connect/check_sms_captcha")) {
            if (tag == 10000) {
                startActivity(ModifyPwdActivity.getIntent(mActivity));
                // RESULT_OK tells the calling activity the check passed before this screen
                // finishes.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @OnClick(R.id.btn_send_code)
    public void click(View v) {
        if (v.getId() == R.id.btn_send_code) {
            if (isUnbind) {
                sendCode();
            } else {
                sendCode(phone);
            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // A code is requested once automatically, so the countdown starts without the user
        // pressing send.
        if (isUnbind) {
            sendCode();
        } else {
            sendCode(phone);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping pending countdown messages keeps them from updating the button after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void sendCode() {
        // No phone or other fields are passed here, unlike sendCode(String).
        presenter.postData("member_account/modify_mobile_step2", new RequestParams(mActivity).get(), BindMobileVo.class);
    }

    private void unBind(String code) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("auth_code", code);
        presenter.postData("member_account/modify_mobile_step3", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    private void sendCode(String phone) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phone", phone);
        // checkCode sends the same type value 3 together with the phone and the entered code.
        map.put("type", 3);
        presenter.postData("connect/get_sms_captcha2", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    private void checkCode(String phone, String code) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("captcha", code);
        map.put("type", 3);
        presenter.postData("connect/check_sms_captcha", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }
}
