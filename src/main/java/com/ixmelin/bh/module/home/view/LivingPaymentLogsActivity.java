/*
 * Shows the user's payment records as a paged list. loadData requests page 1 from
 * LivePayment/PaymentOrderList, and showContentView appends each returned page and updates the
 * score total. Reaching the list footer raises mPage and requests the next page. mPage is shared
 * by getData, onLoadMoreRequested, showContentView and onError, and tapping a row opens that
 * order's detail screen by order number.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.adapter.RecentPaymentLogsAdapter;
import com.ixmelin.bh.module.home.vo.RecentPaymentLogsVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * 生活缴费-》缴费记录
 */
public class LivingPaymentLogsActivity extends WrapperSwipeActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_year_text)
    TextView tvYearText;
    @BindView(R.id.tv_year_total)
    TextView tvYearTotal;
    private RecentPaymentLogsAdapter mAdapter;
    /**
     * One-based page number sent as curpage. It is raised before each load-more request and
     * lowered again in onError, so a retry asks for the same page.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    public static Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, LivingPaymentLogsActivity.class);

        return intent;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_living_payment_logs;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        //最近缴费记录
        getData();
    }

    /**
     * Sends the page request with the JSON of curpage and pagesize under the "data" key. The reply
     * comes back through showContentView, or onError on failure, where mAdapter is used, so
     * initView must have run first.
     */
    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curpage", mPage);
        params.put("pagesize", mPageSize);
        presenter.postData2("LivePayment/PaymentOrderList", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString((params)))
                .get(), RecentPaymentLogsVo.class);
    }

    @Override
    public void showContentView(String method, int retcode, BaseVo data) {
        // A substring match, so any method name containing this path is handled here.
        if (method.contains("LivePayment/PaymentOrderList")) {
            RecentPaymentLogsVo vo = (RecentPaymentLogsVo) data;
            // Overwritten on every page with the value from the latest reply, not summed across
            // pages.
            tvYearTotal.setText(vo.getPayscore() + "");
            // addData appends, so rows from all loaded pages stay in the list.
            mAdapter.addData(vo.getOrder_list());
            // Only pages after the first come from a load-more, so only they have a footer spinner
            // to stop: page 2 arriving calls loadMoreComplete, page 1 does not.
            if (mPage > 1) {
                mAdapter.loadMoreComplete();
            }
            // Also applies to page 1: a first reply with hasmore false ends loading at once, and
            // no load-more request follows.
            if (!vo.isHasmore()) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText("缴费记录");
        mAdapter = new RecentPaymentLogsAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Registers this activity as the load-more callback on the list, which leads to
        // onLoadMoreRequested when the footer is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecentPaymentLogsVo.OrderListBean data = mAdapter.getItem(position);
                startActivity(LivingOrderDetailActivity.getIntent(mActivity,data.getOrderNo()));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 is shown mPage becomes 2, then getData asks for curpage 2.
        mPage++;
        getData();
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only a pending load-more has a footer spinner to stop; its footer offers a retry of the
        // same page. Other failures leave the adapter as it is.
        if (mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }
}
