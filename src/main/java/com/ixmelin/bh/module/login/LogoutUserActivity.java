/*
 * Deletes the logged-in member's account after confirming it with an SMS code. Tapping the
 * get-code view posts a captcha request for the member's mobile. A successful reply disables that
 * view and runs a 60-second countdown, and a failed one re-enables it. Submitting posts the typed
 * code with the mobile to the logout endpoint. On success it removes the saved member and
 * credentials, posts LoginChanged(false) on EventBus, and opens the login screen two seconds
 * later. Replies are told apart by a substring of the request url.
 */
package com.ixmelin.bh.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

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
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;

public class LogoutUserActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.tv_alu_account)
    TextView tvAluAccount;
    @BindView(R.id.tv_alu_get_code)
    TextView tvAluGetCode;
    @BindView(R.id.et_alu_code)
    EditText etAluCode;
    /**
     * Created on the first successful code request and reused afterwards; calling start again
     * restarts the full 60 seconds.
     */
    private CountDownTimer downTimer;

    public static Intent getIntent(Context context) {
        return new Intent(context, LogoutUserActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("注销账户");
        tvAluAccount.setText("您要注销的账户为" + WrapperApplication.getMember().member_mobile);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    public void showContentView(String url, int code, BaseVo result) {

        if (url.contains("logout/out_member")) {
            showToast("账户已注销成功");
            // Clears the saved preferences and the in-memory member before the logout event is
            // posted.
            PreferenceUtils.removePreference(mActivity, "Member");
            PreferenceUtils.removePreference(mActivity, "account");
            PreferenceUtils.removePreference(mActivity, "cipher");
            WrapperApplication.setMember(null);
            EventBus.getDefault().post(new LoginChanged(false));
            // postDelayed on the view runs this on the main thread after 2000 ms; LoginActivity
            // opens and this activity finishes.
            tvAluGetCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(LoginActivity.getIntent(mActivity, true));
                    finish();
                }
            },2000);
        } else if (url.contains("connect/get_sms_captcha2")) {
            // Stays disabled until onFinish, so no second request can be sent during the
            // countdown.
            tvAluGetCode.setEnabled(false);
            if (downTimer == null) {
                downTimer = new CountDownTimer(60*1000, 1000L) {
                    @Override
                    public void onTick(long l) {
                        // l is the remaining milliseconds; integer division shows whole seconds,
                        // e.g. 59400 / 1000 shows 59s.
                        tvAluGetCode.setText(l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // Restores the label, the enabled state and the color that was greyed when
                        // the view was tapped.
                        tvAluGetCode.setText("发送验证码");
                        tvAluGetCode.setEnabled(true);
                        tvAluGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.logout));
                    }
                };
            }
            downTimer.start();
        }

    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        // Only a failed captcha request re-enables the view; other errors are left to the base
        // onError.
        if (!TextUtils.isEmpty(info.url) && (info.url.contains("connect/get_sms_captcha2")))
        {
            tvAluGetCode.setEnabled(true);
            tvAluGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.logout));
        }
    }

    @OnClick({R.id.tv_alu_submit, R.id.tv_alu_get_code})
    public void onClickedView(View view) {
        // With no member in memory both taps are ignored, since each needs member_mobile.
        if (WrapperApplication.getMember() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_alu_submit:
                // Spaces are trimmed before the empty check, so a code of only spaces gets the
                // prompt.
                String code = etAluCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("username", WrapperApplication.getMember().member_mobile);
                params.put("auth_code", code);
                // The params map is serialized to one JSON string sent under the key data; the
                // reply is read as BaseVo.
                presenter.postData("logout/out_member", new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params)).get(), BaseVo.class);
                break;
            case R.id.tv_alu_get_code:
                // Grey while the request is pending; the logout color comes back in onFinish or
                // onError.
                tvAluGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorLivingGray));
                sendCode(WrapperApplication.getMember().member_mobile);
                break;
        }
    }

    private void sendCode(String phone) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("type", 2);
        presenter.postData("connect/get_sms_captcha2", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), BaseVo.class);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_logout_user;
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }


}
