/*
 * Hosts two search pages in a ViewPager under a MagicIndicator tab strip: CouponSearchAppFragment
 * first, then CouponSearchAllFragment. getIntent passes the starting tab in the "tab" extra, which
 * initView reads with a default of 0 before building the pages and the indicator. Tapping a title
 * switches the pager, and page changes are passed back to the indicator. The back button closes
 * the screen.
 */
package com.ixmelin.bh.module.coupon.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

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

public class CouponSearchActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Title i labels page i, and the array length sets how many titles the indicator shows, so it
     * must stay in step with initOrders.
     */
    String[] titles = new String[]{"搜APP", "搜全网"};
    CommonTabAdapter adapter;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance back to the top instead of stacking a
     * new one above it; tab is the page index to open.
     */
    public static Intent getIntent(Context context, int tab) {
        Intent intent = new Intent(context, CouponSearchActivity.class);
        intent.putExtra("tab", tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTtile, Intent intent) {
        List<WrapperMvpFragment> mFragmentList = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        // An offscreen limit equal to the number of fragments keeps both search pages alive while
        // switching tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        initIndicator(intent.getIntExtra("tab", 0));
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_coupon_search;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String api, int code, BaseVo vo) {

    }

    /**
     * Order matters: index 0 is the app search page and index 1 the whole-network search page,
     * matching titles.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> fragments = new ArrayList<>();
        fragments.add(CouponSearchAppFragment.newInstance());
        fragments.add(CouponSearchAllFragment.newInstance());
        return fragments;
    }

    @OnClick(R.id.iv_back)
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    // 初始化指示器
    private void initIndicator(int index) {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(32));
                int padding5 = UIUtil.dip2px(context, 5);
                simplePagerTitleView.setPadding(padding5, 0, padding5, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textMain));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textLivingRed));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.textLivingRed));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        final FragmentContainerHelper containerHelper = new FragmentContainerHelper(mIndicator);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                containerHelper.handlePageSelected(position);
            }
        });
        // Marks the starting title directly, then jumps the pager to the same page without
        // animation.
        commonNavigator.onPageSelected(index);
        mViewPager.setCurrentItem(index, false);
    }
}
