/*
 * Shows the user's poverty-relief points: a total balance and three tabs for deposited, pending
 * and cancelled records. loadData makes one request whose response fills the header and the three
 * tab amounts. showContentView then builds three WalletDealFragment pages with type 5 and statuses
 * 1 to 3. The MagicIndicator titles read titles and amount by the same index as the pages, so
 * amount must be filled before initIndicator runs.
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
 * 扶贫积分
 */
public class PovertyAlleviationIntegralActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.tv_deal_amount)
    TextView tvDealAmount;
    @BindView(R.id.tv_deal_hint)
    TextView tvDealHint;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    CommonTabAdapter adapter;

    /**
     * The order here matches the fragments from initOrders and the slots of amount.
     */
    String[] titles = {"已存入", "待存入", "已取消"};
    /**
     * Filled in showContentView and read by getTitleView, so the tab headers show the amounts from
     * the latest response.
     */
    private String[] amount = new String[3];

    private CommonNavigator mNavigator;

    public static Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, PovertyAlleviationIntegralActivity.class);
        return intent;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_deal_reuse;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText("扶贫积分");
        mTitleView.setRightText("历史");
    }

    @OnClick({R.id.iv_deal_explain, R.id.title_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_deal_explain:
                // The explain icon opens EarningsExplainSelectorActivity.
                startActivity(EarningsExplainSelectorActivity.getIntent(mActivity));
                break;
            case R.id.title_tv_right:
                // Passes type 5, the same type the three fragments are built with.
                startActivity(WalletDealLogsActivity.getIntent(mActivity, 5));
                break;
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Asks for one record of page 1, since only the summary fields of the response are used
        // here.
        map.put("detailtype", 1);
        map.put("currentPage", 1);
        map.put("pagesize", 1);

        presenter.postData2("Account/GetUserScoreRecordList", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), WalletDealVo.class);
    }

    @Override
    public void showContentView(String url, int useCache, BaseVo vo) {
        // Only one request is ever sent, so the response is cast without checking the URL.
        WalletDealVo walletDealVo = (WalletDealVo) vo;
        tvDealHint.setVisibility(View.VISIBLE);
        tvDealHint.setText(walletDealVo.getRemark());
        tvDealAmount.setText(StringUtil.amountFormatting(walletDealVo.getZBalance()));
        // Slots 0, 1 and 2 match the tabs "已存入", "待存入" and "已取消".
        amount[0] = walletDealVo.getAlreadyAccounted();
        amount[1] = walletDealVo.getTakeAccount();
        amount[2] = walletDealVo.getCancelled();

        // A new adapter and indicator are built on every response.
        List<WrapperMvpFragment> fragments = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), fragments);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // The limit equals the page count of 3, so no page is destroyed while the user swipes
        // between tabs.
        mScrollableViewPager.setOffscreenPageLimit(fragments.size());
        initIndicator(0);
    }

    /**
     * Status 1, 2 and 3 go with tab index 0, 1 and 2.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> fragmentList = new ArrayList<>();
        fragmentList.add(WalletDealFragment.newInstance(5, 1));
        fragmentList.add(WalletDealFragment.newInstance(5, 2));
        fragmentList.add(WalletDealFragment.newInstance(5, 3));
        return fragmentList;
    }

    /**
     * indexItem is the tab to select at start; the only caller passes 0.
     */
    private void initIndicator(int indexItem) {
        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a custom layout with an amount line above a name line.
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.dysj_simple_pager_title_layout);

                final TextView tvPagerTitleAmount = commonPagerTitleView.findViewById(R.id.tv_pager_title_amount);
                final TextView tvPagerTitleName = commonPagerTitleView.findViewById(R.id.tv_pager_title_name);

                // index runs 0 to 2, because getCount returns titles.length and amount has the
                // same length.
                tvPagerTitleAmount.setText(StringUtil.amountFormatting(amount[index]));
                tvPagerTitleName.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // The selected tab uses the main text color, and the deselected tabs use the
                    // hint color.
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
                    public void onClick(View view) {
                        // Tapping a title switches the pager to the page at that index.
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width of 80 rather than the
                // title's width.
                indicator.setLineWidth(80.0f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.textMain));
                return indicator;
            }
        });
        mIndicator.setNavigator(mNavigator);
        // Only onPageSelected is passed on, so the indicator jumps to the new page rather than
        // following the swipe.
        final FragmentContainerHelper containerHelper = new FragmentContainerHelper(mIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                containerHelper.handlePageSelected(position);
            }
        });
        // The navigator and pager are both set to the start index, so the highlighted title
        // matches the page shown first.
        mNavigator.onPageSelected(indexItem);
        mScrollableViewPager.setCurrentItem(indexItem, true);
    }
}
