/*
 * Shows the user's integral balances: a header summary, two selectable sections (cash and
 * personal) and a three-page pager of WalletDealFragment lists under a MagicIndicator tab strip.
 * initView builds the pages and the tab strip, and loadData then posts one summary request whose
 * WalletDealVo reply is written into the header by showContentView. Tapping the unselected section
 * flips isCash, recolours both sections and re-requests the summary with type 1 or 2. It then
 * tells every page to reload with code 7 or 6. The title bar's right button opens the deal log
 * with the same 7/6 code, and the income/expense line is shown only while page 0 is current.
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PersonIntegralActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.tv_wdn_amount)
    TextView tvWdnAmount;
    @BindView(R.id.tv_wdn_hint)
    TextView tvWdnHint;
    @BindView(R.id.tv_wdn_cash_amount)
    TextView tvWdnCash;
    @BindView(R.id.tv_wdn_cash_text)
    TextView tvWdnCashText;
    @BindView(R.id.v_wdn_cash)
    View vWdnCash;
    @BindView(R.id.tv_wdn_person_amount)
    TextView tvWdnPerson;
    @BindView(R.id.tv_wdn_person_text)
    TextView tvWdnPersonText;
    @BindView(R.id.v_wdn_person)
    View vWdnPerson;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.tv_wdn_logs)
    TextView tvWdnLogs;
    @BindView(R.id.mScrollableViewPager)
    ScrollableViewPager mScrollableViewPager;
    /**
     * Wraps the fragments from initOrders so the pager can page through them.
     */
    private CommonTabAdapter adapter;


    /**
     * The same list handed to the adapter; onViewClicked casts every element to
     * WalletDealFragment, so only that type may be added here.
     */
    private List<WrapperMvpFragment> list;

    private CommonNavigator mNavigator;

    /**
     * Three tab titles; getCount returns this length and a tap selects the page at the same index,
     * so it must stay equal to the number of fragments built in initOrders.
     */
    private String[] titles = new String[] {"全部", "收入", "支出"};

    /**
     * True while the cash section is selected. It picks the summary request type (1 cash, 2
     * personal), the code sent to the pages (7 cash, 6 personal) and the code sent to the log
     * screen. It starts true to match getData(1) in loadData and the fragments created with 7.
     */
    private boolean isCash = true;

    /**
     * Formatted copies of the last received amounts; they stay "0" until the first reply reaches
     * showContentView.
     */
    private String cashIntegral = "0";
    private String personalIntegral = "0";


    /**
     * Needs no extras, because the screen loads everything itself from the request in loadData.
     */
    public static Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, PersonIntegralActivity.class);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("积分");
        titleView.setRightText("历史");
        List<WrapperMvpFragment> fragments = initOrders();
        adapter = new CommonTabAdapter(getSupportFragmentManager(),fragments);
        mScrollableViewPager.setScrollable(true);
        mScrollableViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive off screen, so none is
        // destroyed between the updateData calls in onViewClicked.
        mScrollableViewPager.setOffscreenPageLimit(fragments.size());
        // Starts on page 0, the only page where tvWdnLogs is shown.
        initIndicator(0);
    }

    @OnClick({R.id.iv_wdn_explain,R.id.title_tv_right, R.id.ll_wdn_person, R.id.ll_wdn_cash, R.id.iv_wdn_record, R.id.iv_make_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_make_over:
                startActivity(PersonIntegralMakeOverActivity.getIntent(this));
                break;
            case R.id.iv_wdn_explain:
                startActivity(EarningsExplainSelectorActivity.getIntent(mActivity));
                break;
            case R.id.iv_wdn_record:
                startActivity(PersonIntergalMakeOverLogsActivity.getIntent(this));
                break;
            case R.id.title_tv_right:
                // Passes the same code the pages were last given: 7 for the cash section, 6 for
                // the personal one.
                if (isCash){
                    startActivity(WalletDealLogsActivity.getIntent(mActivity,7));
                }else {
                    startActivity(WalletDealLogsActivity.getIntent(mActivity,6));
                }
                break;
            case R.id.ll_wdn_person:
                // Acts only on a real change, so tapping the section already shown issues no
                // request. isCash must flip before updateUiAndData, which reads it to choose
                // colours and the request type.
                if (isCash) {
                    isCash = false;
                    updateUiAndData();
                    // Each page reloads with code 6 so the lists match the personal section.
                    if (list != null && list.size() != 0) {
                        for (WrapperMvpFragment frgment : list) {
                            ((WalletDealFragment) frgment).updateData(6);
                        }
                    }
                }
                break;
            case R.id.ll_wdn_cash:
                // Mirror of the personal branch: switches back to cash, re-requests with type 1
                // and reloads every page with code 7.
                if (! isCash) {
                    isCash = true;
                    updateUiAndData();
                    for (WrapperMvpFragment frgment : list) {
                        ((WalletDealFragment) frgment).updateData(7);
                    }
                }
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_deal_nest;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Type 1 matches the initial isCash value of true.
        getData(1);
    }

    /**
     * Builds the summary request: detailtype is fixed at 1, with page 1 and page size 1, and type
     * chosen by the caller (1 or 2). The map is serialised by fastjson into one "data" form field.
     * The reply is parsed into WalletDealVo and handed to showContentView.
     */
    private void getData(int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("detailtype", 1);
        params.put("currentPage", 1);
        params.put("pagesize", 1);
        params.put("type", type);
        String url = "Account/GetUserIntegralList";
        presenter.postData2(url, AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(), WalletDealVo.class);
    }

    @Override
    public void showContentView(String url, int code, BaseVo baseVo2) {
        WalletDealVo walletVo = (WalletDealVo) baseVo2;
        // The two section amounts pass through amountFormatting and are kept in the fields, while
        // the total balance on the next line is shown as received.
        cashIntegral = StringUtil.amountFormatting(walletVo.getCashIntegral());
        personalIntegral = StringUtil.amountFormatting(walletVo.getPersonalIntegral());
        tvWdnAmount.setText(walletVo.getZBalance());
        tvWdnHint.setText(walletVo.getRemark());
        tvWdnCash.setText(cashIntegral);
        tvWdnPerson.setText(personalIntegral);
        // One summary line with the formatted income and expenditure totals, each followed by the
        // integral unit.
        tvWdnLogs.setText(String.format("收入：%s积分  支出：%s积分",
                StringUtil.amountFormatting(walletVo.getIncomeIntegral()),
                StringUtil.amountFormatting(walletVo.getExpenditureIntegral())));
    }

    /**
     * Gives the selected section textMain for its amount, label and underline, and the other
     * section the hint colour with a colorFore underline. It then re-requests the summary, type 1
     * for cash and type 2 for personal.
     */
    private void updateUiAndData() {
        if (isCash) {
            tvWdnCash.setTextColor(ContextCompat.getColor(mActivity, R.color.textMain));
            tvWdnCashText.setTextColor(ContextCompat.getColor(mActivity, R.color.textMain));
            vWdnCash.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.textMain));

            tvWdnPerson.setTextColor(ContextCompat.getColor(mActivity, R.color.textLiving_hint));
            tvWdnPersonText.setTextColor(ContextCompat.getColor(mActivity, R.color.textLiving_hint));
            vWdnPerson.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorFore));
            getData(1);
        } else {
            tvWdnCash.setTextColor(ContextCompat.getColor(mActivity, R.color.textLiving_hint));
            tvWdnCashText.setTextColor(ContextCompat.getColor(mActivity, R.color.textLiving_hint));
            vWdnCash.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorFore));

            tvWdnPerson.setTextColor(ContextCompat.getColor(mActivity, R.color.textMain));
            tvWdnPersonText.setTextColor(ContextCompat.getColor(mActivity, R.color.textMain));
            vWdnPerson.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.textMain));
            getData(2);
        }
    }


    /**
     * Three pages all start with code 7, matching isCash true; the second argument 1, 2, 3 lines
     * up with the three titles. They are also stored in list so onViewClicked can reach them
     * later.
     */
    private List<WrapperMvpFragment> initOrders() {
        list = new ArrayList<>();
        list.add(WalletDealFragment.newInstance(7, 1));
        list.add(WalletDealFragment.newInstance(7, 2));
        list.add(WalletDealFragment.newInstance(7, 3));
        return list;
    }

    /**
     * Builds the tab strip and links it two ways with the pager; selected is the page both start
     * on.
     */
    private void initIndicator(int selected) {
        mNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the three titles evenly across the strip's width.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                SimplePagerTitleView itemView = new SimplePagerTitleView(context);
                itemView.setTextSize(14);
                itemView.setText(titles[index]);
                itemView.setNormalColor(ContextCompat.getColor(context, R.color.textMain));
                itemView.setSelectedColor(ContextCompat.getColor(context, R.color.textLivingRed));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager and toggles the log line at once, with the same
                        // rule as the page listener below.
                        mScrollableViewPager.setCurrentItem(index);
                        if (index == 0) {
                            tvWdnLogs.setVisibility(View.VISIBLE);
                        } else {
                            tvWdnLogs.setVisibility(View.GONE);
                        }
                    }
                });
                return itemView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(80);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.textLivingRed));
                return indicator;
            }
        });
        mIndicator.setNavigator(mNavigator);

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        // Swipes reach the indicator only through this listener, via FragmentContainerHelper, and
        // it keeps tvWdnLogs visible on page 0 alone, so swiping and tapping agree.
        mScrollableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
                if (position == 0) {
                    tvWdnLogs.setVisibility(View.VISIBLE);
                } else {
                    tvWdnLogs.setVisibility(View.GONE);
                }
            }
        });
        // Sets the indicator and the pager to the same starting page so the highlight and the
        // content match from the start.
        mNavigator.onPageSelected(selected);
        mScrollableViewPager.setCurrentItem(selected, true);
    }

}
