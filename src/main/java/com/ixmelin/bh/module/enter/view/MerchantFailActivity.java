/*
 * Shows why a merchant application was rejected and lets the user apply again. loadData requests
 * the failure details. handleData shows the offline or online message, chosen by the isOffline
 * extra. The reapply button opens the first form step for the same type. The screen closes itself
 * when an offline or online change event is posted.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OfflineChangedEvent;
import com.ixmelin.bh.basic.event.OnlineChangedEvent;
import com.ixmelin.bh.module.enter.vo.MerchantFailVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.Subscribe;

public class MerchantFailActivity extends WrapperSwipeActivity<MvpBasePresenter> {


	@BindView(R.id.tv_message)
	TextView tv_message;

	private boolean isOffline;


	public static Intent getIntent(Context context, boolean isOffline) {
		return new Intent(context, MerchantFailActivity.class).putExtra("isOffline", isOffline);
	}

	@Override
	protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
		titleView.setCenterText("失败原因");

		// A missing extra means online. The flag chooses both the message shown and the form that
		// reapply opens.
		isOffline = intent.getBooleanExtra("isOffline", false);

	}

	@Override
	public void showContentView(String url, int requestId, BaseVo vo) {
		// The substring match means only the status_fail reply reaches handleData.
		if (url.contains("store_merchant_entry/status_fail")) {
			handleData(vo);
		}
	}

	@Override
	protected void loadData(Bundle savedInstanceState, Intent intent) {
		getMerchantFailInfo();
	}

	@OnClick({R.id.btn_reapply})
	void click(View v) {
		switch (v.getId()) {
			case R.id.btn_reapply://重新申请
				if (isOffline) {
					// Passes true to the step-1 screen. That is the only value this screen ever
					// sends there.
					startActivity(MerchantOfflineStep1Activity.getIntent(mActivity, true));
				} else {
					startActivity(MerchantOnlineStep1Activity.getIntent(mActivity, true));
				}

				break;
		}
	}


	/**
	 * Either change event closes this screen, whichever type it is showing.
	 */
	@Subscribe
	public void onEvent(OfflineChangedEvent event) {
		finish();
	}

	@Subscribe
	public void onEvent(OnlineChangedEvent event) {
		finish();
	}

	private void handleData(BaseVo vo) {
		MerchantFailVo merchantFailVo = (MerchantFailVo) vo;
		// The reply carries both an underline and an online object. Only the one matching
		// isOffline is read, and it is dereferenced without a null check.
		if (isOffline) {
			tv_message.setText(merchantFailVo.underline.joinin_message);

		} else {
			tv_message.setText(merchantFailVo.online.joinin_message);
		}

	}

	private void getMerchantFailInfo() {
		presenter.postData("store_merchant_entry/status_fail", new RequestParams(mActivity).get(), MerchantFailVo.class);
	}


	@Override
	public int getViewLayout() {
		return R.layout.dysj_activity_merchant_fail;
	}
}
