/*
 * Hosts two YHFragment pages, type 1 then type 2, in a ViewPager under a pair of tab labels, and
 * keeps the label styling, the pager position and mTab in step. A tab index from the launching
 * intent picks the starting page. Tapping a label or swiping moves the pager, and the pager's page
 * listener calls setSelect to restyle the labels and record the new index. The search button
 * passes that index on to SearchActivity.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class YHActivity extends WrapperSwipeActivity<MvpBasePresenter> {

	/**
	 * tab should be 0 or 1 to match a page. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
	 * instance of this activity that is already in the task.
	 */
	public static Intent getIntent(Context context, int tab) {
		return new Intent(context, YHActivity.class)
			.putExtra("tab", tab)
			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@BindView(R.id.mViewPager)
	ViewPager mViewPager;

	@BindView(R.id.tv_yh)
	TextView  tv_yh;        // 易货
	@BindView(R.id.tv_dy)
	TextView  tv_dy;        // 抵用

	CommonTabAdapter adapter;
	String[] titles = {"易货","抵用"};
	private int mTab;

	@Override
	protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
		mTab = intent.getIntExtra("tab",0);
		// 设置ViewPager
		List<WrapperMvpFragment> fragments = initOrders();
		adapter = new CommonTabAdapter(getSupportFragmentManager(),fragments);
		mViewPager.setAdapter(adapter);
		// The limit equals the page count (2), so neither fragment is torn down while the other is
		// shown, and each keeps its loaded list.
		mViewPager.setOffscreenPageLimit(fragments.size());
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				setSelect(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		// Styles the labels at once; the pager itself is moved later, in loadData.
		setSelect(mTab);
	}
	private List<WrapperMvpFragment> initOrders(){

		List<WrapperMvpFragment> orderFragments = new ArrayList<>();

		orderFragments.add(YHFragment.newInstance(1));
		orderFragments.add(YHFragment.newInstance(2));
		return orderFragments;
	}

	@OnClick({R.id.iv_back,R.id.tv_yh,R.id.tv_dy,R.id.iv_search})
	void click(View v){
		switch (v.getId()){
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_yh:
				mViewPager.setCurrentItem(0,true);
				break;
			case R.id.tv_dy:
				mViewPager.setCurrentItem(1,true);
				break;
			case R.id.iv_search:
				// yh_type carries mTab, which here is the selected page index (0 or 1), not the
				// fragment type constant.
				startActivity(SearchActivity.getIntent(mActivity,true).putExtra("yh_type",mTab));
				break;
		}
	}
	//设置选中效果
	private void setSelect(int position){
		// mTab is updated for any position, but only 0 and 1 restyle: the selected label gets
		// 17dip and textMain, the other gets 14dip and colorMe.
		mTab = position;
		switch (position) {
			case 0:
				tv_yh.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
				tv_yh.setTextColor(ContextCompat.getColor(mActivity,R.color.textMain));
				tv_dy.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
				tv_dy.setTextColor(ContextCompat.getColor(mActivity,R.color.colorMe));
				break;
			case 1:
				tv_yh.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
				tv_yh.setTextColor(ContextCompat.getColor(mActivity,R.color.colorMe));
				tv_dy.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
				tv_dy.setTextColor(ContextCompat.getColor(mActivity,R.color.textMain));
				break;
		}
	}
	/**
	 * Jumps to the page without animation. When tab is not the current page, the change also fires
	 * onPageSelected, which repeats setSelect.
	 */
	@Override
	protected void loadData(Bundle savedInstanceState, Intent intent) {
		// 将ViewPager切换到当前点击的页面
		mViewPager.setCurrentItem(intent.getIntExtra("tab",0),false);
	}

	@Override
	public int getViewLayout() {
		return R.layout.dysj_activity_yhzq;
	}

	@Override
	public void showContentView(String url, int requestCode, BaseVo vo) {

	}
	@Override
	protected int getTitleState() {
		return -1;
	}
}
