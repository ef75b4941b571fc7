/*
 * Shows the member's vouchers in three swipeable tabs, one per status (unused, used, expired),
 * above an indicator strip. getIntent carries the starting tab index under "tab". initView builds
 * three VoucherFragment pages, puts them in the view pager and then calls initIndicator, which
 * builds the tab strip from the titles array and keeps strip and pager in step in both directions.
 * loadData and showContentView are empty, so this screen sends no requests of its own and only
 * hosts the fragments.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.autolayout.utils.AutoUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VoucherActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    CommonTabAdapter adapter;
    /**
     * The length of this array sets the navigator's tab count, so it must match the three
     * fragments from initOrders, index for index.
     */
    String[] titles = new String[]{"未使用", "已使用", "已过期"};

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_order;
    }

    /**
     * position is read back in initView as the tab to open first, 0 to 2. FLAG_ACTIVITY_CLEAR_TOP
     * closes any activities stacked above an instance of this screen that is already in the task.
     */
    public static Intent getIntent(Context context, int position) {
        Intent intent = new Intent(context, VoucherActivity.class);
        intent.putExtra("tab", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("我的代金券");
        // The right-hand shortcut to VoucherSellActivity appears only when the member's cashcard
        // value is non-empty and not "0". For example, "5" shows it, while "0" or an empty value
        // hides it.
        if (!TextUtils.isEmpty(WrapperApplication.getMember().cashcard) && !"0".equals(WrapperApplication.getMember().cashcard)) {
            titleView.setRightImage2(R.drawable.dysj_business).setChildClickListener(R.id.title_iv_right_self, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(VoucherSellActivity.getIntent(mActivity, 0));
                }
            });
        }

        List<WrapperMvpFragment> fragments = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count, here 3, keeps every tab's fragment alive, so switching
        // tabs does not rebuild a page and reload its list.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Falls back to the first tab when the extra is absent.
        int intExtra = intent.getIntExtra("tab", 0);
        initIndicator(intExtra);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int code, BaseVo result) {

    }

    private List<WrapperMvpFragment> initOrders() {
        List<WrapperMvpFragment> fragments = new ArrayList<>();
        // The arguments 1, 2 and 3 line up with title indexes 0, 1 and 2.
        fragments.add(VoucherFragment.newInstance(1));
        fragments.add(VoucherFragment.newInstance(2));
        fragments.add(VoucherFragment.newInstance(3));
        return fragments;
    }

    private void initIndicator(int intExtra) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // The size of 28 is scaled by AutoUtils against the screen height and given in raw
                // pixels, so the text scales with the device.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                int padding = UIUtil.dip2px(context, 5);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textMain));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textLivingRed));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so tapping the third title moves the pager
                        // to page 2.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the selected title's content,
                // not the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.textLivingRed));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The helper moves the indicator's selection when it is told a page was selected.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);

        // Only page selections are forwarded, not drag offsets, so the indicator changes when a
        // page settles rather than following the finger.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // The navigator is set directly because the pager starts on page 0: for a start tab of 0,
        // setCurrentItem selects no new page and the listener above never fires. For a start tab
        // of 2, the strip marks the third title and the pager jumps there without animation.
        commonNavigator.onPageSelected(intExtra);
        mViewPager.setCurrentItem(intExtra,false);
    }
}
