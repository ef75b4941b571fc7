/*
 * Shows the gift-coupon wallet screen: a header with the total coupon amount and a "去易货" link that
 * opens YHActivity, above a three-tab pager whose tab titles also carry amounts. In the lazy init,
 * the child pages and the tab bar are built before the summary request is posted, because the
 * response handler writes into the tab amount views collected while the titles were built. The
 * response fills the header and the tab amounts. When the gift-coupon item page is current, the
 * response also gives that page a line with the credited and used totals.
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
 * 礼券
 */

public class WalletGiftCouponFragment extends WrapperMvpFragment<MvpBasePresenter> {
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
    private CommonNavigator mNavigator;
    /**
     * Tab names in pager order; the length sets the tab count, and index i here must match page i
     * from initOrders.
     */
    String[] titles = new String[]{"可用余额", "待入账", "已取消"};
    CommonTabAdapter adapter;
    /**
     * Amount views of the tab titles, appended in the order the navigator asks for titles;
     * showContentView reads positions 0, 1 and 2, so all three titles must be built before a
     * response arrives.
     */
    private List<TextView> titleViews = new ArrayList<>();

    public static WalletGiftCouponFragment newInstance() {
        Bundle args = new Bundle();
        WalletGiftCouponFragment fragment = new WalletGiftCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The shared deal layout is reused for coupons, so the header label and hint text are set
        // here, and the hint is made visible with a trailing arrow icon.
        tvDealAmountTotal.setText("总券额");
        tvDealHint.setVisibility(View.VISIBLE);
        tvDealHint.setText("去易货");
        tvDealHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_next, 0);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Pager, tab bar and request are set up in this order; getData comes last because its
        // response fills titleViews, which initIndicator populates.
        List<WrapperMvpFragment> orderFragmentList = initOrders();
        adapter = new CommonTabAdapter(getChildFragmentManager(), orderFragmentList);

        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // The limit equals the page count (3), so every page stays attached while switching tabs
        // and none is rebuilt.
        mScrollableViewPager.setOffscreenPageLimit(orderFragmentList.size());

        initIndicator(0);

        getData();
    }

    /**
     * Posts one summary query: the four options go into a map, are serialized with fastjson, and
     * are sent as the single "data" field to Account/GetUserVoucherList, with WalletDealVo as the
     * expected response type.
     */
    private void getData() {
        ArrayMap param = new ArrayMap();
        param.put("detailtype",1);
        param.put("currentPage", 1);
        param.put("pagesize", 1);
        param.put("type", 1);
        presenter.postData2("Account/GetUserVoucherList"
                , AppConfig.HOST_1
                , new RequestParams(_mActivity).put("data", JSON.toJSONString(param)).get()
                , WalletDealVo.class);
    }

    /**
     * Formatted credited and used totals from the latest response, kept only for the log line
     * handed to the item page.
     */
    private String AlreadyAccounted;
    private String Used;

    @Override
    public void showContentView(String requestUrl, int requestCode, BaseVo mainModel) {
        // The cast relies on getData being the only request this class posts; every figure goes
        // through StringUtil.amountFormatting before display.
        WalletDealVo vo = (WalletDealVo) mainModel;
        tvDealAmount.setText(StringUtil.amountFormatting(vo.getZBalance()));
        // Tab amounts follow titles positions 0, 1 and 2, so reordering titles or pages means
        // reordering these three lines too.
        titleViews.get(0).setText(StringUtil.amountFormatting(vo.getZAccoun()));
        titleViews.get(1).setText(StringUtil.amountFormatting(vo.getTakeAccount()));
        titleViews.get(2).setText(StringUtil.amountFormatting(vo.getCancelled()));

        // The log line is forwarded only when the adapter reports the item page as current;
        // otherwise the item page keeps whatever text it already shows.
        if (adapter.getCurrentFragment() instanceof WalletGiftCouponItemFragment) {
            AlreadyAccounted = StringUtil.amountFormatting(vo.getAlreadyAccounted());
            Used = StringUtil.amountFormatting(vo.getUsed());
            WalletGiftCouponItemFragment fragment = (WalletGiftCouponItemFragment) adapter.getCurrentFragment();
            // If amountFormatting returns A for the credited total and U for the used total, the
            // line reads 已入账：A提货券  已使用：U提货券.
            fragment.setLog(String.format("已入账：%s提货券  已使用：%s提货券", AlreadyAccounted, Used));
        }
    }

    @OnClick({R.id.iv_deal_explain, R.id.tv_deal_hint})
    public void onViewClicked(View view) {
        // Both ids are wired here by the view binding: the explain icon opens
        // EarningsExplainSelectorActivity and the hint link opens YHActivity with argument 0.
        switch (view.getId()) {
            case R.id.iv_deal_explain:
                startActivity(EarningsExplainSelectorActivity.getIntent(_mActivity));
                break;
            case R.id.tv_deal_hint:
                startActivity(YHActivity.getIntent(_mActivity, 0));
                break;
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_wallet_deal_reuse;
    }

    /**
     * 初始化fragment
     */
    private List<WrapperMvpFragment> initOrders() {
        // Page order must match titles: the gift-coupon item page first, then WalletDealFragment
        // pages built with arguments (3, 4) and (3, 5).
        List<WrapperMvpFragment> orderFragmentList = new ArrayList<>();
        orderFragmentList.add(WalletGiftCouponItemFragment.newInstance());
        orderFragmentList.add(WalletDealFragment.newInstance(3, 4));
        orderFragmentList.add(WalletDealFragment.newInstance(3, 5));
        return orderFragmentList;
    }

    /**
     * 初始化分类栏目导航
     */
    private void initIndicator(int position) {
        // Builds the tab bar for the pager and selects the given page, so the bar and the pager
        // both start on position.
        mNavigator = new CommonNavigator(_mActivity);
        //Title 左右间隔的距离是否自动填充，设置为false后，距离将是setRightPadding()和setLeftPadding()
        mNavigator.setAdjustMode(true);
        //简单的title适配器，其实源码可以知道，就是绑定了titleContainer的View及每个title的颜色，
        //我们一般写一个title适配器里，应该显示什么内容
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {

                //不同Title显示不同界面
                final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.dysj_simple_pager_title_layout);

                // Each title inflates a layout with an amount view and a name view; the amount
                // view is kept in titleViews so the response can fill it later.
                final TextView tvPagerTitleAmount = (TextView) titleView.findViewById(R.id.tv_pager_title_amount);
                titleViews.add(tvPagerTitleAmount);
                final TextView tvPagerTitleName = (TextView) titleView.findViewById(R.id.tv_pager_title_name);
                tvPagerTitleName.setText(titles[index]);

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    //当被选择的View数据
                    @Override
                    public void onSelected(int i, int i1) {
                        // Selection only switches both texts between textMain and textLiving_hint;
                        // the scroll callbacks below are left empty.
                        tvPagerTitleAmount.setTextColor(ContextCompat.getColor(context, R.color.textMain));
                        tvPagerTitleName.setTextColor(ContextCompat.getColor(context, R.color.textMain));
                    }

                    //当没有被选择时候的View
                    @Override
                    public void onDeselected(int i, int i1) {
                        tvPagerTitleAmount.setTextColor(ContextCompat.getColor(context, R.color.textLiving_hint));
                        tvPagerTitleName.setTextColor(ContextCompat.getColor(context, R.color.textLiving_hint));

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });
                //设置点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the page listener below then moves the
                        // indicator.
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width of 80 set here, not at the title
                // width.
                indicator.setLineWidth(80);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.textMain));
                return indicator;
            }
        });
        mIndicator.setNavigator(mNavigator);
        // The helper forwards pager selections to the indicator, so the tab bar stays in step when
        // the user swipes.
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //页面改变了，导航器中改变就行了
                mFragmentContainerHelper.handlePageSelected(position);
            }
        });

        // The navigator and the pager are both moved to position; with 0 the first tab starts
        // selected.
        mNavigator.onPageSelected(position);
        //viewpager滚到现在的位置进行显示
        mScrollableViewPager.setCurrentItem(position, true);
    }
}
