/*
 * Shows the outcome of a payment identified by a serial number and lists recommended goods under
 * it. loadData starts a status request unless the intent says no query is needed. showContentView
 * dispatches each response by URL: a state of 10 schedules a retry through the handler one second
 * later, and the handler calls getPayStatus again with a smaller count until it reaches zero and
 * then shows failure. Any other state, or the no-query flag, calls setSuccess, which cancels
 * pending retries and reveals the buttons. onDestroy also clears the handler's queue, so no retry
 * fires after the screen is gone.
 */
package com.ixmelin.bh.module.cart.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.cart.adapter.CartRecommendAdapter;
import com.ixmelin.bh.module.cart.vo.CartRecommendVo;
import com.ixmelin.bh.module.cart.vo.PayStatusVo;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.order.OrderActivity;
import com.ixmelin.bh.widget.SpaceItemDecoration;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;
import java.util.Map;

import me.winds.widget.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends WrapperMvpActivity<MvpBasePresenter> {
	
	@BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
	@BindView(R.id.ll_result) LinearLayout ll_result;
	@BindView(R.id.ll_recommend) LinearLayout ll_recommend;
	@BindView(R.id.ll_btn) LinearLayout ll_btn;
	@BindView(R.id.tv_pay_status) TextView tv_pay_status;
	
	/**
	 * Sent to the status endpoint under order_sn or pay_sn, depending on fromOrder.
	 */
	private String paySn;
	private CartRecommendAdapter mAdapter;
	// 为true时按订单号查询支付状态
	private boolean fromOrder;
	/**
	 * When true, no status request is made and success is shown at once.
	 */
	private boolean noNeedQuery;
	/**
	 * Remaining status retries. Each retry message carries the current value as its what field,
	 * which the handler then checks.
	 */
	private int retryCount = 5;
	
	/**
	 * Only pay_sn is set, so the from_order and no_need_query extras read in initView default to
	 * false for intents built here; those flags must be put on the intent separately.
	 */
	public static Intent getIntent(Context context, String paySn) {
		return new Intent(context,PayResultActivity.class)
				.putExtra("pay_sn",paySn);
	}
	
	@Override
	public int getViewLayout() {
		return R.layout.dysj_activity_pay_result;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
		paySn = intent.getStringExtra("pay_sn");
		fromOrder = intent.getBooleanExtra("from_order",false);
		noNeedQuery = intent.getBooleanExtra("no_need_query",false);
		
		titleView.setCenterText("订单支付");
		mAdapter = new CartRecommendAdapter();
		mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
		mRecyclerView.setAdapter(mAdapter);
		// Cell spacing is derived from the screen width divided by 75 and is passed along with a
		// span count of 2 that matches the grid's two columns.
		int space = (int) Math.ceil(ScreenUtils.getScreenWidth(mActivity) / 75);
		mRecyclerView.addItemDecoration(new SpaceItemDecoration(space,2));
		// Disabled so the list scrolls together with its enclosing container instead of on its
		// own.
		mRecyclerView.setNestedScrollingEnabled(false);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// position indexes the adapter's current data, which setRecommend replaces with
				// each recommendation response.
				List<CartRecommendVo.GoodsListBean> data = adapter.getData();
				CartRecommendVo.GoodsListBean bean = data.get(position);
				startActivity(GoodsDetailsActivity.getIntent(mActivity,bean.goods_id));
			}
		});
		
		// 无需查询支付结果时直接显示支付成功
		if(noNeedQuery){
			// Runs before any data loads; loadData then skips the status request for this case.
			setSuccess();
		}
	}
	
	@Override
	protected boolean cancelable() {
		return false;
	}
	
	// 轮询支付结果，剩余次数用尽时显示支付失败
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// msg.what is retryCount as it was when the message was sent. Starting at 5,
			// successive pending responses send 5, 4, 3, 2, 1 and then 0, so failure shows after
			// six status requests in all: the first plus five retries.
			if(msg.what <= 0){
				// Drops any other queued retries before the failure text is set.
				handler.removeCallbacksAndMessages(null);
				tv_pay_status.setText("支付失败");
			}else{
				// Decremented before the request so that the next pending response posts a smaller
				// value.
				retryCount --;
				getPayStatus();
			}
		}
	};
	
	@Override
	public void showContentView(String url, int pageNumber, BaseVo vo) {
		// Responses to both requests arrive here and are told apart by a URL substring. Each cast
		// relies on the matching request having asked for that Vo class.
		if(url.contains("goods/Recommended")){
			setRecommend((CartRecommendVo) vo);
		}else if(url.contains("member_order/get_order_state")){
			PayStatusVo statusVo = (PayStatusVo) vo;
			// 支付结果为未确认状态，等待1s请求一次实时支付结果
			if(statusVo.order_state == 10){
				handler.sendEmptyMessageDelayed(retryCount,1000);
			}else{
				// Any state other than 10 counts as success here, not only one specific paid code.
				setSuccess();
			}
		}
	}
	
	@Override
	protected void loadData(Bundle savedInstanceState, Intent intent) {
		if(!noNeedQuery){
			getPayStatus();
		}
		// The recommendation request runs in both cases. The two requests are independent, so
		// their responses may arrive in either order.
		getRecommend();
	}
	
	// 点击返回首页 或者 查看订单
	@OnClick({R.id.tv_home,R.id.tv_order})
	void click(View v){
		switch (v.getId()){
			case R.id.tv_order:
				// Opens the order list with argument 0 and closes this screen; the home branch
				// leaves this screen open.
				startActivity(OrderActivity.getIntent(mActivity, 0));
				finish();
				break;
			case R.id.tv_home:
				startActivity(MainActivity.getIntent(mActivity));
				// Asks subscribers to switch the home screen to tab 0 after MainActivity is
				// started.
				EventBus.getDefault().post(new HomeTabChange(0));
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Drops pending retry messages so handleMessage cannot touch views or send requests after
		// destruction.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	// 支付成功
	private void setSuccess(){
		// Cancels a retry that may have been queued before this success arrived.
		handler.removeCallbacksAndMessages(null);
		tv_pay_status.setText("支付成功");
		ll_btn.setVisibility(View.VISIBLE);
	}
	
	// 请求支付结果接口
	private void getPayStatus(){
		// Status polls run without the presenter's loading dialog.
		if(presenter != null)presenter.setNeedDialog(false);
		// Exactly one key is sent, with paySn as its value: order_sn when opened from an order,
		// otherwise pay_sn.
		Map<String, String> map = new ArrayMap<>();
		if(fromOrder){
			map.put("order_sn",paySn);
		}else{
			map.put("pay_sn",paySn);
		}
		RequestParams params = new RequestParams(mActivity)
			.put("data", JSON.toJSONString(map));
		presenter.postData("member_order/get_order_state",params.get(),PayStatusVo.class);
	}
	
	// 请求推荐商品
	private void getRecommend(){
		RequestParams params = new RequestParams(mActivity);
		// No request-specific parameters are added for recommendations.
		presenter.postData("goods/Recommended",params.get(),CartRecommendVo.class);
	}
	
	// 展示推荐商品
	private void setRecommend(CartRecommendVo vo){
		// The section becomes visible only once recommendations arrive, and setNewData replaces
		// the adapter's list.
		ll_recommend.setVisibility(View.VISIBLE);
		mAdapter.setNewData(vo.goods_list);
	}
}
