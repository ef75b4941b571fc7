/*
 * Hosts the coupon centre: a three-page ViewPager whose pages are built in initOrders, with three
 * header TextViews acting as tabs. A header click in click moves the pager. The pager's
 * onPageSelected then calls setSelect, which restyles the headers so the chosen one is larger and
 * red. The "tab" extra set by getIntent picks the starting page: initView styles that header
 * directly and loadData jumps the pager to it without animation. Page indices 0, 1 and 2 pair with
 * tv_tb, tv_jd and tv_pt in both click and setSelect, so the page order in initOrders must keep
 * matching them.
 */
package com.ixmelin.bh.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.coupon.view.CouponJDFragment;
import com.ixmelin.bh.module.coupon.view.CouponPlatformFragment;
import com.ixmelin.bh.module.coupon.view.CouponSearchActivity;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends WrapperSwipeActivity<MvpBasePresenter> {


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_jd)
    TextView tv_jd;
    @BindView(R.id.tv_pt)
    TextView tv_pt;
    @BindView(R.id.tv_tb)
    TextView tv_tb;
    CommonTabAdapter adapter;


    /**
     * Builds the launch intent; tab is read back in initView and loadData as a page index from 0
     * to 2. FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the
     * activities above it are cleared instead of a second copy being stacked on top.
     */
    public static Intent getIntent(Context context, int tab) {
        Intent intent = new Intent(context, CouponCenterActivity.class);
        intent.putExtra("tab", tab);
        return intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleBar, Intent intent) {
        List<WrapperMvpFragment> fragmentList = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of three keeps every page fragment alive while off screen, so
        // switching tabs does not tear down and rebuild a page's views.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for both swipes and header clicks, so the highlight follows the pager
                // however the page changed.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("CouponCenter", "state" + state);
            }
        });
        // Styles the header directly because ViewPager reports onPageSelected only when the page
        // actually changes, so starting on page 0, the default, would otherwise leave the headers
        // unstyled. An index outside 0 to 2 leaves them as the layout defines them.
        setSelect(intent.getIntExtra("tab", 0));
    }

    /**
     * List order fixes the page index: 0 and 1 are CouponJDFragment with arguments 1 and 2, and 2
     * is CouponPlatformFragment.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> fragmentList = new ArrayList<>();
        fragmentList.add(CouponJDFragment.newInstance(1));
        fragmentList.add(CouponJDFragment.newInstance(2));
        fragmentList.add(new CouponPlatformFragment());
        return fragmentList;
    }


    /**
     * Reached through CouponCenterActivity_ViewBinding, which forwards clicks on all five ids to
     * this method.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_tb, R.id.tv_jd, R.id.tv_pt})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Opens the search screen with argument 0 and leaves this activity on the back
                // stack.
                startActivity(CouponSearchActivity.getIntent(mActivity, 0));
                break;

            case R.id.tv_jd:
                // Smooth scroll only; the header is restyled afterwards by onPageSelected, not
                // here.
                mViewPager.setCurrentItem(1, true);
                break;

            case R.id.tv_pt:
                mViewPager.setCurrentItem(2, true);
                break;

            case R.id.tv_tb:
                mViewPager.setCurrentItem(0, true);
                break;

        }
    }


    /**
     * Sets the header at pos to 17dip and textLivingRed and the other two to 14dip and colorMe.
     * For example, pos 2 enlarges tv_pt and shrinks tv_tb and tv_jd. Any other pos changes
     * nothing.
     */
    private void setSelect(int pos) {
        switch (pos) {
            case 0:
                tv_tb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_tb.setTextColor(ContextCompat.getColor(mActivity, R.color.textLivingRed));
                tv_jd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_jd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorMe));

                tv_pt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_pt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorMe));
                break;

            case 1:
                tv_tb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_tb.setTextColor(ContextCompat.getColor(mActivity, R.color.colorMe));
                tv_jd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_jd.setTextColor(ContextCompat.getColor(mActivity, R.color.textLivingRed));

                tv_pt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_pt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorMe));
                break;

            case 2:
                tv_tb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_tb.setTextColor(ContextCompat.getColor(mActivity, R.color.colorMe));
                tv_jd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_jd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorMe));
                tv_pt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_pt.setTextColor(ContextCompat.getColor(mActivity, R.color.textLivingRed));
                break;

        }
    }


    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // If the index differs from the current page, onPageSelected fires and restyles the
        // headers. ViewPager clamps an out-of-range value, so 5 lands on page 2.
        mViewPager.setCurrentItem(intent.getIntExtra("tab", 0), false);
    }

    /**
     * Left empty: this screen reacts to no presenter results itself.
     */
    @Override
    public void showContentView(String apiName, int action, BaseVo obj) {

    }
}
