/*
 * Collects a new password twice and submits it together with the phone and SMS code passed in
 * through the Intent that getIntent builds. It reuses a verification layout, rewriting that
 * layout's title, button text, content and hint in initView. Clear icons show only while their
 * field has text, eye icons toggle each field's visibility, and the login button validates both
 * fields before calling resetPwd. A find_password response stores the returned member, sets the
 * login_enable preference, posts LoginChanged(true) and closes the screen.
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

public class CipherResetActivity extends WrapperSwipeActivity<MvpBasePresenter> {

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
     * Filled in initView from the extras named phone and code, matching the keys that getIntent
     * writes.
     */
    private String phone, smsCode;

    public static Intent getIntent(Context context, String phone, String code) {
        return new Intent(context, CipherResetActivity.class)
                .putExtra("phone", phone)
                .putExtra("code", code);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        phone = intent.getStringExtra("phone");
        smsCode = intent.getStringExtra("code");

        // The shared layout's texts are overwritten here so that it reads as the password reset
        // step.
        tv_title.setText("找回密码");
        btn_login.setText("确认并登录");
        tv_content.setText("设置新密码。");
        et_cipher_more.setHint("请再次输入您新的登录密码");
        // Each clear icon is tied to its own field: iv_delete to the first password field,
        // iv_code_delete to the confirmation field.
        setDeleteVisible(iv_delete, et_cipher);
        setDeleteVisible(iv_code_delete, et_cipher_more);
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

    // Toggles between visible and hidden password input
    public void setCipherVisible(View view, EditText etCipher) {
        boolean isSelected = !view.isSelected();
        view.setSelected(isSelected);
        etCipher.setInputType(isSelected ? 0x91 : 0x81);
    }

    /**
     * One switch handles back, both eye toggles, both clear icons and submit.
     */
    @OnClick({R.id.iv_back, R.id.btn_login, R.id.iv_cipher_visible, R.id.iv_cipher_visible_more,
            R.id.iv_code_delete, R.id.iv_delete})
    void click(View view) {
        String pwd;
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
            // Clearing the text also hides this icon, through the watcher added in
            // setDeleteVisible.
            case R.id.iv_delete:
                et_cipher.setText("");
                break;
            case R.id.iv_code_delete:
                et_cipher_more.setText("");
                break;
            case R.id.btn_login:
                pwd = et_cipher.getText().toString();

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

                // Runs only after the confirmation field matches the password exactly.
                resetPwd(pwd);
                break;
        }
    }

    @Override
    public void showContentView(String url, int status, BaseVo data) {
        // Only the reset response is handled; the cast matches resetPwd, which requests this path
        // with MemberVo.class.
        if (url.contains("connect/find_password") ) {
            MemberVo memberVo = (MemberVo) data;

            WrapperApplication.setMember(memberVo);
            PreferenceUtils.putPreference(mActivity, "login_enable", true);

            showToast("密码重置成功", R.drawable.ic_complete);
            EventBus.getDefault().post(new LoginChanged(true));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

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

    /**
     * Sends phone and smsCode exactly as the Intent supplied them; this screen does not verify the
     * code again before the reset request.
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
}
