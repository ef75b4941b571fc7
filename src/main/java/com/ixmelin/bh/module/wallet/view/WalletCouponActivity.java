/*
 * Shows the user's three coupon kinds as swipeable tabs. initView builds one fragment per kind
 * into a ScrollableViewPager, and initIndicator links a MagicIndicator title strip to that pager.
 * Tapping a title and swiping a page both store the selected index in isCashCoupon and hide the
 * history link whenever the first tab is selected. onViewClicked reads isCashCoupon to choose
 * which usage-log screen to open, so the link relies on that field matching the visible tab. The
 * shared title bar is hidden, and the layout's own back button is handled in onViewClicked.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.autolayout.utils.AutoUtils;
import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 文件描述：我的券（代金券、提货券、抵用券）
 */
public class WalletCouponActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.mMagicIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    @BindView(R.id.tv_wc_history)
    TextView tvWcHistory;

    /**
     * Tab labels in page order. The length of this array sets the navigator's tab count, so it
     * must stay in step with the fragments built by initOrders.
     */
    String[] titles = new String[]{"代金券", "提货券", "抵用券"};
    CommonTabAdapter adapter;

    private CommonNavigator mNavigator;

    /**
     * Mirrors the selected page index, 0 to 2. Only the title click handler and onPageSelected
     * update it, and onViewClicked reads it to pick a log screen.
     */
    private int isCashCoupon = 0;//0代金券 1提货券 2抵用券

    /**
     * Builds a plain launch intent with no extras, because this screen reads nothing from its
     * intent.
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, WalletCouponActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setVisibility(View.GONE);

        // The fragment order here must match the order of titles, because the indicator and the
        // pager are matched by index.
        List<WrapperMvpFragment> fragment = initOrders();

        adapter = new CommonTabAdapter(getSupportFragmentManager(), fragment);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // Keeps one page on each side alive, so with three pages all of them stay in memory while
        // the middle tab is shown.
        mScrollableViewPager.setOffscreenPageLimit(1);
        // Starts on page 0, the first coupon kind. Its isCashCoupon value already matches the
        // field's initial value.
        initIndicator(0);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_coupon;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    /**
     * Builds the pages in the same index order as titles and isCashCoupon: 0, 1, 2.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> list = new ArrayList<>();
        list.add(WalletCashCouponFragment.newInstance());
        list.add(WalletGiftCouponFragment.newInstance());
        list.add(WalletVoucherCouponFragment.newInstance());
        return list;
    }

    /**
     * Gives each tab a text title that resizes and recolours on selection. It then registers a
     * pager listener so swipes move the title highlight, and finally selects the page at position.
     */
    private void initIndicator(int position) {
        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width rather than letting them scroll.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Uses a stock Android list-item layout only to get a TextView with the id
                // android.R.id.text1, which the next line looks up and styles.
                commonPagerTitleView.setContentView(android.R.layout.test_list_item);
                final TextView textView = commonPagerTitleView.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                textView.setText(titles[index]);
                // Sets a minimum width of 250 in raw pixels, while the padding uses a dip
                // conversion. On denser screens the minimum therefore takes up relatively less
                // room.
                textView.setMinWidth(250);
                int padding = UIUtil.dip2px(context, 5);
                textView.setPadding(padding, 0, padding, 0);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected size of 34 and the deselected size of 28 are scaled by
                        // AutoUtils to the screen height, so the selected tab always renders
                        // larger whatever the device.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(34));
                        textView.setTextColor(getResources().getColor(R.color.textMain));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                        textView.setTextColor(getResources().getColor(R.color.textMinor));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // A tap moves the pager and updates the link and field right away. If the page
                // actually changes, onPageSelected then runs and applies the same state again, so
                // both paths end up consistent.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mScrollableViewPager.setCurrentItem(index);
                        // The first tab has no usage-log screen in onViewClicked, so the link is
                        // made INVISIBLE there rather than GONE, which keeps the layout from
                        // shifting.
                        if (index == 0) {
                            tvWcHistory.setVisibility(View.INVISIBLE);
                        }else {
                            tvWcHistory.setVisibility(View.VISIBLE);
                        }
                        isCashCoupon = index;
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator drawable. The selected tab is shown only by
                // the title size and colour changes above.
                return null;
            }
        });
        mIndicator.setNavigator(mNavigator);
        // The helper forwards pager selections to mIndicator, so titles follow swipes as well as
        // taps.
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mFragmentContainerHelper.handlePageSelected(position);
                if (position == 0) {
                    tvWcHistory.setVisibility(View.INVISIBLE);
                }else {
                    tvWcHistory.setVisibility(View.VISIBLE);
                }
                // Keeps isCashCoupon in step with swipes, which do not pass through the title
                // click handler.
                isCashCoupon = position;
            }
        });
        // Marks the starting title as selected straight away, because onPageSelected may not fire
        // when the pager is already at that position.
        mNavigator.onPageSelected(position);
        mScrollableViewPager.setCurrentItem(position, true);
    }

    @OnClick({R.id.iv_wc_back, R.id.tv_wc_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wc_back:
                finish();
                break;
            // Index 1 opens the logs with code 3 and index 2 with code 4. These are the same codes
            // WalletDealFragment.getData turns into voucher-list requests. Index 0 opens nothing.
            case R.id.tv_wc_history:
                //1提货券 2抵用券
                if (isCashCoupon == 1) {
                    //提货券使用记录
                    startActivity(WalletDealLogsActivity.getIntent(mActivity,3));
                }else if (isCashCoupon == 2) {
                    //抵用券使用记录
                    startActivity(WalletDealLogsActivity.getIntent(mActivity,4));
                }
                break;
        }
    }

    /**
     * Nothing in this activity calls the presenter, so there is no response to render here.
     */
    @Override
    public void showContentView(String action, int page, BaseVo data) {
        
    }
}
