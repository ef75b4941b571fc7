/*
 * Shows a wallet income summary. One request fetches the totals, and a three-page ViewPager of
 * WalletDealFragment lists then sits under a MagicIndicator tab strip whose titles carry each
 * total. loadData calls getData, and the response arrives in showContentView. That method fills
 * the shared amount array, builds the pager and only then calls initIndicator, because the tab
 * title views read amount when they are created. titles, amount and the fragment list share one
 * order, so index i of each refers to the same tab. Tab taps and page swipes stay in step through
 * a click listener on each title and a page change listener on the pager.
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
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * description： 累计收益 已入账 待入账 已取消
*/
public class AccumulatedIncomeActivity extends WrapperMvpActivity<MvpBasePresenter> {


    @BindView(R.id.tv_deal_amount)
    TextView tvDealAmount;
    @BindView(R.id.tv_deal_hint)
    TextView tvDealHint;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    private CommonNavigator mNavigator;
    CommonTabAdapter adapter;
    /**
     * Holds the formatted total for each tab, indexed like titles. It is filled in showContentView
     * and read by getTitleView, so every slot stays null until a response arrives.
     */
    private String[] amount = new String[3];

    /**
     * Builds a launch intent with no extras, since the screen takes no arguments.
     */
    public static Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, AccumulatedIncomeActivity.class);
        return intent;
    }

    /**
     * Tab labels in display order. Their count sets the indicator's tab count, and index i must
     * match amount[i] and the i-th fragment from initOrders.
     */
    String[] titles = new String[]{"已入账", "待入账", "已取消"};


    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    /**
     * Posts one request whose JSON data field carries detail type 1, page 1 and page size 1; the
     * reply reaches showContentView as a WalletDealVo.
     */
    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("detailtype", 1);
        map.put("currentPage", 1);
        map.put("pagesize", 1);
        presenter.postData2("Account/GetUserProfitRecordList", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), WalletDealVo.class);
    }

    /**
     * Runs on a successful response: it reveals the hint, shows the overall balance, stores the
     * three tab totals, and then builds the pager and tabs from them.
     */
    @Override
    public void showContentView(String path, int page, BaseVo baseVo) {
        WalletDealVo dealVo = (WalletDealVo) baseVo;
        tvDealHint.setVisibility(View.VISIBLE);
        tvDealHint.setText(dealVo.getRemark());
        tvDealAmount.setText(StringUtil.amountFormatting(dealVo.getZBalance()));
        // The three getters fill slots 0 to 2 in the same order as titles, because getTitleView
        // looks each slot up by its tab index.
        amount[0] = StringUtil.amountFormatting(dealVo.getAlreadyAccounted());
        amount[1] = StringUtil.amountFormatting(dealVo.getTakeAccount());
        amount[2] = StringUtil.amountFormatting(dealVo.getCancelled());
        List<WrapperMvpFragment> fragmentList = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), fragmentList);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // A limit equal to the page count, 3, keeps all three pages retained while the user
        // switches tabs.
        mScrollableViewPager.setOffscreenPageLimit(fragmentList.size());
        // Must come after amount is filled; the pager and tabs start on the first tab.
        initIndicator(0);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("累计收益");
        titleView.setRightText("历史");
    }

    /**
     * Both clicks reach here through the binding class. The right title text opens the log screen
     * with the same first argument, 2, that initOrders passes to each fragment.
     */
    @OnClick({R.id.iv_deal_explain, R.id.title_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_deal_explain://说明
                startActivity(EarningsExplainSelectorActivity.getIntent(mActivity));
                break;
            case R.id.title_tv_right:
                startActivity(WalletDealLogsActivity.getIntent(mActivity, 2));
                break;
            default:
                break;
        }
    }

    /**
     * Creates the three list pages. The second argument 1, 2, 3 goes with tab index 0, 1, 2, so
     * this order must follow titles.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> mViews = new ArrayList<>();
        mViews.add(WalletDealFragment.newInstance(2, 1));
        mViews.add(WalletDealFragment.newInstance(2, 2));
        mViews.add(WalletDealFragment.newInstance(2, 3));
        return mViews;
    }


    /**
     * 初始化菜单
     */
    private void initIndicator(int pos) {
        // A new navigator is built on each call, and adjust mode spreads the tabs evenly across
        // the strip.
        mNavigator = new CommonNavigator(this);
        mNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.dysj_simple_pager_title_layout);
                final TextView tvPagerTitleAmount = commonPagerTitleView.findViewById(R.id.tv_pager_title_amount);
                final TextView tvPagerTitleName = commonPagerTitleView.findViewById(R.id.tv_pager_title_name);
                // Looks up the total stored for this tab, so amount must already be filled when
                // the navigator asks for title views.
                tvPagerTitleAmount.setText(StringUtil.amountFormatting(amount[index]));
                tvPagerTitleName.setText(titles[index]);
                // Selection only recolors both texts: the main text color for the chosen tab and
                // the hint color for the others.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        tvPagerTitleAmount.setTextColor(ContextCompat.getColor(context, R.color.textMain));
                        tvPagerTitleName.setTextColor(ContextCompat.getColor(context, R.color.textMain));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        tvPagerTitleAmount.setTextColor(ContextCompat.getColor(context, R.color.textLiving_hint));
                        tvPagerTitleName.setTextColor(ContextCompat.getColor(context, R.color.textLiving_hint));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });

                // Tapping a title moves the pager to that tab, and the page change listener below
                // then updates the indicator.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline is drawn at this fixed width of 80 rather than
                // at the title's width.
                indicator.setLineWidth(80f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.textMain));
                return indicator;
            }
        };
        mNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(mNavigator);

        // The helper passes pager selections on to mIndicator, so the underline and title colors
        // follow swipes.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Marks tab pos as selected in the navigator directly so its colors are right before any
        // swipe, then moves the pager there with animation.
        mNavigator.onPageSelected(pos);
        mScrollableViewPager.setCurrentItem(pos, true);
    }


    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_deal_reuse;
    }
}
