/*
 * Confirms a finished offline or online application and offers the other merchant type when that
 * is still open. initView reads the status snapshot and the type flag from the intent and sets the
 * texts and buttons once. No request is made. Both buttons post a RefreshEvent so MerchantActivity
 * re-fetches before the user returns. btn_other then opens either the other type's application
 * screen or its failure page.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.RefreshEvent;
import com.ixmelin.bh.module.enter.vo.MerchantStatusVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

import org.greenrobot.eventbus.EventBus;

public class MerchantFinishActivity extends WrapperSwipeActivity<MvpBasePresenter> {
	@BindView(R.id.tv_other)
	TextView tv_other;
	@BindView(R.id.btn_back)
	Button btn_back;
	@BindView(R.id.btn_other)
	Button btn_other;

	private boolean isOffline;
	private MerchantStatusVo statusVo;

	public static Intent getIntent(Context context, MerchantStatusVo statusVo, boolean isOffline) {
		return new Intent(context, MerchantFinishActivity.class).putExtra("vo", statusVo).putExtra("isOffline", isOffline);
	}

	@Override
	protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
		isOffline = intent.getBooleanExtra("isOffline", false);
		// The snapshot comes only from the extra and is dereferenced without a null check, so
		// callers must pass a non-null vo through getIntent.
		statusVo = (MerchantStatusVo) intent.getSerializableExtra("vo");
		if (isOffline) {
			titleView.setCenterText("线下商家入驻").setLeftVisible(false);
			// The other type is offered only when it was never applied for (0) or was rejected
			// (30). States 10 and 40 mean it is already pending or approved.
			if (statusVo.online_joinin_state == 0 || statusVo.online_joinin_state == 30) {
				tv_other.setText("您还可以继续入驻成为我们的线上商家哦");
				btn_other.setText("入驻线上商家");
				btn_other.setVisibility(View.VISIBLE);
			} else {
				tv_other.setText("您已经申请入驻线上和线下商家");
				tv_other.setVisibility(View.VISIBLE);
				btn_back.setBackgroundResource(R.drawable.dysj_selector_bg_btn);
			}
		} else {
			titleView.setCenterText("线上商家入驻").setLeftVisible(false);
			if (statusVo.underline_joinin_state == 0 || statusVo.underline_joinin_state == 30) {
				tv_other.setText("您还可以继续入驻成为我们的线下商家哦");
				btn_other.setText("入驻线下商家");
				btn_other.setVisibility(View.VISIBLE);
			} else {
				tv_other.setText("您已经申请入驻线上和线下商家");
				btn_back.setBackgroundResource(R.drawable.dysj_selector_bg_btn);
			}
		}


	}


	@Override
	public void showContentView(String url, int requestId, BaseVo vo) {
		if (url.contains("store_merchant_entry/agreement")) {

		}
	}

	@Override
	protected void loadData(Bundle savedInstanceState, Intent intent) {

	}

	@OnClick({R.id.btn_back, R.id.btn_other})
	void click(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				// The refresh is posted before finishing so the list screen redraws both rows.
				EventBus.getDefault().post(new RefreshEvent());

				finish();
				break;


			case R.id.btn_other:
				EventBus.getDefault().post(new RefreshEvent());


				// Because btn_other is shown only for states 0 and 30, the else branch covers 30.
				// Example: offline done and online state 30 opens MerchantFailActivity with !true
				// = false, the online failure page.
				if (isOffline) {
					if (statusVo.online_joinin_state == 0) {
						startActivity(MerchantOnlineActivity.getIntent(mActivity));
					} else {
						startActivity(MerchantFailActivity.getIntent(mActivity, !isOffline));

					}
				} else {
					if (statusVo.underline_joinin_state == 0) {
						startActivity(MerchantOfflineActivity.getIntent(mActivity));
					} else {
						startActivity(MerchantFailActivity.getIntent(mActivity, !isOffline));

					}
				}
				// This screen closes after launching the next one, so going back skips it.
				finish();
				break;
		}
	}


	@Override
	public int getViewLayout() {
		return R.layout.dysj_merchant_finish;
	}
}
