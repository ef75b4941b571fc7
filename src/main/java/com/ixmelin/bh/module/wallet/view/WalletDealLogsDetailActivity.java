/*
 * Shows one month of records for one wallet record type, with the month's total, last month's
 * total and a list grouped by day. The intent carries the year, the month and the type. initView
 * uses them to set the title, the last-month label and the adapter. getData then picks the
 * endpoint, and an extra type parameter, from the type. showContentView fills both totals and
 * hands the list to handleOrderList, which flags the first row of each day and either replaces the
 * data (page 1) or appends it. An empty first page hides the last-month row and shows an empty
 * view chosen by type, some of them with a button that leads elsewhere in the app.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.home.view.YHActivity;
import com.ixmelin.bh.module.wallet.adapter.WalletDealAdapter;
import com.ixmelin.bh.module.wallet.vo.WalletDealVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WalletDealLogsDetailActivity extends WrapperMvpActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_wallet_logs_detail_amount)
    TextView tvWalletLogsDetailAmount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_wallet_logs_detail_last_amount)
    TextView tvWalletLogsDetailLastAmount;
    @BindView(R.id.tv_wallet_logs_detail_last_text)
    TextView tvWalletLogsDetailLastText;
    @BindView(R.id.ll_wallet_logs_detail_last)
    LinearLayout llWalletLogsDetailLast;
    @BindView(R.id.tv_wallet_logs_detail_text)
    TextView tvWalletLogsDetailText;

    /**
     * The large pagesize asks for a whole month in one request. page is 1-based and is raised by
     * onLoadMoreRequested.
     */
    private int page = 1, pagesize = 1000;
    private WalletDealAdapter mAdapter;

    /**
     * Filled from the intent in initView. Each defaults to 0 when its extra is missing.
     */
    private int years, month, type;

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_wallet_logs_detail;
    }

    /**
     * The keys "years", "month" and "type" must match those read in initView.
     */
    public static Intent getIntent(Activity activity, int year, int month, int type) {
        return new Intent(activity, WalletDealLogsDetailActivity.class).putExtra("years", year).putExtra("month", month).putExtra("type", type);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    private void getData() {
        ArrayMap<String, Object> parMap = new ArrayMap<>();
        // The same detailtype is sent for every type.
        parMap.put("detailtype", 1);
        // Builds the first day of the month from the two ints without zero-padding, so a
        // single-digit month stays one digit.
        parMap.put("month", String.format("%s-%s-01", years, month));
        parMap.put("currentPage", page);
        parMap.put("pagesize", pagesize);

        // For a type outside 1 to 7, no case matches, the url stays empty and the request is still
        // sent.
        String url = "";
        switch (type) {
            case 1:
                url = "Account/GetUserConsumptionList";
                break;
            case 2:
                // Some types also relabel the total's heading. Types 1 and 5 keep the layout's own
                // text.
                tvWalletLogsDetailText.setText("已入账");
                url = "Account/GetUserProfitRecordList";
                break;
            case 3:
                tvWalletLogsDetailText.setText("总券额");
                // Types 3 and 4 share the voucher endpoint and differ only by the type sent (1 or
                // 2). Types 6 and 7 share the integral endpoint and send 2 and 1 respectively.
                parMap.put("type", 1);
                url = "Account/GetUserVoucherList";
                break;
            case 4:
                tvWalletLogsDetailText.setText("总券额");
                parMap.put("type", 2);
                url = "Account/GetUserVoucherList";
                break;
            case 5:
                url = "Account/GetUserScoreRecordList";
                break;
            case 6:
                tvWalletLogsDetailText.setText("积分总数");
                parMap.put("type", 2);
                url = "Account/GetUserIntegralList";
                break;
            case 7:
                tvWalletLogsDetailText.setText("积分总数");
                parMap.put("type", 1);
                url = "Account/GetUserIntegralList";
                break;
        }

        presenter.postData2(url, AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(parMap)).get(), WalletDealVo.class);
    }

    @Override
    public void showContentView(String module, int requestCode, BaseVo vo) {
        WalletDealVo dealVo = (WalletDealVo) vo;
        // The voucher types (3, 4) show the ZAccoun total. All other types show AlreadyAccounted.
        // Both are formatted the same way.
        if (type == 3 || type == 4) {
            tvWalletLogsDetailAmount.setText(StringUtil.amountFormatting(dealVo.getZAccoun()));
        } else {
            tvWalletLogsDetailAmount.setText(StringUtil.amountFormatting(dealVo.getAlreadyAccounted()));
        }
        // Last month's total is shown for every type.
        tvWalletLogsDetailLastAmount.setText(StringUtil.amountFormatting(dealVo.getLMonthTotal()));
        handleOrderList(dealVo);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleBar, Intent intent) {
        years = intent.getIntExtra("years", 0);
        month = intent.getIntExtra("month", 0);
        type = intent.getIntExtra("type", 0);
        String name = "";
        // The name chosen here becomes the end of the title "year年month月name". For a type outside
        // 1 to 7 the name stays empty.
        switch (type) {
            case 1:
                name = "消费总存";
                tvWalletLogsDetailLastText.setText("上月消费总存");
                break;
            case 2:
                name = "累计收益";
                tvWalletLogsDetailLastText.setText("上月累计收益");
                break;
            case 3:
                name = "提货券";
                tvWalletLogsDetailLastText.setText("上月累计提货券");
                break;
            case 4:
                name = "抵用券";
                tvWalletLogsDetailLastText.setText("上月累计抵用券");
                break;
            case 5:
                name = "扶贫积分";
                tvWalletLogsDetailLastText.setText("上月累计扶贫积分");
                break;
            case 6:
                name = "积分";
                tvWalletLogsDetailLastText.setText("上月累计个人积分");
                break;
            case 7:
                name = "积分";
                tvWalletLogsDetailLastText.setText("上月累计现金积分");
                break;
        }
        titleBar.setCenterText(String.format("%s年%s月%s", years, month, name));

        // The type is passed to the adapter together with the fixed value 1.
        mAdapter = new WalletDealAdapter(1, type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * Bound to the explain icon through the debounced listener set up in the view binding.
     */
    @OnClick(R.id.iv_wallet_detail_explain)
    public void onViewClicked() {
        startActivity(EarningsExplainSelectorActivity.getIntent(mActivity));
    }

    @Override
    public void onLoadMoreRequested() {
        // The same year, month and type are requested again with the next page number.
        page++;

        getData();
    }

    /**
     * 处理数据
     */
    private void handleOrderList(WalletDealVo dataList) {
        // The day flags must be set before the data reaches the adapter, so both branches compute
        // them first and only then refresh the list.
        if (page == 1) {
            if (dataList.getList() == null || dataList.getList().size() == 0) {
                // With no records, last month's row is hidden as well.
                llWalletLogsDetailLast.setVisibility(View.GONE);
                switch (type) {
                    case 1:
                        mAdapter.setEmptyView(getCartEmptyView(
                                mRecyclerView,
                                "您还没有存入记录～",
                                R.mipmap.deposit,
                                "逛逛首页",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens MainActivity and then posts HomeTabChange(0) on
                                        // the default EventBus for its subscribers.
                                        startActivity(MainActivity.getIntent(mActivity));
                                        EventBus.getDefault().post(new HomeTabChange(0));
                                    }
                                }));
                        break;
                    case 2:
                        mAdapter.setEmptyView(getEmptyView(mRecyclerView, "本月暂无入账收益记录～", R.mipmap.income));
                        break;
                    case 3:
                        mAdapter.setEmptyView(getCartEmptyView(
                                mRecyclerView,
                                "暂无记录～",
                                R.mipmap.takedelivery,
                                "去使用",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(YHActivity.getIntent(mActivity, 1));
                                    }
                                }));
                        break;
                    case 4:
                        mAdapter.setEmptyView(getCartEmptyView(
                                mRecyclerView,
                                "您还没有获得抵用券哦～",
                                R.mipmap.subscription,
                                "逛逛首页",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(MainActivity.getIntent(mActivity));
                                        EventBus.getDefault().post(new HomeTabChange(0));
                                    }
                                }));
                        break;
                    case 5:
                        mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.poorallaviation));
                        break;
                    case 6:
                    case 7:
                        mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.integration));
                        break;
                    case 8:
                        mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.coupon));
                        break;
                }
            } else {
                List<WalletDealVo.ListBean> voList = dataList.getList();
                // Show the date header on the first item of each new day
                for (int i = 0; i < voList.size(); i++) {
                    if (i == 0) voList.get(i).setShowTime(true);
                    else {
                        String pastTime, nextTime;
                        // Types 2 and 5 compare updateTime, and every other type compares
                        // recordTime. Both are formatted with the same pattern before the string
                        // comparison.
                        if (type == 2) {
                            pastTime = DateUtils.getFormatTimeNet(voList.get(i - 1).getUpdateTime(), "yyyy-MM-dd'T'");
                            nextTime = DateUtils.getFormatTimeNet(voList.get(i).getUpdateTime(), "yyyy-MM-dd'T'");
                        } else if (type == 5) {
                            pastTime = DateUtils.getFormatTimeNet(voList.get(i - 1).getUpdateTime(), "yyyy-MM-dd'T'");
                            nextTime = DateUtils.getFormatTimeNet(voList.get(i).getUpdateTime(), "yyyy-MM-dd'T'");
                        } else {
                            pastTime = DateUtils.getFormatTimeNet(voList.get(i - 1).getRecordTime(), "yyyy-MM-dd'T'");
                            nextTime = DateUtils.getFormatTimeNet(voList.get(i).getRecordTime(), "yyyy-MM-dd'T'");
                        }
                        if (!pastTime.equals(nextTime)) voList.get(i).setShowTime(true);
                    }
                }

                mAdapter.setNewData(voList);
            }
        } else {
            // This is the adapter's own list, so new rows are appended in place. The whole list is
            // then rescanned, so the boundary between the old last row and the new first row is
            // checked too.
            List<WalletDealVo.ListBean> voList = mAdapter.getData();
            // A later page with a null list adds nothing, but the flags are still recomputed.
            if (dataList.getList() != null) {
                voList.addAll(dataList.getList());
            }
            for (int i = 0; i < voList.size(); i++) {
                if (i == 0) voList.get(i).setShowTime(true);
                else {
                    String pastTime, nextTime;
                    if (type == 2) {
                        pastTime = DateUtils.getFormatTimeNet(voList.get(i - 1).getUpdateTime(), "yyyy-MM-dd'T'");
                        nextTime = DateUtils.getFormatTimeNet(voList.get(i).getUpdateTime(), "yyyy-MM-dd'T'");
                    } else if (type == 5) {
                        pastTime = DateUtils.getFormatTimeNet(voList.get(i - 1).getUpdateTime(), "yyyy-MM-dd'T'");
                        nextTime = DateUtils.getFormatTimeNet(voList.get(i).getUpdateTime(), "yyyy-MM-dd'T'");
                    } else {
                        pastTime = DateUtils.getFormatTimeNet(voList.get(i - 1).getRecordTime(), "yyyy-MM-dd'T'");
                        nextTime = DateUtils.getFormatTimeNet(voList.get(i).getRecordTime(), "yyyy-MM-dd'T'");
                    }
                    if (!pastTime.equals(nextTime)) voList.get(i).setShowTime(true);
                }
            }
            // voList is the adapter's own list and already holds the new page
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }

        // When the server reports no more pages, the footer moves to its end state and stops
        // further load-more calls.
        if (!dataList.isHasmore()) {
            mAdapter.loadMoreEnd();
        }
    }
}
