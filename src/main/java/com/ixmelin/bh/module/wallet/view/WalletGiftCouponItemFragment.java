/*
 * Shows the gift-coupon page that the wallet coupon screen uses as its first tab. The page holds a
 * three-tab pager of WalletDealFragment lists, a red tab bar and a log line of credited and used
 * totals. The log line starts at zero here, and the parent replaces it through setLog once its
 * summary arrives. The line is visible only on the first tab, and both tab taps and page swipes
 * switch its visibility.
 */
package com.ixmelin.bh.module.wallet.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 礼券分类
 */

public class WalletGiftCouponItemFragment extends WrapperMvpFragment<MvpBasePresenter> {
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_woc_logs)
    TextView tvWocLogs;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    private CommonTabAdapter adapter;
    private CommonNavigator mNavigator;
    /**
     * Tab names in page order; they must stay aligned with initOrders.
     */
    private String[] titles = new String[]{"全部", "已入账", "已使用"};

    public static WalletGiftCouponItemFragment newInstance() {
        Bundle args = new Bundle();
        WalletGiftCouponItemFragment fragment = new WalletGiftCouponItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Default log text; any setLog call made before this line runs is overwritten by it.
        tvWocLogs.setText("已入账：0提货券  已使用：0提货券");
        List<WrapperMvpFragment> orderFragmentList = initOrders();
        adapter = new CommonTabAdapter(getChildFragmentManager(), orderFragmentList);

        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // The limit equals the page count (3), so all three list pages stay attached.
        mScrollableViewPager.setOffscreenPageLimit(orderFragmentList.size());

        initIndicator(0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    /**
     * Writes the parent's formatted totals straight into the log view; tvWocLogs is set by the
     * view binding, so the view must be bound first.
     */
    public void setLog(String text) {
        tvWocLogs.setText(text);
    }

    /**
     * This class posts no request of its own; its only data arrive through setLog.
     */
    @Override
    public void showContentView(String requestUrl, int requestCode, BaseVo mainModel) {

    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_wallet_other_coupon;
    }

    /**
     * 初始化fragment
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> orderFragmentList = new ArrayList<>();
        // Pages are built with arguments (3, 1), (3, 2) and (3, 3), in the same order as titles.
        orderFragmentList.add(WalletDealFragment.newInstance(3, 1));
        orderFragmentList.add(WalletDealFragment.newInstance(3, 2));
        orderFragmentList.add(WalletDealFragment.newInstance(3, 3));
        return orderFragmentList;
    }

    /**
     * 初始化分类栏目导航
     */
    private void initIndicator(int position) {
        mNavigator = new CommonNavigator(_mActivity);
        //Title 左右间隔的距离是否自动填充，设置为false后，距离将是setRightPadding()和setLeftPadding()
        mNavigator.setAdjustMode(true);
        //简单的title适配器，其实源码可以知道，就是绑定了titleContainer的View及每个title的颜色，
        //我们一般写一个title适配器里，应该显示什么内容
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Plain text titles at size 14, textMain when idle and textLivingRed when
                // selected.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setTextSize(14);
                titleView.setText(titles[index]);
                //设置颜色
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.textMain));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.textLivingRed));
                //设置点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mScrollableViewPager.setCurrentItem(index);
                        // Tab 0 shows the log line and every other tab hides it; the page listener
                        // repeats this rule for swipes, so both places must change together.
                        if (index == 0) {
                            tvWocLogs.setVisibility(View.VISIBLE);
                        } else {
                            tvWocLogs.setVisibility(View.GONE);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(80);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Red line of fixed width 80, matching the selected title color.
                indicator.setColors(ContextCompat.getColor(context, R.color.textLivingRed));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mNavigator);
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(mMagicIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //页面改变了，导航器中改变就行了
                mFragmentContainerHelper.handlePageSelected(position);
                // Swipes reach this listener as well as taps, so the log visibility follows
                // whichever page ends up selected.
                if (position == 0) {
                    tvWocLogs.setVisibility(View.VISIBLE);
                } else {
                    tvWocLogs.setVisibility(View.GONE);
                }
            }
        });

        // Selects position in both the navigator and the pager so they start in step.
        mNavigator.onPageSelected(position);
        //viewpager滚到现在的位置进行显示
        mScrollableViewPager.setCurrentItem(position, true);
    }
}
