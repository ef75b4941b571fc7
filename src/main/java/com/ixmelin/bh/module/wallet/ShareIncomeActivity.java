/*
 * Shows the share-commission screen: a header with total and remark, and three tabs for entered,
 * pending and cancelled records. loadData sends a single request. Its WalletDealVo response
 * arrives in showContentView, which fills the header and stores three formatted amounts in the
 * amount array. Only after that does it build the pager and indicator. The tab titles read amount
 * by index, so initIndicator must run after the array is filled. The order of titles, amount and
 * initOrders must match index for index.
 */
package com.ixmelin.bh.module.wallet;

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
import com.ixmelin.bh.module.wallet.view.EarningsExplainSelectorActivity;
import com.ixmelin.bh.module.wallet.view.WalletDealFragment;
import com.ixmelin.bh.module.wallet.view.WalletDealLogsActivity;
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

public class ShareIncomeActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.tv_deal_amount)
    TextView tvDealAmount;
    @BindView(R.id.tv_deal_hint)
    TextView tvDealHint;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;

    private CommonNavigator mNavigator;
    /**
     * Indices 0 to 2 follow the titles order: entered, pending, cancelled. The slots stay null
     * until the response arrives.
     */
    private String[] amount = new String[3];
    String[] titles = new String[]{"已入账", "待入账", "已取消"};

    CommonTabAdapter adapter;

    /**
     * Plain factory intent with no extras; the screen needs no input to load.
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, ShareIncomeActivity.class);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_deal_share;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    /**
     * Requests page 1 with page size 1, sent as one JSON string under the "data" key. The summary
     * fields of the response are used, not a record list.
     */
    private void getData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("detailtype", 1);
        map.put("currentPage", 1);
        map.put("pagesize", 1);
        presenter.postData2("Account/GetUserShareProfitRecordList", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), WalletDealVo.class);
    }

    @Override
    public void showContentView(String requestUrl, int tag, BaseVo vo) {
        // Cast without a check, since this screen sends only the one request that returns
        // WalletDealVo.
        WalletDealVo walletDealVo = (WalletDealVo) vo;
        tvDealHint.setVisibility(View.VISIBLE);
        tvDealHint.setText(walletDealVo.getRemark());
        tvDealAmount.setText(StringUtil.amountFormatting(walletDealVo.getZBalance()));
        // Fills amount before initIndicator reads it. For example, amount[1] holds the pending
        // total shown on the second tab.
        amount[0] = StringUtil.amountFormatting(walletDealVo.getAlreadyAccounted());
        amount[1] = StringUtil.amountFormatting(walletDealVo.getTakeAccount());
        amount[2] = StringUtil.amountFormatting(walletDealVo.getCancelled());
        List<WrapperMvpFragment> fragments = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), fragments);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // The limit equals the page count, 3, so no tab fragment is torn down when the user
        // switches pages.
        mScrollableViewPager.setOffscreenPageLimit(fragments.size());
        // Rebuilt on every response, starting with the first tab selected.
        initIndicator(0);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView title, Intent intent) {
        // The right title text is the control with id title_tv_right, handled in onViewClicked.
        title.setCenterText("分享佣金");
        title.setRightText("历史");
    }

    /**
     * Each id opens a different screen. The history screen is opened with argument 2.
     */
    @OnClick({R.id.iv_deal_explain, R.id.title_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_deal_explain:
                //说明
                startActivity(EarningsExplainSelectorActivity.getIntent(mActivity));
                break;
            case R.id.title_tv_right:
                //入账纪录
                startActivity(WalletDealLogsActivity.getIntent(mActivity, 2));
                break;
        }
    }

    /**
     * Builds three fragments with first argument 9 and second argument 1, 2 and 3. List position k
     * becomes pager page k, under titles[k].
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> fragments = new ArrayList<>();
        fragments.add(WalletDealFragment.newInstance(9, 1));
        fragments.add(WalletDealFragment.newInstance(9, 2));
        fragments.add(WalletDealFragment.newInstance(9, 3));
        return fragments;
    }

    /**
     * Wires the MagicIndicator to the pager. The navigator builds one title view per entry in
     * titles, pager selections are forwarded through FragmentContainerHelper, and selectIndex is
     * marked on both sides.
     */
    private void initIndicator(int selectIndex) {
        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // letting them scroll.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the number of pager pages (3), otherwise a title would point to a
                // missing page.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.dysj_simple_pager_title_layout);
                final TextView tvPagerTitleAmount = commonPagerTitleView.findViewById(R.id.tv_pager_title_amount);
                final TextView tvPagerTitleName = commonPagerTitleView.findViewById(R.id.tv_pager_title_name);
                // amount[index] already holds a formatted string, and it is passed through
                // amountFormatting again before display.
                tvPagerTitleAmount.setText(StringUtil.amountFormatting(amount[index]));
                tvPagerTitleName.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab uses textMain for both amount and name. Deselected tabs
                        // switch to textLiving_hint.
                        tvPagerTitleAmount.setTextColor(ContextCompat.getColor(context, R.color.textMain));
                        tvPagerTitleName.setTextColor(ContextCompat.getColor(context, R.color.textMain));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvPagerTitleAmount.setTextColor(ContextCompat.getColor(context, R.color.textLiving_hint));
                        tvPagerTitleName.setTextColor(ContextCompat.getColor(context, R.color.textLiving_hint));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. The pager's page-change listener then
                        // updates the indicator.
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(80.0F);
                // MODE_EXACTLY fixes the underline at the set width of 80 instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.textMain));
                return indicator;
            }

        });
        mIndicator.setNavigator(mNavigator);
        final FragmentContainerHelper containerHelper = new FragmentContainerHelper(mIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Only selection changes are forwarded, so the indicator jumps to the new tab and
                // does not follow scroll offsets.
                containerHelper.handlePageSelected(i);
            }
        });
        // Marks the starting tab on the navigator directly, because the listener just added sees
        // only later page changes.
        mNavigator.onPageSelected(selectIndex);
        mScrollableViewPager.setCurrentItem(selectIndex, true);
    }
}
