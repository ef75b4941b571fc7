/*
 * Shows a three-tab voucher screen: a MagicIndicator title strip, a swipeable pager holding three
 * WalletDealFragment pages, and a summary line that is visible only on the first tab.
 * onLazyInitView writes to the bound views, so it needs them already bound. It builds the pages,
 * hands them to the pager through CommonTabAdapter and then calls initIndicator to link the title
 * strip to the pager. A title click moves the pager and a page change updates the indicator. Both
 * paths apply the summary's visibility rule.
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
 * 钱包-抵用券/代金券 页面的首页
 */
public class WalletVoucherCouponItemFragment extends WrapperMvpFragment<MvpBasePresenter> {

    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    private CommonNavigator mNavigator;
    private CommonTabAdapter adapter;
    /**
     * Tab captions in page order. titles.length sets the indicator's tab count, so it must equal
     * the number of pages initOrders builds (three each), and entry i labels page i.
     */
    private String[] titles = {"全部", "已入账", "已使用"};

    @BindView(R.id.tv_woc_logs)
    TextView tvWocLogs;

    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;

    public static WalletVoucherCouponItemFragment newInstance() {
        Bundle args = new Bundle();
        WalletVoucherCouponItemFragment fragment = new WalletVoucherCouponItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_wallet_other_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvWocLogs.setText("已入账：0抵用券  已使用：0抵用券");

        List<WrapperMvpFragment> mList = initOrders();
        adapter = new CommonTabAdapter(getChildFragmentManager(),mList);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps every page alive: from page 0, pages 1 and 2
        // both lie within three positions, so switching tabs does not rebuild them.
        mScrollableViewPager.setOffscreenPageLimit(mList.size());
        initIndicator(0);
    }

    /**
     * Replaces the summary text by writing straight to tvWocLogs, so it must not run before that
     * view is bound or after unbind clears it.
     */
    public void setLog(String log){
        tvWocLogs.setText(log);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void showContentView(String methodName, int what, BaseVo vo) {

    }

    /**
     * One WalletDealFragment per tab, in the same order as titles: the first argument is 4 for all
     * three, and the second runs 1, 2, 3 for tabs 0, 1, 2.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> list = new ArrayList<>();
        list.add(WalletDealFragment.newInstance(4,1));
        list.add(WalletDealFragment.newInstance(4,2));
        list.add(WalletDealFragment.newInstance(4,3));
        return list;
    }

    private void initIndicator(final int position) {
        mNavigator = new CommonNavigator(_mActivity);
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setTextSize(14);
                titleView.setText(titles[index]);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.textMain));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.textLivingRed));
                // The visibility is also set here because clicking the tab that is already shown
                // changes no page, so no page-selected callback fires.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mScrollableViewPager.setCurrentItem(index);
                        if (index==0){
                            tvWocLogs.setVisibility(View.VISIBLE);
                        }else {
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
                indicator.setColors(ContextCompat.getColor(context, R.color.textLivingRed));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mNavigator);
        // Only onPageSelected is forwarded through this helper, so the underline jumps on
        // selection rather than following a drag.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mMagicIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int i) {
                fragmentContainerHelper.handlePageSelected(i);
                if (i==0){
                    tvWocLogs.setVisibility(View.VISIBLE);
                }else {
                    tvWocLogs.setVisibility(View.GONE);
                }
            }
        });
        // The navigator is told directly because moving to the page that is already current (0
        // right after setup) raises no page-selected callback, so without this no title would
        // start highlighted.
        mNavigator.onPageSelected(position);
        mScrollableViewPager.setCurrentItem(position, true);
    }
}
