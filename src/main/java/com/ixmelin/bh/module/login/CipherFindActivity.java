/*
 * Runs a two-step password recovery screen on one layout. First the user requests an SMS code
 * through acquireCode and submits phone plus code through checkCode; when the check response comes
 * back with status 10000, showContentView hides the code inputs, reveals the two password fields
 * and changes the button label from 下一步 to 确认并登录. That label is the step state: click reads it to
 * choose between validating the code and validating the new password. The second step sends the
 * saved phone and code with the new password, then stores the returned member, enables login,
 * posts LoginChanged and closes.
 */
package com.ixmelin.bh.module.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.base.vo.MemberVo;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CipherFindActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.tv_flow_one)
    TextView tvFlowOne;
    @BindView(R.id.tv_flow_two)
    TextView tvFlowTwo;
    @BindView(R.id.et_flow_phone)
    EditText etFlowPhone;
    @BindView(R.id.iv_flow_one)
    ImageView ivFlowOne;
    @BindView(R.id.tv_flow_send_code)
    TextView tvFlowSendCode;
    @BindView(R.id.et_flow_code)
    EditText etFlowCode;
    @BindView(R.id.et_flow_new_message)
    EditText etFlowNewMessage;
    @BindView(R.id.et_flow_again_message)
    EditText etFlowAgainMessage;
    @BindView(R.id.tv_flow_next)
    TextView tvFlowNext;
    @BindView(R.id.ll_flow_phone_code)
    LinearLayout llFlowPhoneCode;
    /**
     * Saved by checkCode and reused by resetPwd, so the reset sends exactly the phone and code
     * that were checked, even if the phone field is edited afterwards.
     */
    private String phone;
    private String smsCode;

    /**
     * Builds a plain launch Intent; unlike CipherResetActivity, this screen takes no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, CipherFindActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("找回密码");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    /**
     * Dispatches on which request path url contains; the three branches match the three requests
     * this activity posts.
     */
    @Override
    public void showContentView(String url, int status, BaseVo data) {
        if (url.contains("connect/get_sms_captcha2")) {
            // Starts the countdown at 59: the handler shows 已发送(59s), then posts 58, 57 and so on
            // one second apart until 0 restores 获取验证码, keeping the button disabled for about 59
            // seconds. This branch does not look at status.
            handler.sendEmptyMessage(59);
            showToast("验证码已发送");
        } else if (url.contains("connect/check_sms_captcha") && status == 10000) {
            // Only an accepted code goes on. This guard stops a repeated check response from
            // reapplying the step switch after the label has already changed.
            if ("下一步".equals(tvFlowNext.getText().toString())) {
                // From here the button label marks step two, which click uses to switch to
                // password validation.
                tvFlowNext.setText("确认并登录");
                llFlowPhoneCode.setVisibility(View.GONE);
                etFlowCode.setVisibility(View.GONE);
                etFlowNewMessage.setVisibility(View.VISIBLE);
                etFlowAgainMessage.setVisibility(View.VISIBLE);
                tvFlowOne.setVisibility(View.GONE);
                ivFlowOne.setVisibility(View.VISIBLE);
                tvFlowTwo.setEnabled(true);
            }
        } else if (url.contains("connect/find_password")) {
            // The cast matches resetPwd, which requests this path with MemberVo.class.
            MemberVo memberVo = (MemberVo) data;

            // Stores the returned member and sets login_enable before LoginChanged(true) tells
            // subscribers that the user is signed in.
            WrapperApplication.setMember(memberVo);
            PreferenceUtils.putPreference(mActivity, "login_enable", true);

            showToast("密码重置成功", R.drawable.ic_complete);
            EventBus.getDefault().post(new LoginChanged(true));
            finish();
        }
    }


    @Override
    public int getViewLayout() {
        return R.layout.activity_cipher_find;
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks before super.onDestroy, so no delayed message updates the
        // views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Counts down the resend button once per second, msg.what holding the remaining seconds
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Each tick shows the remaining seconds taken from msg.what and schedules the next tick
        // with one less; at zero or below it re-enables the button and clears the queue.
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what <= 0) {
                tvFlowSendCode.setText("获取验证码");
                tvFlowSendCode.setEnabled(true);
                handler.removeCallbacksAndMessages(null);
            } else {
                tvFlowSendCode.setText(String.format("已发送(%ds)", msg.what));
                tvFlowSendCode.setEnabled(false);
                // Decrements msg.what and posts the new value, so a message with what 3 leads to
                // one with 2 a second later.
                handler.sendEmptyMessageDelayed(--msg.what, 1000);
            }
        }
    };

    // Toggles between visible and hidden password input
    public void setCipherVisible(View view, EditText etCipher) {
        // The selected state flips on each call and picks one of the two input types, so two taps
        // return the field to its starting type.
        boolean isSelected = !view.isSelected();
        view.setSelected(isSelected);
        etCipher.setInputType(isSelected ? 0x91 : 0x81);
    }

    @OnClick({R.id.tv_flow_send_code, R.id.tv_flow_next})
    void click(View view) {
        // Read before the switch because both buttons validate the phone.
        String telPhone = etFlowPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_flow_send_code:
                if (TextUtils.isEmpty(telPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Only emptiness and an exact length of 11 characters are tested; the characters
                // themselves are not checked here.
                if (telPhone.length() != 11) {
                    showToast("请输入11位数手机号");
                    return;
                }
                acquireCode(telPhone);
                break;
            case R.id.tv_flow_next:
                // The label decides the step: 下一步 submits the code, and any other text submits the
                // new password.
                if ("下一步".equals(tvFlowNext.getText().toString())) {
                    if (TextUtils.isEmpty(telPhone)) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (telPhone.length() != 11) {
                        showToast("请输入11位数手机号");
                        return;
                    }
                    String code = etFlowCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    checkCode(telPhone, code);
                } else {
                    String message = etFlowNewMessage.getText().toString();
                    if (TextUtils.isEmpty(message)) {
                        showToast("请输入密码");
                        return;
                    } else if (message.length() < 6 || message.length() > 12 || !StringUtil.isNumberOrLetter(message)) {
                        showToast("密码设置需为6-12位数字或字母");
                        return;
                    } else if (!message.equals(etFlowAgainMessage.getText().toString())) {
                        showToast("两次密码输入不一致");
                        return;
                    }
                    // Reached only when the two entries match exactly, case included.
                    resetPwd(message);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(LoginChanged event) {
        // Closes this screen whenever a LoginChanged event reports a login.
        if (event.login) {
            finish();
        }
    }

    /**
     * Shows view only while etCipher has text, rechecking on every change through onTextChanged.
     */
    private void setDeleteVisible(final View view, EditText etCipher) {
        etCipher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    /**
     * Uses the phone and smsCode saved by checkCode, so it depends on a code check having run
     * first; the map is serialized to JSON and sent as the single data parameter.
     */
    private void resetPwd(String pwd) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("captcha", smsCode);
        map.put("password", pwd);
        presenter.postData("connect/find_password",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
                MemberVo.class);
    }

    private void checkCode(String telPhone, String code) {
        this.phone = telPhone;
        this.smsCode = code;

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phone", telPhone);
        map.put("captcha", code);
        // Type 3 is also sent by acquireCode, so the code request and the code check carry the
        // same value.
        map.put("type", 3);

        presenter.postData("connect/check_sms_captcha",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
                BaseVo.class);
    }

    private void acquireCode(String telPhone) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phone", telPhone);
        map.put("type", 3);

        presenter.postData("connect/get_sms_captcha2",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
                BaseVo.class);
    }
}
