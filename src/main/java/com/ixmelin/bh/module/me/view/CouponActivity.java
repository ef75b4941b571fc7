/*
 * Hosts three CouponFragment pages in a ViewPager under a MagicIndicator tab strip, opening on the
 * page given by the "tab" extra. initView builds the fragments in initOrders, then initIndicator
 * links the strip and the pager both ways: tapping a title moves the pager, and each page change
 * goes through FragmentContainerHelper to move the indicator. No data is loaded here, so loadData
 * and showContentView do nothing.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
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

/**
 * 优惠券
 */
public class CouponActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.mIndicator)                  MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)                  ViewPager mViewPager;

    /**
     * Title order must match fragment order in initOrders, and the navigator's tab count comes
     * from this array's length.
     */
    String[] titles = new String[]{"未使用", "已使用", "已失效"};

    CommonTabAdapter adapter;

    /**
     * The "tab" value is a 0-based page index; FLAG_ACTIVITY_CLEAR_TOP reuses an instance already
     * in the task by clearing the activities above it.
     */
    public static Intent getIntent(Context context, int i){
        return new Intent(context, CouponActivity.class)
                .putExtra("tab", i)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText("我的优惠券");

        List<WrapperMvpFragment> mFragments = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the fragment count, 3, keeps every page alive, so switching tabs does
        // not recreate fragments.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // With no extra the first page, index 0, is shown.
        initIndicator(intent.getIntExtra("tab", 0));
    }

    private List<WrapperMvpFragment> initOrders(){
        List<WrapperMvpFragment> mFragments = new ArrayList<>();
        // Each fragment's argument is one more than its page index: page 0 gets 1, and so on up to
        // 3.
        mFragments.add(CouponFragment.newInstance(1));
        mFragments.add(CouponFragment.newInstance(2));
        mFragments.add(CouponFragment.newInstance(3));

        return mFragments;
    }

    private void initIndicator(int index){
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly over the strip's width instead of letting them
        // scroll.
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
                // Text size is given in pixels, scaled through AutoUtils so it follows the screen
                // size rather than a fixed sp value.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                int padding = UIUtil.dip2px(context, 5.0);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textMain));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textLivingRed));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the title's own position, captured as final by the listener.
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
        // The helper drives the indicator's selection and animation from pager events, since the
        // pager is not attached to the strip directly.
        final FragmentContainerHelper helper = new FragmentContainerHelper(mIndicator);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
        // The strip is told about the starting tab directly, and the pager then jumps there
        // without a scroll animation; for a non-zero index the page listener also fires.
        commonNavigator.onPageSelected(index);
        mViewPager.setCurrentItem(index, false);
    }

    @Override
    public int getViewLayout() {
        // Reuses dysj_activity_order, which must hold mIndicator and mViewPager with these types
        // or binding fails.
        return R.layout.dysj_activity_order;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int success, BaseVo response) {}
}
