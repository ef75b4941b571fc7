/*
 * Shows the wallet's cash-coupon summary: a total at the top and three tabs for unused, used and
 * expired coupons. Each tab pages to a WalletCashCouponItemFragment created with status 1, 2 or 3
 * in the same order. All setup happens lazily in onLazyInitView, which requests the summary and
 * then builds the pager and the tab indicator. When the navigator creates each tab title, it
 * stores that title's amount TextView in textViews; showContentView later writes the per-status
 * amounts into those views. Tapping a tab moves the pager, and each page change is forwarded to
 * the indicator.
 */
package com.ixmelin.bh.module.wallet.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.wallet.vo.WalletCashCouponItemVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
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

public class WalletCashCouponFragment extends WrapperMvpFragment<MvpBasePresenter> {
    @BindView(R.id.tv_deal_amount_total)
    TextView tvDealAmountTotal;
    @BindView(R.id.tv_deal_amount)
    TextView tvDealAmount;
    @BindView(R.id.tv_deal_hint)
    TextView tvDealHint;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    /**
     * Holds the three child fragments built by initOrders; their order matches titles.
     */
    CommonTabAdapter adapter;
    private CommonNavigator mNavigator;

    public static WalletCashCouponFragment newInstance() {
        Bundle args = new Bundle();
        WalletCashCouponFragment fragment = new WalletCashCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_wallet_deal_reuse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The shared layout is reused here, so only the heading text is set for the coupon
        // variant.
        tvDealAmountTotal.setText("总券额(元)");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getData();
        List<WrapperMvpFragment> list = initOrders();
        adapter = new CommonTabAdapter(getChildFragmentManager(), list);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // A limit of 1 keeps the pages next to the current tab alive, so their lists are not
        // fetched again on every swipe.
        mScrollableViewPager.setOffscreenPageLimit(1);
        // Starts on the first tab, the unused coupons.
        initIndicator(0);
    }

    /**
     * Left empty because loading waits for onLazyInitView, which runs when the fragment is first
     * shown.
     */
    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Only one record is requested because the summary needs only the aggregate amounts in the
        // reply, not the list itself.
        map.put("Status", 1);
        map.put("CurrPage", 1);
        map.put("PageSize", 1);
        presenter.postData("cash_card/MyCashCardList", new RequestParams(_mActivity).put("data", JSON.toJSONString(map)).get(), WalletCashCouponItemVo.class);
    }

    /**
     * Slots are filled by getTitleView; index 0 pairs with the first title and the status-1 child
     * fragment.
     */
    TextView textViews[] = new TextView[3];
    String titles[] = {"未使用", "已使用", "已过期"};

    @Override
    public void showContentView(String method, int enmuType, BaseVo model) {
        // The only request this fragment sends is the coupon list, so every reply is cast to
        // WalletCashCouponItemVo.
        WalletCashCouponItemVo vo = (WalletCashCouponItemVo) model;
        textViews[0].setText(StringUtil.amountFormatting(vo.getNoUseAmount()));
        textViews[1].setText(StringUtil.amountFormatting(vo.getUsedAmount()));
        textViews[2].setText(StringUtil.amountFormatting(vo.getExpiredAmount()));

        tvDealAmount.setText(StringUtil.amountFormatting(vo.getTotalAmount()));
    }

    /**
     * The status values 1, 2 and 3 must stay in the same order as titles, or the tabs will show
     * the wrong lists.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> list = new ArrayList<>();
        list.add(WalletCashCouponItemFragment.newInstance(1));
        list.add(WalletCashCouponItemFragment.newInstance(2));
        list.add(WalletCashCouponItemFragment.newInstance(3));
        return list;
    }

    private void initIndicator(int index) {
        final FragmentContainerHelper fragmentContainerHelper;

        mNavigator = new CommonNavigator(_mActivity);
        // Adjust mode stretches the three titles evenly across the indicator's width.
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

                TextView tvPagerTitleAmount = commonPagerTitleView.findViewById(R.id.tv_pager_title_amount);
                // Keeps this tab's amount view so showContentView can fill it in once the summary
                // reply arrives.
                textViews[index] = tvPagerTitleAmount;

                final TextView tvPagerTitleName = commonPagerTitleView.findViewById(R.id.tv_pager_title_name);
                tvPagerTitleName.setText(titles[index]);

                // The selected tab uses the main text colour and the other tabs use the hint
                // colour, applied to both the amount and the name.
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
                        // index is the tab position captured when the view was created, so each
                        // title opens its own page.
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use this fixed width instead of the title's width.
                indicator.setLineWidth(80);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors((ContextCompat.getColor(context, R.color.textMain)));
                return indicator;
            }

        });
        mIndicator.setNavigator(mNavigator);
        // The helper moves the indicator to match the pager; only page selections are forwarded,
        // not scroll offsets.
        fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

        // Sets the navigator and the pager to the same starting tab so they agree before any
        // swipe.
        mNavigator.onPageSelected(index);
        mScrollableViewPager.setCurrentItem(index, true);
    }


    @OnClick(R.id.iv_deal_explain)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_deal_explain:
                // Opens the explanation screen from the info icon next to the amount.
                startActivity(EarningsExplainSelectorActivity.getIntent(_mActivity));
                break;
        }
    }

}
