/*
 * Runs the log-in screen: click() checks input and either opens another screen or sends a request
 * through presenter.postData, and every answer comes back to showContentView, which tells the
 * requests apart by URL. The WeChat sign-in spans three steps: a WeChat answer arrives as an
 * EventBus event, its code is exchanged for the WeChat user, and that user's unionid is checked
 * for a member. Screen state lives in a few fields: codeLogin picks the panel, agreementVo caches
 * the documents and checkType the entry to open, wxInfo carries the WeChat user between steps.
 * Every way out but one goes through leave(), which honours toMain.
 */
package com.ixmelin.bh.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.login.vo.WxInfoVo;
import com.ixmelin.bh.module.me.vo.AgreementVo;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.base.vo.MemberVo;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ApiConfig;
import com.ixmelin.wrapper.utils.RequestParams;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Log-in screen. Password mode logs in with phone and password (loginm/index); code mode hands
 * the phone on to PhoneLoginActivity, which sends the SMS code and logs in or registers. Links lead
 * to registration, password recovery and the agreement documents. 微信登录 asks WeChat for a sign-in
 * code: a WeChat account bound to a member logs it in, one bound to none binds the phone typed here
 * on PhoneLoginActivity.
 */
public class LoginActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_cipher)
    EditText et_cipher;
    @BindView(R.id.tv_phone_code)
    TextView tv_phone_code;
    @BindView(R.id.tv_find_cipher)
    TextView tv_find_cipher;
    @BindView(R.id.ll_pw_login)
    LinearLayout ll_pw_login;
    @BindView(R.id.ll_code_login)
    LinearLayout ll_code_login;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    /**
     * True when leaving this screen (logged in or not) returns to MainActivity, dropping the
     * screens above it, e.g. the settings of an account that was just closed.
     */
    private boolean toMain;
    /**
     * Which panel is showing; change it only through setCodeLogin so the flag, the panels and the
     * labels stay in step.
     */
    private boolean codeLogin;
    /**
     * Fetched on the first agreement tap and reused afterwards; null until a request returns
     * 10000.
     */
    private AgreementVo agreementVo;
    /** Agreement entry to open: 0 user agreement, 1 privacy policy. */
    private int checkType;
    /** The WeChat user of the sign-in under way. */
    private WxInfoVo wxInfo;

    /**
     * toMain travels as the to_main extra; initView reads it with a default of false.
     */
    public static Intent getIntent(Context context, boolean toMain) {
        return new Intent(context, LoginActivity.class).putExtra("to_main", toMain);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_login_page;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        toMain = intent.getBooleanExtra("to_main", false);
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the account field holds text.
                iv_delete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The screen always opens in password mode.
        setCodeLogin(false);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    private void setCodeLogin(boolean codeLogin) {
        this.codeLogin = codeLogin;
        ll_pw_login.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        ll_code_login.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the link's space, so the layout around it does not move
        // when the mode flips.
        tv_find_cipher.setVisibility(codeLogin ? View.INVISIBLE : View.VISIBLE);
        // The switch label names the mode a tap would switch to, while the button names the
        // current mode's action.
        tv_phone_code.setText(codeLogin ? "密码登录" : "验证码登录");
        btn_login.setText(codeLogin ? "获取验证码" : "登录");
    }

    @OnClick({R.id.tv_phone_code, R.id.tv_find_cipher, R.id.iv_delete, R.id.btn_login, R.id.iv_agree,
            R.id.tv_register, R.id.iv_cipher_visible, R.id.iv_back, R.id.iv_wx_login,
            R.id.tv_user_agreement, R.id.tv_privacy_policy})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                leave();
                break;
            case R.id.iv_delete:
                et_account.setText("");
                break;
            case R.id.iv_cipher_visible:
                view.setSelected(!view.isSelected());
                // The toggle's selected state picks one of two input types, so each tap flips the
                // password field between them.
                et_cipher.setInputType(view.isSelected() ? 0x91 : 0x81);
                break;
            case R.id.iv_agree:
                iv_agree.setSelected(!iv_agree.isSelected());
                break;
            case R.id.tv_phone_code:
                setCodeLogin(!codeLogin);
                break;
            case R.id.tv_find_cipher:
                startActivity(CipherFindActivity.getIntent(mActivity));
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.getIntent(mActivity));
                break;
            case R.id.iv_wx_login:
                // The agreement must be ticked before WeChat is asked; the answer comes back later
                // as a SendAuth.Resp event.
                if (!iv_agree.isSelected()) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // sendReq returning false means the request could not be handed to WeChat, so
                // nothing will come back and the user is told.
                if (!WXAPIFactory.createWXAPI(mActivity, AppConfig.WX_APP_ID).sendReq(req)) {
                    showToast("无法打开微信");
                }
                break;
            case R.id.tv_user_agreement:
                openDocument(0);
                break;
            case R.id.tv_privacy_policy:
                openDocument(1);
                break;
            case R.id.btn_login:
                // Checks run in order: empty phone, agreement ticked, then the mode's own rule;
                // the first failure shows a toast and stops.
                String phone = et_account.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!iv_agree.isSelected()) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                if (codeLogin) {
                    // Only code mode checks the length: 11 characters pass, so a 10-digit phone
                    // stops here, while password mode sends any non-empty phone.
                    if (phone.length() != 11) {
                        showToast("请输入11位数手机号码");
                        return;
                    }
                    startActivity(PhoneLoginActivity.getIntent(mActivity, phone));
                    return;
                }
                // The password is not trimmed, so spaces are part of it.
                String pwd = et_cipher.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                login(phone, pwd);
                break;
        }
    }

    private void login(String phone, String pwd) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("username", phone);
        map.put("password", pwd);
        // Credentials go as one JSON string in the data parameter; the answer arrives in
        // showContentView as a MemberVo.
        presenter.postData("loginm/index", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), MemberVo.class);
    }

    private void openDocument(int type) {
        // Stored before any request, so the answer opens the entry of the latest tap.
        checkType = type;
        if (agreementVo == null) {
            presenter.postData("document/agreement2", new RequestParams(mActivity).get(), AgreementVo.class);
        } else {
            showDocument();
        }
    }

    private void showDocument() {
        // Any gap means a toast: with a one-entry list and checkType 1, size 1 <= 1 fails, and an
        // entry with empty content fails too.
        if (agreementVo.list == null || agreementVo.list.size() <= checkType || TextUtils.isEmpty(agreementVo.list.get(checkType).doc_content)) {
            showToast("无法获取协议");
        } else {
            startActivity(WebViewActivity.getIntent(mActivity, agreementVo.list.get(checkType).doc_content, agreementVo.list.get(checkType).doc_title));
        }
    }

    @Override
    public void showContentView(String url, int code, BaseVo result) {
        // The branches are ordered: an unbound WeChat check must be caught before the last branch,
        // which would otherwise store its empty member as a log-in.
        if (url.contains("document/agreement2")) {
            // A failed fetch leaves agreementVo null, so the next tap asks again.
            if (code != 10000) {
                return;
            }
            agreementVo = (AgreementVo) result;
            showDocument();
        } else if (url.contains(ApiConfig.API_WX_LOGIN)) {
            // Kept for the bind step, where its unionid and its JSON go on to PhoneLoginActivity.
            wxInfo = (WxInfoVo) result;
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("unionid", wxInfo.unionid);
            presenter.postData(ApiConfig.API_WX_LOGIN_CHECK, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), MemberVo.class);
        } else if (url.contains(ApiConfig.API_WX_LOGIN_CHECK) && TextUtils.isEmpty(((MemberVo) result).key)) {
            // A WeChat account bound to no member: the phone typed here is bound to it by an SMS code.
            String phone = et_account.getText().toString().trim();
            // The phone comes from the account field as it is now; without 11 characters the
            // WeChat sign-in stops here and has to be started again.
            if (phone.length() != 11) {
                showToast("请输入要绑定的11位手机号码");
                return;
            }
            startActivity(PhoneLoginActivity.getIntent(mActivity, phone, wxInfo.unionid, JSON.toJSONString(wxInfo)));
        } else if (url.contains("loginm/index") || url.contains(ApiConfig.API_WX_LOGIN_CHECK)) {
            // As MainActivity does it: any answer with a member stores it; one that is not 10000
            // asks for a password to be set with the member's key.
            MemberVo vo = (MemberVo) result;
            // The member is stored and log-in enabled whatever the code, before the code chooses
            // the next screen.
            WrapperApplication.setMember(vo);
            PreferenceUtils.putPreference(mActivity, "login_enable", true);
            if (code == 10000) {
                showToast("登录成功");
                EventBus.getDefault().post(new LoginChanged(true));
                // If this screen's own LoginChanged handler already left during the synchronous
                // post, isFinishing() is true and MainActivity is not started twice.
                if (!isFinishing()) leave();
            } else {
                showToast("请先设置密码");
                // The member's key lets VerifyActivity set the password; this screen finishes
                // without leave(), so toMain is not honoured here.
                startActivity(VerifyActivity.getIntent(mActivity, vo.key));
                finish();
            }
        }
    }

    /**
     * WeChat's answer to 微信登录 (through WXEntryActivity): the server gets the WeChat user for its code.
     */
    @Subscribe
    public void onEvent(SendAuth.Resp resp) {
        // Any error code, including a user cancel, ends the flow with a toast.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            showToast("微信授权失败");
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The one-time code goes to the server as code; the WeChat user comes back in
        // showContentView.
        map.put("code", resp.code);
        presenter.postData(ApiConfig.API_WX_LOGIN, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), WxInfoVo.class);
    }

    /**
     * A log-in finished on another screen (SMS code, registration, password reset) closes this one.
     */
    @Subscribe
    public void onEvent(LoginChanged event) {
        if (event.login) {
            leave();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back goes through leave() too, so toMain also applies to the system back key.
        leave();
    }

    private void leave() {
        // MainActivity is started before finish(), so it is what shows once this screen closes.
        if (toMain) {
            startActivity(MainActivity.getIntent(mActivity));
        }
        finish();
    }
}
