/*
 * Shows the platform entry agreement for either the offline or the online merchant type. The type
 * comes from the isOffline extra. loadData posts the agreement request with that type encoded as
 * JSON. showContentView matches the reply by URL and puts its doc_agreement text into
 * tv_agreement.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.enter.vo.MerchantAgreementVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

public class MerchantAgreementActivity extends WrapperSwipeActivity<MvpBasePresenter> {


	@BindView(R.id.tv_agreement)
	TextView tv_agreement;

	private boolean isOffline;


	public static Intent getIntent(Context context, boolean isOffline) {
		return new Intent(context, MerchantAgreementActivity.class).putExtra("isOffline", isOffline);
	}

	@Override
	protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
		titleView.setCenterText("平台入驻协议");

		// Defaults to the online type (false) when the extra is missing. This must be set before
		// getMerchantFailInfo builds the request.
		isOffline = intent.getBooleanExtra("isOffline", false);

	}

	@Override
	public void showContentView(String url, int requestId, BaseVo vo) {
		if (url.contains("store_merchant_entry/agreement")) {
			handleData(vo);
		}
	}

	@Override
	protected void loadData(Bundle savedInstanceState, Intent intent) {
		getMerchantFailInfo();
	}

	private void handleData(BaseVo vo) {
		MerchantAgreementVo merchantAgreementVo = (MerchantAgreementVo) vo;
		// The cast holds because the request passes MerchantAgreementVo.class as the reply type
		// for this URL.
		tv_agreement.setText(merchantAgreementVo.doc_agreement);

	}

	private void getMerchantFailInfo() {
		// The map is serialised into one JSON string under the "data" parameter. Offline maps to
		// type 1 and online to type 0.
		Map<String, Object> map = new ArrayMap<>();
		if (isOffline) {
			map.put("type", 1);
		} else {
			map.put("type", 0);
		}

		presenter.postData("store_merchant_entry/agreement", new RequestParams(mActivity)
				.put("data", JSON.toJSONString(map)).get(), MerchantAgreementVo.class);
	}


	@Override
	public int getViewLayout() {
		return R.layout.dysj_merchant_agreement;
	}
}
