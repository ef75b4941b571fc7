/*
 * Shows a three-tab pager of record lists and keeps a title strip in step with the pager. Each
 * tab's fragment is built with a type index from 0 to 2 and an initial filter state of 1. Tapping
 * the centre title opens a small dropdown menu, and each of its three choices relabels the title
 * and calls updateData. updateData pushes one filter state into every fragment, so each fragment
 * reloads from its first page. The field list is filled by initOrders and must be set before
 * updateData runs, because updateData iterates it. The popup is built on the first tap and reused
 * after that.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.adapter.ViewHelper;
import com.ixmelin.wrapper.base.listener.OnViewHelper;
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

public class IntegralReceiptPayListActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    @BindView(R.id.tv_irpl_hint)
    TextView tvIrplHint;

    /**
     * Tab labels. Their order must match the type indices 0, 1 and 2 passed in initOrders, and
     * getCount uses this array's length as the tab count.
     */
    private String[] titles = {"现金积分", "提货券", "抵用券"};
    private CommonTabAdapter adapter;
    /**
     * Holds the same fragments as the adapter. updateData casts each entry to
     * IntegralReceiptPayListFragment, so only that type may be added here.
     */
    private List<WrapperMvpFragment> list;
    private CommonNavigator mNavigator;
    /**
     * Null until the first title tap, then reused, so its click listeners are attached only once.
     */
    private PopupWindow mOrderTypePop;
    TextView titleTvCenter;

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, IntegralReceiptPayListActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("全部明细");
        // Kept so the popup handlers can relabel the title and so the popup can be positioned
        // relative to it.
        titleTvCenter = titleView.title_tv_center;
        // Adds a trailing down-arrow drawable to the title text.
        titleTvCenter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down, 0);
        // initOrders also assigns the field list, which updateData later iterates; this local
        // refers to the same list object.
        List<WrapperMvpFragment> list = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), list);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // Uses the list size (3) as the offscreen limit, so once created no page's fragment is
        // torn down when the user switches tabs.
        mScrollableViewPager.setOffscreenPageLimit(list.size());
        initIndicator(0);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String tag, int totalPage, BaseVo mBaseVo) {

    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_integral_receipt_pay_list;
    }

    /**
     * The binding class routes taps on the title to this method.
     */
    @OnClick({R.id.title_tv_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_center:
                showIntegralType();
                break;
        }
    }

    /**
     * Toggles the filter menu: a tap while it is showing dismisses it, and a tap while it is
     * hidden shows it below the title.
     */
    private void showIntegralType() {
        if (mOrderTypePop == null) {
            mOrderTypePop = new PopupWindow();
            mOrderTypePop.setFocusable(true);
            mOrderTypePop.setTouchable(true);
            mOrderTypePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mOrderTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // tv_integral_all maps to state 1, tv_integral_give to state 2 and
            // tv_integral_recipient to state 3; the same numbers select the hint format in the
            // fragment's showContentView.
            mOrderTypePop.setContentView(getHelperView(null, R.layout.dialog_integral_type, new OnViewHelper() {
                @Override
                public void help(ViewHelper helper) {
                    helper.setOnClickListener(R.id.tv_integral_all, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            titleTvCenter.setText("全部明细");
                            updateData(1);
                        }
                    });
                    helper.setOnClickListener(R.id.tv_integral_recipient, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            titleTvCenter.setText("受赠明细");
                            updateData(3);
                        }
                    });
                    helper.setOnClickListener(R.id.tv_integral_give, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            titleTvCenter.setText("赠送明细");
                            updateData(2);
                        }
                    });
                }
            }));
        }
        if (mOrderTypePop.isShowing()) {
            mOrderTypePop.dismiss();
        } else {
            // Below API 24 the popup drops down under the title, shifted 60 px left. From API 24
            // on, the position is computed from the title's screen coordinates: a title at (300,
            // 80) with height 48 puts the popup at (240, 128).
            if (Build.VERSION.SDK_INT < 24) {
                mOrderTypePop.showAsDropDown(titleTvCenter, -60, 0);
            } else {
                int[] location = new int[2];
                titleTvCenter.getLocationOnScreen(location);
                mOrderTypePop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] - 60, location[1] + titleTvCenter.getHeight());
                mOrderTypePop.update();
            }
        }
    }

    /**
     * Sets one state on all three tabs, so the filter is shared across tabs. Each setState resets
     * its fragment to page 1 and sends a new request; the popup is then closed.
     */
    private void updateData(int state) {
        for (WrapperMvpFragment fragment : list) {
            ((IntegralReceiptPayListFragment) fragment).setState(state);
        }
        mOrderTypePop.dismiss();
    }

    /**
     * Creates one fragment per tab, with indices 0 to 2 matching the titles array, all starting
     * with state 1.
     */
    private List<WrapperMvpFragment> initOrders() {
        list = new ArrayList<>();
        list.add(IntegralReceiptPayListFragment.newInstance(0, 1));
        list.add(IntegralReceiptPayListFragment.newInstance(1, 1));
        list.add(IntegralReceiptPayListFragment.newInstance(2, 1));
        return list;
    }

    /**
     * pos is the tab to start on; initView passes 0.
     */
    private void initIndicator(int pos) {
        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setTextSize(14);
                titleView.setText(titles[index]);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.textMain));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.textLivingRed));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title only moves the pager; the page-change listener below
                        // then updates the strip.
                        mScrollableViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn, so the selected tab is shown by
                // title colour alone.
                return null;
            }
        });
        mMagicIndicator.setNavigator(mNavigator);
        // Forwards page selections to the indicator, so the highlighted title follows swipes as
        // well as taps.
        final FragmentContainerHelper helper = new FragmentContainerHelper(mMagicIndicator);
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
        // Marks pos as selected in the strip directly, so the strip is right even when the pager
        // is already at pos.
        mNavigator.onPageSelected(pos);
        mScrollableViewPager.setCurrentItem(pos, true);
    }

}
