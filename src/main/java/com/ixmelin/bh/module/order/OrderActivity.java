/*
 * Shows the member's orders as five tabs, each an OrderFragment built with index 0 to 4, paged by
 * a ViewPager and labelled by a MagicIndicator strip. initView sets up the title bar with a search
 * button, fills the pager through CommonTabAdapter, then calls initIndicator with the tab index
 * taken from the launching Intent. Title clicks move the pager, and pager selections are passed to
 * a FragmentContainerHelper bound to the indicator, so the two stay in step. loadData and
 * showContentView are empty, so this activity makes no requests of its own.
 */
package com.ixmelin.bh.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.home.view.SearchActivity;
import com.ixmelin.bh.module.order.view.BaseOrderActivity;
import com.ixmelin.bh.module.order.view.OrderFragment;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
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
 * 我的订单
 */
public class OrderActivity extends BaseOrderActivity<MvpBasePresenter> {
    CommonTabAdapter adapter;
    /**
     * Labels in the same order as the fragments from initOrders; getCount uses this length, so the
     * array and the fragment list must stay the same size.
     */
    String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};

    /**
     * orderTab goes into the "tab" extra that initView reads; with FLAG_ACTIVITY_CLEAR_TOP, if
     * this activity is already in the task, the activities above it are closed rather than a
     * second copy being stacked on top.
     */
    public static Intent getIntent(Context context, int orderTab) {
        return new Intent(context, OrderActivity.class).putExtra("tab", orderTab).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Both views are filled by OrderActivity_ViewBinding from the layout before initView uses
     * them.
     */
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // The right icon opens SearchActivity with its boolean argument true and an is_order extra
        // set to true.
        titleView.setCenterText("我的订单")
                .setRightImage(R.drawable.dysj_yhzq_search)
                .setChildClickListener(R.id.title_iv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //搜索
                        startActivity(SearchActivity.getIntent(mActivity, true).putExtra("is_order", true));
                    }
                });
        List<WrapperMvpFragment> orders = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), orders);
        mViewPager.setAdapter(adapter);
        // With a limit equal to the page count, all five fragments stay alive off-screen, so
        // switching tabs does not destroy and rebuild them.
        mViewPager.setOffscreenPageLimit(orders.size());
        // A missing "tab" extra defaults to 0, the first tab; an index outside 0 to 4 is passed on
        // unchecked.
        initIndicator(intent.getIntExtra("tab", 0));
    }

    /**
     * Position i in this list lines up with titles[i], and the int passed to newInstance is the
     * only thing that differs between the five fragments.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> list = new ArrayList<>();
        list.add(OrderFragment.newInstance(0));
        list.add(OrderFragment.newInstance(1));
        list.add(OrderFragment.newInstance(2));
        list.add(OrderFragment.newInstance(3));
        list.add(OrderFragment.newInstance(4));
        return list;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_order;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String msg, int apiType, BaseVo baseVo) {

    }

    /**
     * Builds the tab strip, binds it to the pager and opens on the given tab. The navigator is
     * attached to mIndicator first, so the helper and the initial selection act on a strip that
     * already has its titles.
     */
    private void initIndicator(int tab) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                pagerTitleView.setText(titles[index]);
                // A design size of 28 is scaled by AutoUtils against screen height into pixels,
                // which is why the unit is COMPLEX_UNIT_PX.
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                // 5 dp of padding on each side, converted to pixels because setPadding takes
                // pixels.
                int padding = UIUtil.dip2px(context, 5.0);
                pagerTitleView.setPadding(padding, 0, padding, 0);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.textMain));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.textLivingRed));
                // A title click only moves the pager; the title and underline then update through
                // the page-change listener added below.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.textLivingRed));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        // Only page selection is forwarded, not scroll offsets, so the strip changes when a page
        // is selected rather than following a drag.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // The strip is marked directly because the helper reacts only to page-change events, then
        // setCurrentItem with smoothScroll false jumps the pager straight to the same tab.
        commonNavigator.onPageSelected(tab);
        mViewPager.setCurrentItem(tab, false);
    }
}
