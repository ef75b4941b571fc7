/*
 * Shows the coupon-claiming steps as two swipeable fragment pages under a tab strip built from
 * titles. initView builds the fragment list and gives it to a CommonTabAdapter on the ViewPager.
 * It then builds the indicator and starts on the page read from the intent's "tab" extra. Tab
 * index i selects page i, so titles and initSteps must keep the same length and order. Tab taps
 * move the pager, and the pager's selections are passed back to the indicator through a
 * FragmentContainerHelper.
 */
package com.ixmelin.bh.module.tutorial.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.autolayout.utils.AutoUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CouponStepActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    /**
     * Creates an intent without a "tab" extra, so the screen opens on page 0.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, CouponStepActivity.class);
    }

    @BindView(R.id.couponstep_mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.couponstep_mViewPager)
    ViewPager mViewPager;

    /**
     * Tab labels indexed by page, and getCount returns this length. Adding a page means adding a
     * title at the same index, or the tabs and pages go out of step.
     */
    String[] titles = {"专属优惠券", "淘宝优惠券"};

    CommonTabAdapter adapter;

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_couponstep;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("领券步骤");


        List<WrapperMvpFragment> steps = initSteps();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), steps);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count, here 2, keeps both fragments alive once created instead
        // of destroying the one off screen.
        mViewPager.setOffscreenPageLimit(steps.size());

        // When the extra is missing, the default is 0, the first page.
        int type = intent.getIntExtra("tab", 0);
        initIndicator(type);
    }

    /**
     * The order here sets the page order: TutorialZhuanShuCouponFragment is page 0 and
     * TutorialTaoBaoCouponFragment is page 1, matching titles.
     */
    private List<WrapperMvpFragment> initSteps() {

        List<WrapperMvpFragment> fragments = new ArrayList<>();

        TutorialZhuanShuCouponFragment transmit = TutorialZhuanShuCouponFragment.newInstance();
        fragments.add(transmit);

        TutorialTaoBaoCouponFragment taobao = TutorialTaoBaoCouponFragment.newInstance();
        fragments.add(taobao);

        return fragments;
    }


    @Override
    public void showContentView(String msg, int CODE, BaseVo response) {

    }

    /**
     * Builds the tab strip and keeps it in sync with the pager; step is the page shown first.
     */
    private void initIndicator(final int step) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the available width among the tabs instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new SimplePagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text size is the pixel value
                // AutoUtils scales from 28 relative to screen height.
                colorTransitionPagerTitleView.setTextSize(0, AutoUtils.getPercentHeightSize(28));
                int padding = UIUtil.dip2px(context, 5);
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.textMain));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.textLivingRed));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is this tab's position, so a tap shows the page at the same
                        // position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.textLivingRed));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        // Only page selection is forwarded, not scroll offsets, so the indicator moves once a page
        // is selected rather than tracking the finger.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mFragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Sets the indicator directly, then jumps the pager to the same page without animation, so
        // both start on step.
        commonNavigator.onPageSelected(step);
        mViewPager.setCurrentItem(step, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
