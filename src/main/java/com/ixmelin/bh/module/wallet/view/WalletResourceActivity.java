/*
 * Hosts two resource pages, unused and used, in a swipeable pager with a tab strip above it.
 * initOrders builds the fragments in the same order as titles, so tab index i and page i refer to
 * the same entry. Tapping a tab moves the pager, and page changes are fed back to the tab strip
 * through a FragmentContainerHelper. The header buttons close the screen or open the storage
 * resources screen.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.widget.ScaleTransitionPagerTitleView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 钱包->资源
 */
public class WalletResourceActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    private CommonNavigator mNavigator;
    private CommonTabAdapter adapter;
    /**
     * The order must match initOrders: index 0 is the unused list and index 1 is the used list.
     */
    private String[] titles = {"待使用", "已使用"};

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, WalletResourceActivity.class);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_resource;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // The shared title bar is hidden; the back and storage buttons come from this layout
        // instead.
        titleView.setVisibility(View.GONE);
        List<WrapperMvpFragment> fragments = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), fragments);
        // Swiping between pages is allowed in addition to tapping tabs.
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both fragments alive when switching, so
        // neither page is rebuilt.
        mScrollableViewPager.setOffscreenPageLimit(fragments.size());
        // Called after the adapter is set, so the initial setCurrentItem has pages to select.
        initIndicator(0);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int requestCode, BaseVo contentValues) {

    }

    @OnClick({R.id.iv_wr_back, R.id.iv_wr_storage_resource})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wr_back:
                finish();
                break;
            case R.id.iv_wr_storage_resource:
                startActivity(StorageResourcesActivity.getIntent(mActivity));
                break;
        }
    }

    /**
     * Fragment order defines the page indexes that titles and tab clicks rely on.
     */
    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> fragments = new ArrayList<>();
        fragments.add(WalletResourceUnusedFragment.newInstance());
        fragments.add(WalletResourceUseFragment.newInstance());
        return fragments;
    }

    private void initIndicator(int initPosition) {
        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly over the strip's width instead of letting them
        // scroll.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not from the adapter, so the two lists must
                // stay the same length.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simpleTitleView = new ScaleTransitionPagerTitleView(context);
                simpleTitleView.setTextSize(14);
                simpleTitleView.setText(titles[index]);
                // View padding is given in pixels.
                simpleTitleView.setPadding(30, 0, 30, 0);
                simpleTitleView.setNormalColor(ContextCompat.getColor(context, R.color.textMinor));
                simpleTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.textSuper));
                // Each tab captures its own index and moves the pager there; the page listener
                // then updates the strip.
                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return simpleTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so the selected tab is marked only by
                // its selected color.
                return null;
            }
        });
        mMagicIndicator.setNavigator(mNavigator);

        // Only page selection is forwarded, not scroll offsets, so the strip switches tabs without
        // following the swipe.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mMagicIndicator);

        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Sets the strip's selection directly, because the pager already starts on page 0 and may
        // not report a change for it.
        mNavigator.onPageSelected(initPosition);
        mScrollableViewPager.setCurrentItem(initPosition, true);
    }
}
