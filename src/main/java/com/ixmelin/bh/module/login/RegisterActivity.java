/*
 * Runs the first step of phone registration: request an SMS code for an 11-character phone number,
 * enter it with an optional inviter phone, then continue once the server accepts the code. click
 * validates the input and calls acquireCode or checkCode, which post JSON through the presenter.
 * The replies come back through showContentView, which tells the two requests apart by URL. A
 * successful send starts a Handler countdown on the get-code button. The screen finishes itself
 * when a LoginChanged event reports a login.
 */
package com.ixmelin.bh.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends WrapperSwipeActivity<MvpBasePresenter> {
	@BindView(R.id.et_mobile)
	EditText et_mobile;
	@BindView(R.id.et_verify_code)
	EditText et_verify_code;
	@BindView(R.id.tv_get_code)
	Button tv_get_code;
	@BindView(R.id.iv_delete)
	ImageView iv_delete;
	@BindView(R.id.iv_code_delete)
	ImageView iv_code_delete;
	@BindView(R.id.et_phone)
	EditText etPhone;

	/**
	 * Both are null until the first checkCode call.
	 */
	private String phone;
	private String smsCode;

	/**
	 * msg.what holds the seconds left. Each message shows that count and posts itself again one
	 * second later with the count minus one. Starting from sendEmptyMessage(59), the button shows
	 * 59 down to 1 over about 59 seconds. The message carrying 0 then restores the retry label and
	 * enables the button.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what <= 0) {
				tv_get_code.setText("重新获取");
				tv_get_code.setEnabled(true);
				// Drops any other pending countdown messages so that the loop stops here.
				handler.removeCallbacksAndMessages(null);
			} else {
				tv_get_code.setText(String.format("已发送(%ds)", msg.what));
				tv_get_code.setEnabled(false);
				// --msg.what decrements before sending, so the next message carries one second
				// less; the button stays disabled, so no new code can be requested mid-countdown.
				handler.sendEmptyMessageDelayed(--msg.what, 1000);
			}
		}
	};

	public static Intent getIntent(Context context) {
		Intent intent = new Intent(context, RegisterActivity.class);
		return intent;
	}

	@Override
	public void loadData(Bundle savedInstanceState, Intent intent) {

	}

	@Override
	protected boolean cancelable() {
		return false;
	}

	@Override
	protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
 
		setDeleteVisible(iv_delete, et_mobile);
		setDeleteVisible(iv_code_delete,et_verify_code);
	}

	@Override
	public void showContentView(String url, int code, BaseVo vo) {
		// A substring match on the URL decides the branch; the code-sent branch does not look at
		// code.
		if (url.contains("connect/get_sms_captcha2")) {
			handler.sendEmptyMessage(59);
			showToast("验证码已发送");
		} else if (url.contains("connect/check_sms_captcha") && code == 10000) {
			// Only an accepted code goes on. Uses the phone and code saved in checkCode, not the
			// current field text.
			startActivity(VerifyActivity.getIntent(mActivity, phone, smsCode));
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Drops pending countdown messages so that the handler does not update tv_get_code after
		// the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected int getTitleState() {
		return -1;
	}

	@Override
	public int getViewLayout() {
		return R.layout.dysj_activity_register;
	}

	/**
	 * The view's selected state is flipped and then used to switch et between visible and masked
	 * password input.
	 */
	public void setCipherVisible(View view, EditText et) {
		view.setSelected(!view.isSelected());
		et.setInputType(view.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	@OnClick({R.id.btn_next, R.id.iv_back, R.id.iv_code_delete, R.id.iv_delete, R.id.tv_get_code})
	void click(View view) {
		// Read once for both the send and next branches, which each require a non-empty value of
		// exactly 11 characters before any request is made.
		String phone = et_mobile.getText().toString();
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_delete:
				et_mobile.setText("");
				break;
			case R.id.iv_code_delete:
				et_verify_code.setText("");
				break;
			case R.id.tv_get_code:
				if (TextUtils.isEmpty(phone)) {
					showToast("请输入手机号码");
					return;
				}
				if (phone.length() != 11) {
					showToast("请输入11位数手机号码");
					return;
				}
				acquireCode(phone);
				break;
			case R.id.btn_next:
				if (TextUtils.isEmpty(phone)) {
					showToast("请输入手机号码");
					return;
				}
				if (phone.length() != 11) {
					showToast("请输入11位数手机号码");
					return;
				}
				// Only emptiness is checked here; whether the code is correct is decided by the
				// check_sms_captcha reply.
				String code = et_verify_code.getText().toString();
				if (TextUtils.isEmpty(code)) {
					showToast("请输入验证码");
					return;
				}
				// etPhone holds the optional inviter phone; checkCode adds it to the request only
				// when it is non-empty.
				checkCode(phone, code,etPhone.getText().toString());
				break;
			default:
				break;
		}
	}

	@Subscribe
	public void onEvent(LoginChanged entity) {
		if (entity.login) {
			finish();
		}
	}

	/**
	 * deleteV is shown only while editText has text, so each clear button appears and disappears
	 * as the field changes; its visibility is not set until the first change.
	 */
	private void setDeleteVisible(View deleteV,EditText editText){
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(TextUtils.isEmpty(s.toString())){
					deleteV.setVisibility(View.GONE);
				}else{
					deleteV.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void checkCode(String phone, String code,String pPhone) {
		this.phone = phone;
		this.smsCode = code;
		ArrayMap<Object, Object> map = new ArrayMap<>();
		map.put("phone", phone);
		map.put("captcha", code);
		map.put("type", 1);
		if(!TextUtils.isEmpty(pPhone)) {
			map.put("invitor_phone", pPhone);
		}
		// The whole map becomes one JSON string under the single "data" parameter; the reply
		// reaches showContentView with this URL.
		presenter.postData("connect/check_sms_captcha", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
	}

	private void acquireCode(String phone) {
		ArrayMap<Object, Object> map = new ArrayMap<>();
		map.put("phone", phone);
		map.put("type", 1);
		// Uses the same map layout and "data" wrapping as checkCode; the reply starts the
		// countdown in showContentView.
		presenter.postData("connect/get_sms_captcha2", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
	}
}
