/*
 * Shows the integrals for one month. The month's year, month and a type code come in through
 * getIntent's extras and are read in initView, which titles the screen and builds two
 * PersonIntegralHistoryFragment pages under custom tabs. Each tab shows a name plus an amount, and
 * the amount TextViews are captured into amount while the tab strip is built. loadData posts one
 * request whose reply fills those two tab amounts and the header total.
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

public class PersonIntegralHistoryActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.tv_pih_amount)
    TextView tvPihAmount;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    /**
     * Built in initView from the two fragments of initOrders.
     */
    CommonTabAdapter adapter;
    private int years;
    private int month;
    private int type;
    private CommonNavigator mNavigator;
    /**
     * Slot i receives the amount TextView of tab i when getTitleView runs; showContentView writes
     * through both slots, so it relies on both tabs having been built first.
     */
    private TextView amount[] = new TextView[2];
    /**
     * Two tab titles in the same order as the fragments in initOrders and the amount slots.
     */
    String titles[] = new String[] {"现金积分", "个人积分"};

    /**
     * getData handles type 6 and type 7; year and month are carried to the title, the request and
     * both fragments.
     */
    public static Intent getIntent(Activity activity, int year, int month, int type) {
        Intent intent = new Intent(activity, PersonIntegralHistoryActivity.class);
        intent.putExtra("years", year);
        intent.putExtra("month", month);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_person_integral_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // Missing extras read as 0.
        this.years = intent.getIntExtra("years", 0);
        this.month = intent.getIntExtra("month", 0);
        this.type = intent.getIntExtra("type", 0);

        // The title is year, month and the integral unit joined with the year and month
        // characters; the numbers are printed without zero padding.
        titleView.setCenterText(String.format("%s年%s月%s", years, month, "积分"));

        List<WrapperMvpFragment> fragments = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(),fragments);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        mScrollableViewPager.setOffscreenPageLimit(fragments.size());
        initIndicator(0);

    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    /**
     * The month parameter is the first day of the month built as "years-month-01" from the extras.
     * Type 6 sends request type 2 and type 7 sends request type 1, both to the same endpoint. For
     * any other type the url stays empty and no type key is added.
     */
    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("detailtype", type);
        params.put("month", String.format("%s-%s-01", years, month));
        params.put("currentPage", 1);
        params.put("pagesize", 1);
        String url = "";
        switch (type){
            case 6:
                params.put("type", 2);
                url = "Account/GetUserIntegralList";
                break;
            case 7:
                params.put("type", 1);
                url ="Account/GetUserIntegralList";
                break;
        }
        // The map is sent as one JSON "data" field, and the reply arrives in showContentView as a
        // WalletDealVo.
        presenter.postData2(url, AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(), WalletDealVo.class);
    }

    @Override
    public void showContentView(String url, int code, BaseVo baseVo2) {
        WalletDealVo walletVo = (WalletDealVo) baseVo2;
        // Slot 0 belongs to the first tab and slot 1 to the second, matching the order of titles.
        amount[0].setText(StringUtil.amountFormatting(walletVo.getCashIntegral()));
        amount[1].setText(StringUtil.amountFormatting(walletVo.getPersonalIntegral()));
        tvPihAmount.setText(StringUtil.amountFormatting(walletVo.getZBalance()));
    }


    /**
     * Bound by its raw resource id value rather than an R constant; it opens the explanation
     * selector.
     */
    @OnClick(2131231170)
    public void onViewClicked() {
        startActivity(EarningsExplainSelectorActivity.getIntent(mActivity));
    }

    /**
     * The first page uses code 7 and the second code 6, both with 1 and the same year and month,
     * in the same order as titles.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> fragments = new ArrayList<>();
        fragments.add(PersonIntegralHistoryFragment.newInstance(7, 1, years, month));
        fragments.add(PersonIntegralHistoryFragment.newInstance(6, 1, years, month));
        return fragments;
    }

    private void initIndicator(int selected) {
        mNavigator = new CommonNavigator(this);
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab inflates its own layout holding an amount and a name, and its amount
                // view is stored in amount[index] for showContentView.
                CommonPagerTitleView itemView = new CommonPagerTitleView(context);
                itemView.setContentView(R.layout.dysj_simple_pager_title_layout);
                final TextView tvPagerTitleAmount = itemView.findViewById(R.id.tv_pager_title_amount);
                final TextView tvPagerTitleName = itemView.findViewById(R.id.tv_pager_title_name);
                amount[index] = tvPagerTitleAmount;
                tvPagerTitleName.setText(titles[index]);
                // The selected tab turns both texts textMain and the others the hint colour;
                // onLeave and onEnter are empty, so colours switch at once instead of blending
                // during a swipe.
                itemView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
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
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager; the page listener below then updates the
                        // indicator.
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return itemView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(80);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.textMain));
                return indicator;
            }
        });
        mIndicator.setNavigator(mNavigator);

        // Passes the pager's selections to the indicator, so swiping also moves the highlight and
        // line.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Puts the indicator and the pager on the same starting tab.
        mNavigator.onPageSelected(selected);
        mScrollableViewPager.setCurrentItem(selected, true);
    }
}
