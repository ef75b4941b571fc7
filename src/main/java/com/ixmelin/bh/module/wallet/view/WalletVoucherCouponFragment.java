/*
 * Voucher wallet screen. A header shows the total voucher amount, and three tabs (available,
 * pending, cancelled) each show an amount in their title. onLazyInitView builds the child
 * fragments and the pager, then the indicator, and only then requests the summary from
 * Account/GetUserVoucherList. showContentView writes the header and the three title amounts into
 * the views collected while building the indicator. When the first tab's fragment is the current
 * page, it also passes that fragment a line with the credited and used amounts. This order matters
 * because titleViews is empty until the navigator has created its title views.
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
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.home.view.YHActivity;
import com.ixmelin.bh.module.wallet.vo.WalletDealVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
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

/**
 * 抵用券
 */
public class WalletVoucherCouponFragment extends WrapperMvpFragment<MvpBasePresenter> {


    Unbinder unbinder;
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
     * The array length sets the navigator's tab count. Its order must match the fragments built in
     * initOrders, since a tab click selects the page with the same index.
     */
    String[] titles = new String[]{"可用余额", "待入账", "已取消"};
    CommonTabAdapter adapter;
    private CommonNavigator mNavigator;
    private String AlreadyAccounted;
    private String Used;
    /**
     * getTitleView fills this list in index order. showContentView reads indexes 0 to 2 from it,
     * so it assumes the first three entries are the three titles.
     */
    private List<TextView> titleViews = new ArrayList<>();

    public static WalletVoucherCouponFragment newInstance() {
        Bundle args = new Bundle();
        WalletVoucherCouponFragment fragment = new WalletVoucherCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_wallet_deal_reuse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The header is relabelled here because the layout is shared with other wallet screens.
        // The hint becomes a "go use" link with an arrow drawable on its right.
        tvDealAmountTotal.setText("总券额");
        tvDealHint.setVisibility(View.VISIBLE);
        tvDealHint.setText("去使用");
        tvDealHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_next, 0);
    }

    /**
     * This is left empty. The request is made from onLazyInitView instead, after the pager and
     * title views exist.
     */
    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        List<WrapperMvpFragment> mFragments = initOrders();
        adapter = new CommonTabAdapter(getChildFragmentManager(), mFragments);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // Setting the limit to the page count (3) keeps every child page alive, so switching tabs
        // does not recreate them.
        mScrollableViewPager.setOffscreenPageLimit(mFragments.size());
        initIndicator(0);
        // This is called after initIndicator so the title views that the reply writes into already
        // exist.
        getData();
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("detailtype", 1);
        map.put("currentPage", 1);
        // A page size of 1 is enough because only the summary amounts in the reply are read, not
        // its list entries.
        map.put("pagesize", 1);
        map.put("type", 2);
        RequestParams requestParams = new RequestParams(_mActivity);
        presenter.postData2("Account/GetUserVoucherList", AppConfig.HOST_1, requestParams.put("data", JSON.toJSONString(map)).get(), WalletDealVo.class);
    }

    @Override
    public void showContentView(String postTag, int code, BaseVo baseVo) {
        WalletDealVo vo = (WalletDealVo) baseVo;
        // Every amount goes through StringUtil.amountFormatting before display.
        tvDealAmount.setText(StringUtil.amountFormatting(vo.getZBalance()));
        titleViews.get(0).setText(StringUtil.amountFormatting(vo.getZAccoun()));
        titleViews.get(1).setText(StringUtil.amountFormatting(vo.getTakeAccount()));
        titleViews.get(2).setText(StringUtil.amountFormatting(vo.getCancelled()));
        // The credited and used line is passed only when the visible page is the first tab's
        // fragment. If another tab is showing when the reply arrives, that fragment receives no
        // text.
        if (adapter.getCurrentFragment() instanceof WalletVoucherCouponItemFragment) {
            AlreadyAccounted = StringUtil.amountFormatting(vo.getAlreadyAccounted());
            Used = StringUtil.amountFormatting(vo.getUsed());
            ((WalletVoucherCouponItemFragment) adapter.getCurrentFragment()).setLog(String.format("已入账：%s抵用券  已使用：%s抵用券", AlreadyAccounted, Used));
        }
    }

    @OnClick({R.id.iv_deal_explain, R.id.tv_deal_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_deal_explain:
                // The info icon opens the earnings explanation screen. The "go use" hint opens
                // YHActivity with argument 1.
                startActivity(EarningsExplainSelectorActivity.getIntent(_mActivity));
                break;
            case R.id.tv_deal_hint:
                startActivity(YHActivity.getIntent(_mActivity, 1));
                break;
        }
    }

    /**
     * The order here must follow titles: available first, then the two WalletDealFragment lists.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> mFragments = new ArrayList<>();
        mFragments.add(WalletVoucherCouponItemFragment.newInstance());
        mFragments.add(WalletDealFragment.newInstance(4, 4));
        mFragments.add(WalletDealFragment.newInstance(4, 5));
        return mFragments;
    }

    /**
     * 初始化导航器
     */
    private void initIndicator(int startPosition) {
        mNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.dysj_simple_pager_title_layout);
                TextView tvPagerTitleAmount = commonPagerTitleView.findViewById(R.id.tv_pager_title_amount);
                // Each created title's amount view is collected here, so showContentView can fill
                // it in later by index.
                titleViews.add(tvPagerTitleAmount);
                TextView tvPagerTitleName = commonPagerTitleView.findViewById(R.id.tv_pager_title_name);
                tvPagerTitleName.setText(titles[index]);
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
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page. The indicator then follows
                        // through the page listener below.
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(80);
                // MODE_EXACTLY keeps the underline at the fixed width of 80 instead of stretching
                // it to each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.textMain));
                return indicator;
            }
        });
        mIndicator.setNavigator(mNavigator);
        FragmentContainerHelper commonHelper = new FragmentContainerHelper(mIndicator);
        // Only page selection is forwarded to the helper, not scroll offsets, so the indicator
        // moves to the new tab when a swipe settles.
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                commonHelper.handlePageSelected(i);
            }
        });
        // The navigator and the pager are both set to the start position, so the indicator and the
        // page agree from the first frame.
        mNavigator.onPageSelected(startPosition);
        mScrollableViewPager.setCurrentItem(startPosition, true);
    }

}
