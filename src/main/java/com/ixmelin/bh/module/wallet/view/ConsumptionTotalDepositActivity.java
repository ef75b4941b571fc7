/*
 * Shows a summary of consumption deposits. One request fills a header total, a hint and an amount
 * under each of three tabs, and a swipeable pager holds three WalletDealFragment lists built with
 * type 1 and statuses 1, 2 and 3. initView builds the pager and then the MagicIndicator tab bar,
 * and the indicator's title views are collected into textViews as they are created.
 * showContentView writes the tab amounts into that list by position, so all three title views must
 * exist before the response is shown. The title's right text opens WalletDealLogsActivity, and the
 * explain icon opens EarningsExplainSelectorActivity.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.wallet.vo.WalletDealVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ConsumptionTotalDepositActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.tv_deal_amount)
    TextView tvDealAmount;
    @BindView(R.id.tv_deal_hint)
    TextView tvDealHint;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;

    /**
     * Tab titles in pager order: index i labels the fragment built with status i + 1 and the
     * amount written to textViews.get(i).
     */
    private String titles[] = {"已存入", "待存入", "已取消"};
    private CommonNavigator mNavigator;
    private CommonTabAdapter adapter;
    /**
     * Amount labels from the indicator's title views, appended in the order getTitleView is
     * called. Index 0 gets getAlreadyAccounted, 1 gets getTakeAccount and 2 gets getCancelled. The
     * list stays empty until the navigator creates its titles.
     */
    private List<TextView> textViews;

    /**
     * Plain launch intent with no extras, because neither initView nor loadData reads anything
     * from the intent.
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, ConsumptionTotalDepositActivity.class);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_deal_reuse;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
       getData();
    }

    /**
     * Posts the filter as one JSON string under the "data" parameter to HOST_1. Only the totals on
     * the returned WalletDealVo are read here, and the request asks for page 1 with a size of 1.
     * The "detailtype" of 1 matches the type passed to each WalletDealFragment and to
     * WalletDealLogsActivity.
     */
    private void getData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("detailtype", 1);
        map.put("currentPage", 1);
        map.put("pagesize", 1);
        presenter.postData2("Account/GetUserConsumptionList", AppConfig.HOST_1,
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), WalletDealVo.class);
    }

    @Override
    public void showContentView(String requestTag, int size, BaseVo base) {
        // The cast assumes the only request from this screen is the one in getData, which asks for
        // a WalletDealVo.
        WalletDealVo vo = (WalletDealVo) base;
        // The hint is made visible here, once its remark text is known.
        tvDealHint.setVisibility(View.VISIBLE);
        tvDealHint.setText(vo.getRemark());
        tvDealAmount.setText(StringUtil.amountFormatting(vo.getZBalance()));
        // Throws IndexOutOfBoundsException if the indicator has created fewer than three title
        // views when the response arrives.
        textViews.get(0).setText(StringUtil.amountFormatting(vo.getAlreadyAccounted()));
        textViews.get(1).setText(StringUtil.amountFormatting(vo.getTakeAccount()));
        textViews.get(2).setText(StringUtil.amountFormatting(vo.getCancelled()));
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("消费总存");
        titleView.setRightText("历史");
        // Must be created before initIndicator, whose title views append to it.
        textViews = new ArrayList<>();
        List<WrapperMvpFragment> orderFragments = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), orderFragments);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // The limit equals the page count (3), so every fragment stays alive while tabs are
        // switched instead of being rebuilt.
        mScrollableViewPager.setOffscreenPageLimit(orderFragments.size());
        // Starts on the first tab.
        initIndicator(0);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @OnClick({R.id.iv_deal_explain, R.id.title_tv_right})
    public void onViewClicked(View view) {
        // Only the two ids listed in the annotation reach this method; any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.iv_deal_explain:
                startActivity(EarningsExplainSelectorActivity.getIntent(mActivity));
                break;
            case R.id.title_tv_right:
                // Passes 1, the same type used by the request and the fragments.
                startActivity(WalletDealLogsActivity.getIntent(mActivity, 1));
                break;
        }
    }

    /**
     * The fragment order must match titles: positions 0, 1 and 2 hold statuses 1, 2 and 3.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> orderFragments = new ArrayList<>();
        orderFragments.add(WalletDealFragment.newInstance(1, 1));
        orderFragments.add(WalletDealFragment.newInstance(1, 2));
        orderFragments.add(WalletDealFragment.newInstance(1, 3));
        return orderFragments;
    }

    /**
     * Builds the tab bar for the pager and selects position. Title taps drive the pager, and pager
     * selections drive the indicator through FragmentContainerHelper. Only selection events are
     * forwarded, not scroll offsets.
     */
    private void initIndicator(int position) {
        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the bar's width instead of letting
        // them scroll.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.dysj_simple_pager_title_layout);
                final TextView tvPagerTitleAmount = commonPagerTitleView.findViewById(R.id.tv_pager_title_amount);
                final TextView tvPagerTitleName = commonPagerTitleView.findViewById(R.id.tv_pager_title_name);
                // Each created title adds its amount label here, and showContentView later reads
                // these by index. With one call per index, the list order matches titles.
                textViews.add(tvPagerTitleAmount);
                tvPagerTitleName.setText(titles[index]);
                // The selected title uses textMain for both lines and deselected ones use
                // textLiving_hint. The transition callbacks are empty, so the colour switches at
                // once without blending.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvPagerTitleAmount.setTextColor(ContextCompat.getColor(context, R.color.textMain));
                        tvPagerTitleName.setTextColor(ContextCompat.getColor(context, R.color.textMain));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvPagerTitleAmount.setTextColor(ContextCompat.getColor(context, R.color.textLiving_hint));
                        tvPagerTitleName.setTextColor(ContextCompat.getColor(context, R.color.textLiving_hint));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the captured tab index, not the index parameter of the change
                        // listener above.
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(80.0F);
                // MODE_EXACTLY keeps the line at the fixed 80-pixel width set above instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.textMain));
                return indicator;
            }
        });
        mIndicator.setNavigator(mNavigator);
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        // Both swipes and title taps reach the indicator through this listener, because a tap only
        // calls setCurrentItem.
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Marks the starting tab on the navigator directly, because setting the pager to the item
        // it already shows does not fire onPageSelected.
        mNavigator.onPageSelected(position);
        mScrollableViewPager.setCurrentItem(position, true);
    }

}
