/*
 * Rebinds the account to a new mobile number in two server steps. The user first enters the number
 * and the picture code drawn on the device. Once the codes match, sendCode posts step one and
 * remembers the number in mMobile, and the reply starts a countdown on the send button through the
 * handler. The title bar's right button then posts step two with the SMS code and mMobile, and
 * that reply posts a MobileChangeEvent with the new number. Any finish() call made before step two
 * succeeds goes through backDialog instead, and its confirm posts a failed MobileChangeEvent.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.MobileChangeEvent;
import com.ixmelin.bh.module.me.vo.BindMobileVo;
import com.ixmelin.bh.utils.IdentifyingCode;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class ResetPhoneActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_local_code)
    EditText et_local_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.btn_send_code)
    Button btn_send_code;

    /**
     * Text of the picture code shown in iv_code; getLocalCode replaces it together with the image,
     * so the check in click compares against what the user sees.
     */
    private String code;
    /**
     * Number sent in step one. Step two reuses it instead of rereading et_mobile, so editing the
     * field after sending does not change what gets bound.
     */
    private String mMobile;

    /**
     * Set only when step two succeeds; it lets finish() close without showing the confirmation
     * dialog.
     */
    private boolean resetFinish = false;
    private AlertTipsDialog backDialog;

    public static Intent getIntent(Context mContext) {
        return new Intent(mContext, ResetPhoneActivity.class);
    }

    /**
     * Tapping the picture draws a new code. The send button checks, in order, that the number is
     * non-empty, is exactly 11 characters long, that a picture code was typed, and that it equals
     * code exactly. The first failure shows a toast and returns, so no request is sent.
     */
    @OnClick({R.id.iv_code, R.id.btn_send_code})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                getLocalCode();
                break;

            case R.id.btn_send_code:
                String mobile = et_mobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mobile.length() != 11) {
                    showToast("请输入11位数号码");
                    return;
                }
                if (TextUtils.isEmpty(et_local_code.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (!code.equals(et_local_code.getText().toString())) {
                    showToast("验证码输入错误");
                    return;
                }
                sendCode(mobile);
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_reset_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("修改手机验证").setRightText("保存");

        // Save needs a non-empty SMS code and then posts step two. The local variable code here
        // shadows the picture-code field.
        titleView.setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入动态码");
                    return;
                }
                bindMobile(code);
            }
        });
        getLocalCode();

        // Confirm posts MobileChangeEvent(false, "") and calls finish() while the dialog is still
        // showing, which is what lets the overridden finish() reach super.finish().
        backDialog = new AlertTipsDialog(mActivity).setContent("尚未绑定新手机，是否退出？")
                .showImage().setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        EventBus.getDefault().post(new MobileChangeEvent(false,""));
                        finish();
                    }
                });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int method, BaseVo result) {
        // Replies are matched by a substring of the request path. Step one only starts the
        // countdown when method is 10000, and its parsed BindMobileVo is not used. Step two sets
        // resetFinish before finish() so the activity closes directly, and it reports the
        // member_mobile the server returned.
        if (url.contains("member_account/bind_mobile_step1")) {
            switch (method) {
                case 10000:
                    BindMobileVo bindMobileVo = (BindMobileVo) result;
                    // 59 starts the countdown: the handler shows 59s, then 58s one second later,
                    // and so on until it handles 0.
                    handler.sendEmptyMessage(59);
                    break;
            }
        } else if (url.contains("member_account/bind_mobile_step2")) {
            resetFinish = true;
            BindMobileVo vo = (BindMobileVo) result;
            EventBus.getDefault().post(new MobileChangeEvent(true,vo.member_mobile));
            finish();
        }
    }

    private void setBackResult() {
        setResult(RESULT_OK, new Intent().putExtra("mobile", et_mobile.getText().toString()));
        finish();
    }


    // Counts the resend button down once per second
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked run: what 1 sets the label to 1s and schedules 0 a second later; 0 re-enables
            // the button, restores its label and clears any queued messages.
            if (msg.what <= 0) {
                btn_send_code.setEnabled(true);
                btn_send_code.setText("重新获取");
                handler.removeCallbacksAndMessages(null);
                return;
            }
            btn_send_code.setText(String.format("已发送(%ds)", msg.what));
            btn_send_code.setEnabled(false);
            // Pre-decrement, so the next message carries one less than the value just shown.
            handler.sendEmptyMessageDelayed(--msg.what, 1000);
        }
    };

    // Asks for confirmation before leaving unless the new number has been bound
    @Override
    public void finish() {
        // Closes when the dialog is already up, because its confirm calls finish, or after step
        // two has succeeded; otherwise the call only shows the dialog.
        if (backDialog.isShowing() || resetFinish) {
            super.finish();
        } else {
            backDialog.show();
        }
    }

    /**
     * Runs at start and on each image tap. Both the bitmap and the stored text come from the
     * shared IdentifyingCode instance.
     */
    private void getLocalCode() {
        iv_code.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
        code = IdentifyingCode.getInstance().getCode();
    }

    /**
     * Step two sends the SMS code as auth_code and the stored mMobile as new_phone, serialized
     * with fastjson into a single data parameter.
     */
    private void bindMobile(String code) {
        Map<String, String> post = new ArrayMap<>();
        post.put("auth_code", code);
        post.put("new_phone", mMobile);

        presenter.postData("member_account/bind_mobile_step2", new RequestParams(mActivity).put("data", JSON.toJSONString(post)).get(), BindMobileVo.class);
    }


    /**
     * Step one stores the number first so step two can reuse it, then posts it as new_phone inside
     * the JSON data parameter.
     */
    private void sendCode(String mobile) {
        mMobile = mobile;
        Map<String, String> post = new ArrayMap<>();
        post.put("new_phone", mobile);

        presenter.postData("member_account/bind_mobile_step1", new RequestParams(mActivity).put("data", JSON.toJSONString(post)).get(), BindMobileVo.class);
    }
}
