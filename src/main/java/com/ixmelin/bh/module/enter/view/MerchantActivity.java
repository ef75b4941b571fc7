/*
 * Shows the two merchant-entry rows, offline and online, and routes a tap on either row by its
 * current application status. onRefresh posts the "store_merchant_entry/status" request, and
 * showContentView passes the reply to handleData. showStatus then turns each row's server state
 * into text, colour and icon visibility, and stores a click code in canClickOff or canClickOn.
 * click reads that code to choose between a toast and the next screen. A RefreshEvent, such as the
 * one MerchantFinishActivity posts, re-runs the same request so both rows show the new state.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.RefreshEvent;
import com.ixmelin.bh.module.enter.vo.MerchantStatusVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public class MerchantActivity extends WrapperSwipeActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.tv_offline)
	TextView tv_offline;
	@BindView(R.id.tv_online)
	TextView tv_online;

	@BindView(R.id.tv_right_offline)
	TextView tv_right_offline;
	@BindView(R.id.tv_right_online)
	TextView tv_right_online;
	@BindView(R.id.iv_right_offline)
	ImageView iv_right_offline;
	@BindView(R.id.iv_right_online)
	ImageView iv_right_online;
	@BindView(R.id.mNestedRefreshLayout)
	NestedRefreshLayout mNestedRefreshLayout;

	// 1 = can apply, 2 = under review, 3 = rejected, 4 = approved
	private int canClickOff;
	/**
	 * Uses the same codes as canClickOff but for the online row. Both fields start at 0, which
	 * matches no branch in click, so taps before the first status reply do nothing.
	 */
	private int canClickOn;


	public static Intent getIntent(Context context) {
		return new Intent(context, MerchantActivity.class);
	}

	@Override
	protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
		titleView.setCenterText("商家入驻");
		mNestedRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void showContentView(String url, int requestId, BaseVo vo) {
		// Only the status reply is handled here, chosen by a substring match on the request URL.
		// The pull spinner is stopped before the rows are redrawn.
		if (url.contains("store_merchant_entry/status")) {
			mNestedRefreshLayout.refreshFinish();
			handleData(vo);
		}
	}

	@Override
	protected void loadData(Bundle savedInstanceState, Intent intent) {
		// The first load reuses the refresh path, so opening the screen and pulling to refresh
		// send the same request.
		onRefresh();
	}


	@OnClick({R.id.rl_offline, R.id.rl_online})
	void click(View v) {
		// A code of 0 falls through every branch, so the row does nothing when tapped. The
		// true/false flag passed to MerchantFailActivity tells that screen which failure message
		// to show.
		switch (v.getId()) {
			case R.id.rl_offline://线下商家
				if (canClickOff == 2) {
					showToast("您已提交申请，请耐心等待审核");
				} else if (canClickOff == 4) {
					showToast("您已申请成为了线下商家");
				} else if (canClickOff == 1) {
					startActivity(MerchantOfflineActivity.getIntent(mActivity));
				} else if (canClickOff == 3) {
					startActivity(MerchantFailActivity.getIntent(mActivity, true));
				}
				break;


			case R.id.rl_online://线上商家
				if (canClickOn == 2) {
					showToast("您已提交申请，请耐心等待审核");
				} else if (canClickOn == 4) {
					showToast("您已申请成为了线上商家");
				} else if (canClickOn == 1) {
					startActivity(MerchantOnlineActivity.getIntent(mActivity));
				} else if (canClickOn == 3) {
					startActivity(MerchantFailActivity.getIntent(mActivity, false));
				}
				break;
		}
	}


	/**
	 * Re-fetches the status whenever any screen posts a RefreshEvent, so codes left over from
	 * before a submission are replaced.
	 */
	@Subscribe
	public void onEvent(RefreshEvent event) {
		onRefresh();
	}

	private void handleData(BaseVo vo) {
		MerchantStatusVo merchantStatusVo = (MerchantStatusVo) vo;

		// One reply fills both rows. The last argument tells showStatus which click-code field to
		// write.
		showStatus(merchantStatusVo.underline_joinin_state, tv_offline, tv_right_offline, iv_right_offline, true);
		showStatus(merchantStatusVo.online_joinin_state, tv_online, tv_right_online, iv_right_online, false);
	}

	/**
	 * Maps the server state to a click code: 0→1 (grey prompt, arrow shown), 10→2 (orange, no
	 * arrow), 30→3 (red, extra label and arrow shown), 40→4 (green, no arrow). For example, state
	 * 30 on the offline row gives canClickOff = 3, so a tap opens MerchantFailActivity with true.
	 */
	private void showStatus(int state, TextView textView, TextView tv, ImageView imageView, boolean isOffline) {
		int canClick = 0;
		if (state == 0) {
			if (isOffline) {
				textView.setText("申请成为第一书记的线下商家");
			} else {
				textView.setText("申请成为第一书记的线上商家");
			}
			textView.setTextColor(Color.rgb(179, 179, 179));

			tv.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			canClick = 1;
		} else if (state == 30) {
			textView.setText("对不起，您的申请已失败");
			textView.setTextColor(Color.rgb(255, 29, 29));

			tv.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
			canClick = 3;
		} else if (state == 10) {
			textView.setText("您的申请还在审核中，请您耐心等待。");
			textView.setTextColor(Color.rgb(255, 156, 0));

			tv.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			canClick = 2;
		} else if (state == 40) {
			if (isOffline) {
				textView.setText("您的入驻申请已通过，现已成为我们的线下商家");
			} else {
				textView.setText("您的入驻申请已通过，现已成为我们的线上商家");
			}
			textView.setTextColor(Color.rgb(71, 187, 87));

			tv.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			canClick = 4;
		}
		// Any other state leaves canClick at 0. The row then ignores taps while its earlier text
		// and visibility stay on screen.
		if (isOffline) {
			this.canClickOff = canClick;
		} else {
			this.canClickOn = canClick;
		}
	}

	@Override
	public void onLoadMoreRequested() {

	}

	@Override
	public void onRefresh() {
		getMerchantInfo();

	}

	private void getMerchantInfo() {

		// Sends only the base request parameters. The reply comes back through showContentView,
		// keyed by this same URL string.
		presenter.postData("store_merchant_entry/status", new RequestParams(mActivity).get(), MerchantStatusVo.class);
	}

	@Override
	public int getViewLayout() {
		return R.layout.dysj_activity_merchant;
	}
}
