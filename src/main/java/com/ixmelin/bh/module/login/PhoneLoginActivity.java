/*
 * Verifies a phone number with a six-digit SMS code, either to log in or to bind the number using
 * the unionid and weixinInfo extras. Bind mode is used when both extras are non-empty, and login
 * mode otherwise. Each mode requests a code with its own type value on load and on resend. Typing
 * the sixth digit submits the code: login mode posts it straight to loginAndRegister, and bind
 * mode checks it first and posts the binding only after the check succeeds. After each code is
 * sent, a Handler counts the resend view down from 59 seconds.
 */
package com.ixmelin.bh.module.login;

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
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.base.vo.MemberVo;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.ixmelin.wrapper.utils.UIUtils;
import com.ixmelin.wrapper.widget.CustomLinearLayout;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    /**
     * Both must be non-empty to select bind mode; if either is missing or empty, the screen runs
     * in login mode.
     */
    private String unionid;
    private String weixinInfo;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code1)
    TextView tv_code1;
    @BindView(R.id.tv_code2)
    TextView tv_code2;
    @BindView(R.id.tv_code3)
    TextView tv_code3;
    @BindView(R.id.tv_code4)
    TextView tv_code4;
    @BindView(R.id.tv_code5)
    TextView tv_code5;
    @BindView(R.id.tv_code6)
    TextView tv_code6;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.ll_code)
    CustomLinearLayout ll_code;
    private String phone;

    /**
     * Leaves unionid and weixinInfo unset, which selects login mode.
     */
    public static Intent getIntent(Context context, String phone) {
        return new Intent(context, PhoneLoginActivity.class).putExtra("phone", phone);
    }

    public static Intent getIntent(Context context, String phone, String unionid, String weixinInfo) {
        return new Intent(context, PhoneLoginActivity.class)
                .putExtra("phone", phone)
                .putExtra("unionid", unionid)
                .putExtra("weixinInfo", weixinInfo);
    }

    //对输入框字符监听,使其与验证码对应
    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("验证码登录");
        phone = intent.getStringExtra("phone");
        unionid = intent.getStringExtra("unionid");
        weixinInfo = intent.getStringExtra("weixinInfo");
        ll_code.setmIsIntercept(true);
        tvSendPhone.setText(String.format("输入 %s 收到的验证码", phone));
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Each length writes only the newest character into its box and blanks the next
                // box, so deletion also works: going from 123 to 12 hits case 2, which rewrites
                // box 2 with 2 and clears box 3. Lengths above six match no case and change
                // nothing.
                switch (s.length()) {
                    case 0:
                        tv_code1.setText("");
                        break;
                    case 1:
                        tv_code1.setText(s.toString());
                        tv_code2.setText("");
                        break;
                    case 2:
                        tv_code2.setText(s.toString().substring(1));
                        tv_code3.setText("");
                        break;
                    case 3:
                        tv_code3.setText(s.toString().substring(2));
                        tv_code4.setText("");
                        break;
                    case 4:
                        tv_code4.setText(s.toString().substring(3));
                        tv_code5.setText("");
                        break;
                    case 5:
                        tv_code5.setText(s.toString().substring(4));
                        tv_code6.setText("");
                        break;
                    case 6:
                        tv_code6.setText(s.toString().substring(5));
                        // Submission happens here with no button, and it runs again each time the
                        // text returns to six characters.
                        UIUtils.hideKeyboard(et_code);
                        //登录
                        if (TextUtils.isEmpty(unionid) || TextUtils.isEmpty(weixinInfo)) {
                            loginAndRegister(phone, s.toString());
                        } else {//绑定手机号
                            checkCode(phone, s.toString());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // A code request goes out as the screen loads, with type 2 in login mode and type 4 in
        // bind mode.
        if (TextUtils.isEmpty(unionid) || TextUtils.isEmpty(weixinInfo)) {
            sendCode(phone);
        } else {
            acquireCode(phone);
        }
    }

    @Override
    public void showContentView(String url, int code, BaseVo result) {

        if (url.contains("loginm/loginAndRegister") || url.contains("connect/binding_mobile_member2")) {
            // Login and bind replies are both cast to MemberVo and stored as the current member;
            // only code 10000 posts LoginChanged(true), and any other code opens VerifyActivity
            // with the member key instead.
            if (code == 10000) {
                MemberVo memberVo = (MemberVo) result;
                WrapperApplication.setMember(memberVo);
                PreferenceUtils.putPreference(mActivity, "login_enable", true);
                showToast("登录成功");
                EventBus.getDefault().post(new LoginChanged(true));
            } else {
                MemberVo memberVo = (MemberVo) result;
                WrapperApplication.setMember(memberVo);
                PreferenceUtils.putPreference(mActivity, "login_enable", true);
                showToast("请先设置密码");
                startActivity(VerifyActivity.getIntent(mActivity, memberVo.key));
            }
            // The screen closes after either outcome.
            finish();
        } else if (url.contains("connect/get_sms_captcha2") || url.contains("connect/get_sms_captcha2")) {
            // Starts the countdown at 59 remaining seconds; the resend view stays disabled until
            // the Handler reaches 0.
            handler.sendEmptyMessage(59);
            showToast("验证码已发送");
        } else {
            if (url.contains("connect/check_sms_captcha")) {
                // A successful code check is the first step of bind mode; the binding request
                // follows using the same code.
                bindPhone();
            }
        }

    }

    @OnClick({R.id.tv_send_code, R.id.ll_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(unionid) || TextUtils.isEmpty(weixinInfo)) {
                    sendCode(phone);
                } else {
                    acquireCode(phone);
                }
                break;
            case R.id.ll_code:
                // Raises the keyboard on et_code, whose text the watcher copies into the six
                // boxes.
                UIUtils.showKeyboard(et_code);
                break;
        }
    }

    private void sendCode(String phone) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("type", 2);
        presenter.postData("connect/get_sms_captcha2", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), BaseVo.class);
    }

    /**
     * Login mode only; the reply type is MemberVo so showContentView can cast the result.
     */
    private void loginAndRegister(String phone, String code) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("username", phone);
        params.put("auth_code", code);
        presenter.postData("loginm/loginAndRegister", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), MemberVo.class);
    }

    /**
     * Same request as sendCode but with type 4, used in bind mode.
     */
    private void acquireCode(String phone) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("type", 4);
        presenter.postData("connect/get_sms_captcha2", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), BaseVo.class);
    }

    private void checkCode(String phone, String captcha) {
        this.phone = phone;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        params.put("type", 4);
        // Only checks the code; its BaseVo reply makes showContentView call bindPhone.
        presenter.postData("connect/check_sms_captcha", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), BaseVo.class);
    }

    /**
     * Reads the code back from et_code rather than taking a parameter, so the field must still
     * hold the checked digits when the check reply arrives.
     */
    private void bindPhone() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("mobile", phone);
        params.put("captcha", et_code.getText().toString());
        params.put("unionid", unionid);
        params.put("weixin_info", weixinInfo);
        presenter.postData("connect/binding_mobile_member2", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), MemberVo.class);
    }

    // Resend countdown: msg.what holds the remaining seconds
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // At zero the view is re-enabled and any still-queued countdown messages are dropped.
            if (msg.what <= 0) {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新发送验证码");
                handler.removeCallbacksAndMessages(null);
                return;
            } else {
                tvSendCode.setText(String.format("已发送(%ds)", msg.what));
                tvSendCode.setEnabled(false);
                Message message = msg;
                // Decrements what on the message being handled and queues a new empty message with
                // that value one second later; for example, 59 shows 59 seconds and schedules 58.
                handler.sendEmptyMessageDelayed(--message.what, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing pending messages stops the countdown from updating tvSendCode after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_phone_login;
    }


}
