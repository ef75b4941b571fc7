/*
 * Shows one of five order categories as a tabbed ViewPager of list fragments, with a
 * MagicIndicator tab strip kept in step with the pager. The category comes from the "type" intent
 * extra at start and can later be changed from a drop-down popup opened from ll_type. Either way
 * initTitle swaps the adapter's fragment list, sets the header text and rebuilds the indicator
 * with the matching title array. The adapter, mType and mPageListener are state that each category
 * switch overwrites in place.
 */
package com.ixmelin.bh.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.CommonTabAdapter;
import com.ixmelin.bh.module.order.view.BaseOrderActivity;
import com.ixmelin.bh.module.order.view.JDOrderFragment;
import com.ixmelin.bh.module.order.view.OrderSupplementActivity;
import com.ixmelin.bh.module.order.view.TBOrderFragment;
import com.ixmelin.bh.module.order.view.VoucherOrderFragment;
import com.ixmelin.bh.module.order.view.XCOrderFragment;
import com.ixmelin.bh.module.order.view.XPOrderFragment;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.adapter.ViewHelper;
import com.ixmelin.wrapper.base.listener.OnViewHelper;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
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

/**
 * 其他订单
 */
public class OtherOrderActivity extends BaseOrderActivity<MvpBasePresenter> {

    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.iv_class)
    ImageView iv_class;
    @BindView(R.id.iv_bu)
    TextView iv_bu;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created once in initView; later category switches reuse it through setList instead of
     * building a new adapter.
     */
    CommonTabAdapter adapter;
    /**
     * Current category, 1 to 5, matching the branches of initTitle. The initializer 3 is
     * overwritten in initView by the intent extra, which falls back to 1.
     */
    private int mType = 3;
    /**
     * Kept so the next initIndicator call can remove it before adding a new one; otherwise every
     * switch would stack another listener driving a stale helper.
     */
    private ViewPager.OnPageChangeListener mPageListener;

    /**
     * Tab labels per category: titles1 for categories 1 and 2, titles for 3, titles2 for 4,
     * titileXp for 5. Each array's length must equal the number of fragments its category builds
     * (4, 4, 4, 5, 5), because the navigator counts tabs from the array while the pager counts
     * pages from the adapter.
     */
    String[] titles = new String[]{"全部", "待付款", "已完成", "已取消"};
    String[] titles1 = new String[]{"全部", "进行中", "已存入", "无效"};
    String[] titles2 = new String[]{"全部", "已提交", "已取消", "已成交", "已退单"};
    String[] titileXp = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};

    /**
     * "type" picks the category that initView reads. FLAG_ACTIVITY_CLEAR_TOP clears any activities
     * sitting above an existing instance of this screen in the task.
     */
    public static Intent getIntent(Context context, int tab, int type) {
        return new Intent(context, OtherOrderActivity.class).putExtra("tab", tab).putExtra("type", type)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_other_order;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView title, Intent intent) {
        mType = intent.getIntExtra("type", 1);
        adapter = new CommonTabAdapter(getSupportFragmentManager(), initTBOrders());
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page attached, so moving between tabs never
        // destroys and recreates a fragment's view.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        initIndicator(0, titles1);
        // Replaces the default list and strip set just above with the chosen category. For a type
        // outside 1 to 5 no branch matches, so the first category's pages, its header text from
        // initTBOrders and titles1 stay in place.
        initTitle(mType);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int net, BaseVo response) {

    }

    @OnClick({R.id.iv_back, R.id.ll_type, R.id.iv_bu})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type:
                showType();
                break;
            case R.id.iv_bu:
                // iv_bu is visible only in category 1, so this entry is reachable only there.
                startActivity(OrderSupplementActivity.getIntent(mActivity));
                break;
        }
    }

    /**
     * Every branch repeats the same steps in the same order. The list is set before the offscreen
     * limit so getCount reflects the new list. Observers are notified before the indicator is
     * rebuilt so the pager and strip agree. For example, type 4 yields 5 pages, a limit of 5 and
     * the five titles2 labels.
     */
    private void initTitle(int type) {
        if (type == 1) {
            iv_bu.setVisibility(View.VISIBLE);
            adapter.setList(initTBOrders());
            mViewPager.setOffscreenPageLimit(adapter.getCount());
            adapter.notifyDataSetChanged();
            initIndicator(0, titles1);
        } else if (type == 2) {
            iv_bu.setVisibility(View.GONE);
            adapter.setList(initJDOrders());
            mViewPager.setOffscreenPageLimit(adapter.getCount());
            adapter.notifyDataSetChanged();
            initIndicator(0, titles1);
        } else if (type == 3) {
            iv_bu.setVisibility(View.GONE);
            adapter.setList(initVoucherOrders());
            mViewPager.setOffscreenPageLimit(adapter.getCount());
            adapter.notifyDataSetChanged();
            initIndicator(0, titles);
        } else if (type == 4) {
            iv_bu.setVisibility(View.GONE);
            adapter.setList(initXCOrders());
            mViewPager.setOffscreenPageLimit(adapter.getCount());
            adapter.notifyDataSetChanged();
            initIndicator(0, titles2);
        } else if (type == 5) {
            iv_bu.setVisibility(View.GONE);
            adapter.setList(initXPOrders());
            mViewPager.setOffscreenPageLimit(adapter.getCount());
            adapter.notifyDataSetChanged();
            initIndicator(0, titileXp);
        }
    }

    /**
     * Sets the header text as a side effect. Each fragment receives its tab position, 0 to 3,
     * matching the label at that index.
     */
    private List<WrapperMvpFragment> initTBOrders() {
        tv_title.setText("淘宝订单");
        List<WrapperMvpFragment> mList = new ArrayList<>();
        mList.add(TBOrderFragment.newInstance(0));
        mList.add(TBOrderFragment.newInstance(1));
        mList.add(TBOrderFragment.newInstance(2));
        mList.add(TBOrderFragment.newInstance(3));
        return mList;
    }

    private List<WrapperMvpFragment> initJDOrders() {
        tv_title.setText("京东订单");
        List<WrapperMvpFragment> mList = new ArrayList<>();
        mList.add(JDOrderFragment.newInstance(0));
        mList.add(JDOrderFragment.newInstance(1));
        mList.add(JDOrderFragment.newInstance(2));
        mList.add(JDOrderFragment.newInstance(3));
        return mList;
    }

    private List<WrapperMvpFragment> initVoucherOrders() {
        tv_title.setText("代金券订单");
        List<WrapperMvpFragment> mList = new ArrayList<>();
        mList.add(VoucherOrderFragment.newInstance(0));
        mList.add(VoucherOrderFragment.newInstance(1));
        mList.add(VoucherOrderFragment.newInstance(2));
        mList.add(VoucherOrderFragment.newInstance(3));
        return mList;
    }

    /**
     * Like the builders above, but with five pages, 0 to 4, to match the five labels in titles2.
     */
    private List<WrapperMvpFragment> initXCOrders() {
        tv_title.setText("携程订单");
        List<WrapperMvpFragment> mList = new ArrayList<>();
        mList.add(XCOrderFragment.newInstance(0));
        mList.add(XCOrderFragment.newInstance(1));
        mList.add(XCOrderFragment.newInstance(2));
        mList.add(XCOrderFragment.newInstance(3));
        mList.add(XCOrderFragment.newInstance(4));
        return mList;
    }

    /**
     * Five pages, 0 to 4, to match the five labels in titileXp.
     */
    private List<WrapperMvpFragment> initXPOrders() {
        tv_title.setText("奇麟订单");
        List<WrapperMvpFragment> mList = new ArrayList<>();
        mList.add(XPOrderFragment.newInstance(0));
        mList.add(XPOrderFragment.newInstance(1));
        mList.add(XPOrderFragment.newInstance(2));
        mList.add(XPOrderFragment.newInstance(3));
        mList.add(XPOrderFragment.newInstance(4));
        return mList;
    }

    /**
     * Builds a fresh navigator for the given labels on each call, replacing the previous one on
     * mIndicator. It then reconnects the pager to the indicator and selects index on both.
     */
    private void initIndicator(final int index, final String[] title) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the strip's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(title[index]);
                // The text size is in pixels, scaled by AutoUtils from 28. The padding is 5dp
                // converted to pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                int padding = UIUtil.dip2px(context, 5);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textMain));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textLivingRed));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index here is this tab's own position from getTitleView, shadowing the
                        // outer parameter, so a tap selects the matching page.
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.textLivingRed));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        // The helper forwards selected positions to the indicator. Only onPageSelected is
        // forwarded, so the strip moves to the new tab once a page is selected rather than
        // following the finger during a swipe.
        final FragmentContainerHelper mHelper = new FragmentContainerHelper(mIndicator);
        if (mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mHelper.handlePageSelected(position);
            }
        };
        mViewPager.addOnPageChangeListener(mPageListener);
        // The strip and the pager are both set to index, which is 0 in every call here, without
        // animation. A category switch therefore always starts on the first tab.
        commonNavigator.onPageSelected(index);
        mViewPager.setCurrentItem(index, false);
    }

    /**
     * Created lazily on the first showType call and reused afterwards, so the option listeners are
     * attached only once.
     */
    private PopupWindow mTypePop;

    private void showType() {
        if (mTypePop == null) {
            mTypePop = new PopupWindow();
            // Not focusable but touchable outside, so a tap outside the popup dismisses it.
            mTypePop.setFocusable(false);
            mTypePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mTypePop.setContentView(getHelperView(null, R.layout.dysj_dialog_order_type, new OnViewHelper() {
                @Override
                public void help(ViewHelper helper) {
                    helper.setOnClickListener(R.id.rl_search_type_1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is dismissed before the rebuild, so the dismiss listener
                            // restores the down arrow. tv_title set below is set again by the list
                            // builder that initTitle calls.
                            mTypePop.dismiss();
                            tv_title.setText("淘宝订单");
                            mType = 1;
                            initTitle(mType);
                        }
                    });
                    helper.setOnClickListener(R.id.rl_search_type_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTypePop.dismiss();
                            tv_title.setText("京东订单");
                            mType = 2;
                            initTitle(mType);
                        }
                    });
                    helper.setOnClickListener(R.id.rl_search_type_3, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTypePop.dismiss();
                            tv_title.setText("代金券订单");
                            mType = 3;
                            initTitle(mType);
                        }
                    });
                    helper.setOnClickListener(R.id.rl_search_type_4, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTypePop.dismiss();
                            tv_title.setText("携程订单");
                            mType = 4;
                            initTitle(mType);
                        }
                    });
                    helper.setOnClickListener(R.id.rl_search_type_5, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTypePop.dismiss();
                            tv_title.setText("奇麟订单");
                            mType = 5;
                            initTitle(mType);
                        }
                    });
                }
            }));
            mTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every kind of dismissal, whether an option was chosen or the user
                    // tapped outside, so the arrow always returns to the down state.
                    iv_class.setImageResource(R.drawable.dysj_down);
                }
            });
            mTypePop.setOutsideTouchable(true);
        }
        // Prevents showing an already visible popup a second time.
        if (mTypePop.isShowing()) {
            return;
        }
        mTypePop.showAsDropDown(ll_type, 0, 0);
        // The up arrow marks the popup as open until onDismiss switches it back.
        iv_class.setImageResource(R.drawable.dysj_up);
    }
}
