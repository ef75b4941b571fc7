/*
 * Shows a paged list of monthly summaries for the wallet record type passed in the intent, and
 * opens a per-month detail screen when a row is tapped. Each request goes through the presenter,
 * which answers through showContentView on success or onError on failure. The field page is shared
 * state. onLoadMoreRequested raises it before requesting, handleOrderList reads it to choose
 * between replacing and appending, and onError lowers it again when a load-more fails. Types 6 and
 * 7 use a separate endpoint and a separate detail screen from all other types.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.WalletHistoryLogsAdpater;
import com.ixmelin.bh.module.wallet.vo.HistoryLogsVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

public class WalletDealLogsActivity extends WrapperMvpActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * page is 1-based and counts the pages already requested. pagesize is sent unchanged with
     * every request.
     */
    private int page = 1, pagesize = 12;

    private WalletHistoryLogsAdpater mAdapter;

    /**
     * Read from the intent in initView, and it must be set before getData runs, because it picks
     * both the endpoint and the detail screen.
     */
    private int type;

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_wallet_deal_logs;
    }

    /**
     * The extra key "type" must match the key that initView reads back.
     */
    public static Intent getIntent(Activity activity, int type) {
        return new Intent(activity, WalletDealLogsActivity.class).putExtra("type", type);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    /**
     * The parameters are serialised to JSON and sent as the single "data" field. For example, page
     * 2 with type 3 sends currentPage 2, pagesize 12 and type 3 to the monthly profit list.
     */
    private void getData() {
        ArrayMap<String, Object> parMap = new ArrayMap<>();
        parMap.put("currentPage", page);
        parMap.put("pagesize", pagesize);

        String url = "Account/GetUserMonthlyProfitList";

        // Integral types (6, 7) use their own monthly list and send no type
        if (type == 6 || type == 7) {
            url = "Account/GetUserIntegralMonthlyList";
        } else {
            parMap.put("type", type);
        }

        // The response is parsed into HistoryLogsVo and delivered to showContentView.
        presenter.postData2(url, AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(parMap)).get(), HistoryLogsVo.class);
    }

    @Override
    public void showContentView(String module, int requestCode, BaseVo vo) {
        // The cast assumes every response here comes from getData, which always asks for
        // HistoryLogsVo.
        HistoryLogsVo historyLogsVo = (HistoryLogsVo) vo;
        handleOrderList(historyLogsVo);
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);

        // A failed load-more steps the page back so the same page is asked for again, and is
        // failed so the footer leaves its loading state and offers a retry. A failed first page
        // changes nothing in the adapter.
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleBar, Intent intent) {
        titleBar.setCenterText("历史记录");

        // If the extra is missing, the type is 0 and the profit list is asked for with type 0.
        type = intent.getIntExtra("type", 0);

        mAdapter = new WalletHistoryLogsAdpater();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is one month, so its year and month go with the type to the detail
                // screen.
                if (type == 6 || type == 7) {
                    startActivity(PersonIntegralHistoryActivity.getIntent(
                            mActivity,
                            mAdapter.getItem(position).getYear(),
                            mAdapter.getItem(position).getMonth(),
                            type));
                } else {
                    startActivity(WalletDealLogsDetailActivity.getIntent(
                            mActivity,
                            mAdapter.getItem(position).getYear(),
                            mAdapter.getItem(position).getMonth(),
                            type));
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so that getData sends the next page number.
        // onError lowers it again if the request fails.
        page++;
        getData();
    }

    /**
     * 处理数据
     */
    private void handleOrderList(HistoryLogsVo dataList) {
        // On page 1, a non-empty list replaces the adapter's data and an empty one sets the empty
        // view. Later pages are appended, and the loading footer is released.
        if (page == 1) {
            if (dataList.getList() == null || dataList.getList().size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.records));
            } else {
                mAdapter.setNewData(dataList.getList());
            }
        } else {
            mAdapter.addData(dataList.getList());
            mAdapter.loadMoreComplete();
        }

        // Checked after both branches: when the server reports no more pages, the footer switches
        // to its end state and no further load-more is triggered.
        if (!dataList.isHasmore()) {
            mAdapter.loadMoreEnd();
        }
    }
}
