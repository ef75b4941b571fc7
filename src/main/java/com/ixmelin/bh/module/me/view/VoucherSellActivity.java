/*
 * Hosts three VoucherSellFragment pages in a ViewPager under a tab strip of voucher categories,
 * opening on the tab passed in the launch intent. initView builds the fragments and sets them on
 * the pager. initIndicator then builds the tab strip and links it to the pager both ways: tapping
 * a title sets the pager item, and page changes are passed back to the indicator. The back button
 * finishes the activity.
 */
package com.ixmelin.bh.module.me.view;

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

public class VoucherSellActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    CommonTabAdapter adapter;
    /**
     * Tab titles. Their order must match the fragments built in initOrders, because a title's
     * index is used as the pager position.
     */
    String[] titles =new String[]{"店铺代金券","已售代金券","核销代金券"};

    /**
     * With CLEAR_TOP, if this activity is already in the task, the activities above it are closed
     * instead of a new copy being stacked.
     */
    public static Intent getIntent(Context context,int tab){
        return new Intent(context, VoucherSellActivity.class).putExtra("tab",tab).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_sell;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        List<WrapperMvpFragment> list_Fragment = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(),list_Fragment);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, so all three fragments stay alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(list_Fragment.size());
        // Falls back to the first tab when the intent has no "tab" extra; a value outside 0..2 is
        // not checked here.
        initIndicator(intent.getIntExtra("tab",0));
    }

    @Override
    public void showContentView(String url, int returnCode, BaseVo data) {

    }

    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> list_Fragment = new ArrayList<>();
        // Arguments 1, 2 and 3 pair with the first, second and third title.
        list_Fragment.add(VoucherSellFragment.newInstance(1));
        list_Fragment.add(VoucherSellFragment.newInstance(2));
        list_Fragment.add(VoucherSellFragment.newInstance(3));
        return list_Fragment;
    }
    @OnClick({R.id.iv_back})
    void click(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * 初始化代金券分类标签
     * @param position 初始选中的标签
     */
    private void initIndicator(int position) {
        CommonNavigator commonNavigator = new CommonNavigator(this);//初始化Indicator
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);//初始化每个Item
                titleView.setText(titles[index]);
                // Text size is in pixels, scaled by AutoUtils from a height value of 28.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                int padding = UIUtil.dip2px(context, 5);
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setNormalColor(getResources().getColor(R.color.textMain));
                titleView.setSelectedColor(getResources().getColor(R.color.textLivingRed));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);//初始化Indicator下的指示器
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.textLivingRed));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);//将CommonNavigator添加进MagicIndicator（必须）
        // The helper receives only page selections, through the listener below, and not scroll
        // offsets.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);//ViewPager和导航联动，导航选择，ViewPager切换
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mFragmentContainerHelper.handlePageSelected(position);
            }
        });
        // The navigator is set directly because setCurrentItem fires no page change when the
        // target is already current, as with position 0. Jumping without animation then puts the
        // strip and the page at the same start.
        commonNavigator.onPageSelected(position);
        mViewPager.setCurrentItem(position,false);//选中初始标签对应的页面
    }
}
