/*
 * Shows the member's credit bills in a pull-to-refresh list. loadData and every refresh post an
 * empty data map to Credit/BillList. showContentView takes the answer for that method, sets the
 * page count, shows an empty view and stops load-more when there are no bills, then replaces the
 * adapter's rows and ends the refresh spinner. Load-more never sends a request: it only shows the
 * end footer and turns itself off until the next refresh turns it back on.
 */
package com.ixmelin.bh.module.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.CreditBillAdapter;
import com.ixmelin.bh.module.wallet.vo.CreditBillVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

public class CreditBillListActivity extends WrapperMvpActivity<MvpBasePresenter> implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CreditBillAdapter mAdapter;
    /**
     * Reset to 1 by each refresh. Only the branch that can never run in onLoadMore would raise it.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * 0 until the first answer arrives, and 1 after it, so mPage < mPageCount never holds.
     */
    private int mPageCount;
    @BindView(R.id.ll_load_more_end)
    LinearLayout llLoadMoreEnd;

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, CreditBillListActivity.class);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_credit_bill;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void showContentView(String method, int code, BaseVo vo) {
        // Matches on the method path with contains, so any answer whose method holds this path is
        // cast to CreditBillVo.
        if (method.contains("Credit/BillList")) {
            CreditBillVo billVo = (CreditBillVo) vo;
            // The request names no page, so the answer holds all the member's bills: it is the one
            // page, and load-more then shows the end of the list.
            mPageCount = 1;
            // With no bills, load-more is switched off here. onRefresh turns it on again, and a
            // refresh that again finds nothing turns it off again.
            if (0 == billVo.total) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无账单", R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            }
            mAdapter.setNewData(billVo.list);
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only refreshes send requests here, so ending the refresh spinner is enough on failure.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText("信用账单");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mAdapter = new CreditBillAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The data field carries the JSON of an empty map, "{}", so the request names no page or
        // size.
        presenter.postData2("Credit/BillList", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(map)).get(), CreditBillVo.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        // Pull-driven requests pass false to setNeedDialog first. The request from loadData is
        // sent without this call.
        if (null != presenter)
            presenter.setNeedDialog(false);
        getData();
        // A fresh list starts with load-more enabled and the end footer hidden, undoing what the
        // last load-more did.
        refreshLayout.setEnableLoadMore(true);
        llLoadMoreEnd.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPage is at least 1 and mPageCount at most 1, so every pull up lands in the else branch.
        if (mPage < mPageCount) {
            mPage++;
            if (null != presenter)
                presenter.setNeedDialog(false);
            getData();
        } else {
            llLoadMoreEnd.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
        }
    }
}
