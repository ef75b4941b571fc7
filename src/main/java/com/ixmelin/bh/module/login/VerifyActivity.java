/*
 * Validates a new password typed twice and sends it one of two ways, chosen by whether a member
 * key came in the intent. The request goes out through presenter.postData and its answer returns
 * to showContentView, which, on 10000 for either URL, enables log-in, posts LoginChanged(true) for
 * the screens waiting on it and closes. The two text fields each drive their own clear icon, and
 * both visibility toggles share one helper.
 */
package com.ixmelin.bh.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Sets the log-in password. With a member key (a code log-in of an account without a password) it
 * sets that member's password; with a phone and a checked SMS code it registers the account.
 */
public class VerifyActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_code_delete)
    ImageView iv_code_delete;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.et_cipher)
    EditText et_cipher;
    @BindView(R.id.et_cipher_more)
    EditText et_cipher_more;

    /**
     * Filled from the intent: set-password mode brings only key, register mode only phone and the
     * SMS code, so the other fields stay null.
     */
    private String key, phone, smsCode;

    public static Intent getIntent(Context context, String key) {
        return new Intent(context, VerifyActivity.class).putExtra("key", key);
    }

    public static Intent getIntent(Context context, String phone, String smsCode) {
        return new Intent(context, VerifyActivity.class)
                .putExtra("phone", phone)
                .putExtra("code", smsCode);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        key = intent.getStringExtra("key");
        phone = intent.getStringExtra("phone");
        smsCode = intent.getStringExtra("code");

        // The mode is fixed for the screen's life: the title and button text are chosen once here.
        tv_title.setText(isRegister() ? "注册" : "设置密码");
        btn_login.setText(isRegister() ? "注册并登录" : "确认");
        tv_content.setText("设置登录密码，6-12位数字或字母。");
        et_cipher.setHint("请输入登录密码");
        et_cipher_more.setHint("请再次输入登录密码");
        setDeleteVisible(iv_delete, et_cipher);
        setDeleteVisible(iv_code_delete, et_cipher_more);
    }

    /**
     * A missing or empty key means register mode; the phone-and-code intent carries no key, so
     * getStringExtra returns null.
     */
    private boolean isRegister() {
        return TextUtils.isEmpty(key);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_verify;
    }

    private void setCipherVisible(View view, EditText etCipher) {
        view.setSelected(!view.isSelected());
        // Each toggle keeps its own selected state, so the two fields flip between the two input
        // types independently.
        etCipher.setInputType(view.isSelected() ? 0x91 : 0x81);
    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.iv_cipher_visible, R.id.iv_cipher_visible_more,
            R.id.iv_code_delete, R.id.iv_delete})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cipher_visible:
                setCipherVisible(view, et_cipher);
                break;
            case R.id.iv_cipher_visible_more:
                setCipherVisible(view, et_cipher_more);
                break;
            case R.id.iv_delete:
                // Clearing the text also hides this icon through the field's watcher.
                et_cipher.setText("");
                break;
            case R.id.iv_code_delete:
                et_cipher_more.setText("");
                break;
            case R.id.btn_login:
                // Not trimmed, so spaces count toward the length.
                String pwd = et_cipher.getText().toString();
                // Checks run in order: not empty, then 6 to 12 characters that
                // StringUtil.isNumberOrLetter accepts, then equal to the second field; 'abc12' has
                // 5 characters and stops at the second check, and a mismatch is only reported for
                // a password that already passed both.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                } else if (pwd.length() < 6 || pwd.length() > 12 || !StringUtil.isNumberOrLetter(pwd)) {
                    showToast("密码设置需为6-12位数字或字母");
                    return;
                } else if (!pwd.equals(et_cipher_more.getText().toString())) {
                    showToast("两次密码输入不一致");
                    return;
                }
                setPwd(pwd);
                break;
        }
    }

    private void setPwd(String pwd) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Register sends phone, captcha and password and expects a MemberVo; set-password sends
        // only new_passwd, with the key as its own parameter outside the JSON.
        if (isRegister()) {
            map.put("phone", phone);
            map.put("captcha", smsCode);
            map.put("password", pwd);
            presenter.postData("connect/sms_register",
                    new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), MemberVo.class);
        } else {
            map.put("new_passwd", pwd);
            presenter.postData("logout/update_passwd",
                    new RequestParams(mActivity).put("key", key).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
        }
    }

    @Override
    public void showContentView(String url, int code, BaseVo data) {
        // Any other code returns here, leaving the screen open for another try.
        if (code != 10000) {
            return;
        }
        if (url.contains("connect/sms_register")) {
            // A new account: its member is stored like a log-in.
            WrapperApplication.setMember((MemberVo) data);
            showToast("注册成功");
        } else if (url.contains("logout/update_passwd")) {
            // The member of this key was stored by the code log-in that opened this screen.
            showToast("密码设置成功");
        } else {
            // An answer for any other URL changes nothing.
            return;
        }
        // Shared by both modes: log-in is enabled and LoginChanged(true) lets a waiting
        // LoginActivity close before this screen finishes.
        PreferenceUtils.putPreference(mActivity, "login_enable", true);
        EventBus.getDefault().post(new LoginChanged(true));
        finish();
    }

    private void setDeleteVisible(final View view, EditText etCipher) {
        // Visibility follows the text on every change; the icon's starting state comes from the
        // layout.
        etCipher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                view.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
