/*
 * Full-screen image pager that shows a list of image URLs, starting at a chosen index, with a
 * "current/total" counter. The launching Intent carries the list and the start index; initView
 * reads them and then builds the ViewPager adapter, which inflates one page per URL. Tapping any
 * image closes the screen, and finish swaps in a slide-down exit animation.
 */
package com.ixmelin.wrapper.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;

public class PhotoViewActivity extends WrapperSwipeActivity<MvpBasePresenter> {
	private ArrayList<String> mImageList;
	private int position;

	private PagerAdapter pagerAdapter;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.tv_count)
	TextView tv_count;
	/**
	 * Builds the launch Intent; the "image_list" and "position" extra keys must match the ones
	 * read in initView, and FLAG_ACTIVITY_CLEAR_TOP lets an instance already on the stack be
	 * reused.
	 */
	public static Intent getIntent(Context context, ArrayList<String> imgList, int position){
		return new Intent(context, PhotoViewActivity.class).putStringArrayListExtra("image_list", imgList).putExtra("position", position).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
	@Override
	protected void loadData(@Nullable Bundle savedInstanceState, Intent intent) {

	}

	@Override
	protected void initView(@Nullable Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
		// The list extra must be present, because the pager's getCount calls size() on it; a
		// missing position falls back to index 0.
		mImageList = intent.getStringArrayListExtra("image_list");
		position=intent.getIntExtra("position",0);
		initView();
	}

	@Override
	protected int getTitleState() {
		// Hides the shared title bar so the pager fills the screen.
		return TITLE_NONE;
	}

	@Override
	public void showContentView(String url, int jsonCode, BaseVo baseVo) {
		if (url.contains("store_merchant_entry/agreement")){

		}
	}


	@OnClick({})
	void click(View view){
		switch (view.getId()){

		}
	}

	@Override
	public int getViewLayout() {
		return R.layout.dysj_activity_photoview;
	}

	@Override
	public void finish() {
		super.finish();
		// Applied right after super.finish() so it replaces the default exit transition with a
		// slide-out toward the bottom.
		overridePendingTransition(R.anim.anim_none, R.anim.slide_out_bottom);
	}

	private void initView() {
		// Needs viewpager and tv_count to be bound already, since both are used directly below.
		pagerAdapter=new PagerAdapter() {
			@Override
			public int getCount() {
				return mImageList.size();
			}

			@Override
			public Object instantiateItem(final ViewGroup container, int position) {
				// Each page gets its own inflated view, loaded from the URL at that index with a
				// placeholder drawable shown meanwhile.
				View view = LayoutInflater.from(mActivity).inflate(R.layout.dysj_item_photo, null);
				ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
				ImageManager.load(mActivity,iv_photo,mImageList.get(position), R.drawable.ic_placeholder_1);
				iv_photo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A tap anywhere on the image closes the viewer.
						finish();
					}
				});
				// instantiateItem has to add the page to the container itself and return it,
				// because isViewFromObject compares that same object by identity.
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// The object passed here is the View that instantiateItem returned, so it can be
				// removed directly.
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		};
		viewpager.setAdapter(pagerAdapter);
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				viewpager.setCurrentItem(i);
				// The counter is one-based; selecting index 2 of 5 images shows "3/5".
				tv_count.setText(String.format("%d/%d",i+1,mImageList.size()));
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		// Sets the start page and counter up front, because setting the item before any listener
		// event may not raise onPageSelected (for example when position is 0).
		viewpager.setCurrentItem(position);
		tv_count.setText(String.format("%d/%d",position+1,mImageList.size()));
	}
}
