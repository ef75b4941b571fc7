/*
 * Shows the user's after-sale requests as a paged list with pull-to-refresh and load-more. getData
 * posts the page number, a page size of 10 and an empty keyword to the refund list endpoint. The
 * response returns through showContentView to setData, which replaces the list on page 1 and
 * appends on later pages. onRefresh resets to page 1, onLoadMoreRequested advances while pages
 * remain, and onError rolls the page back after a failed load-more. An OrdersChanged event reloads
 * from page 1, tapping a row opens its detail, and tapping a store block opens that store.
 */
package com.ixmelin.bh.module.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.home.view.SearchActivity;
import com.ixmelin.bh.module.order.adapter.AfterSaleAdapter;
import com.ixmelin.bh.module.order.vo.AfterSaleVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public class AfterSaleListActivity extends BaseOrderActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    private AfterSaleAdapter adapter;
    /**
     * mPage is the 1-based page last requested. mPageCount is the total taken from a non-empty
     * first page and stays 0 if the first page was empty, which makes load-more end at once.
     */
    private int mPage=1, mPageSize = 10, mPageCount;
    /**
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a second
     * list.
     */
    public static Intent getIntent(Context context){
        return new Intent(context, AfterSaleListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("售后订单")
                .setRightImage(R.drawable.dysj_yhzq_search)
                .setChildClickListener(R.id.title_iv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(SearchActivity.getIntent(mActivity, true)
                                .putExtra("is_after_sale", true));
                    }
                });
        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new AfterSaleAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the user scrolls
        // near the end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which holds the RefundListBean objects
                // supplied by setData.
                AfterSaleVo.RefundListBean bean = (AfterSaleVo.RefundListBean) adapter.getData().get(position);
                startActivity(AfterSaleDetailActivity.getIntent(mActivity, bean.refund_id));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AfterSaleVo.RefundListBean bean = (AfterSaleVo.RefundListBean) adapter.getData().get(position);
                int id = view.getId();
                // Only the store block is handled here, so taps on any other child view do
                // nothing.
                if (id == R.id.ll_store) {
                    startActivity(StoreActivity.getIntent(mActivity, bean.store_id));
                }
            }
        });
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        // Responses are routed by URL, and only the refund list endpoint is handled.
        if(url.contains("member_refund/get_RefundReturn_list")){
            setData((AfterSaleVo) vo);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void onError(ResponseInfo error) {
        super.onError(error);
        mNestedRefreshLayout.refreshFinish();
        // A failed load-more has already advanced mPage, so it is rolled back to let the next
        // scroll retry that page. For example, if page 3 fails, mPage returns to 2. A failed page
        // 1 only stops the refresh indicator.
        if (mPage > 1) {
            mPage -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.common_refresh;
    }

    @OnClick({})
    void click(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Reloads from the first page whenever an OrdersChanged event is delivered.
     */
    @Subscribe
    public void ordersChanged(OrdersChanged event) {
        onRefresh();
    }

    private void getData(){
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The server reads curpage as the page number and page as the page size, and the map is
        // sent JSON-encoded as the single data parameter.
        params.put("curpage",mPage);
        params.put("page",mPageSize);
        params.put("keyword","");
        presenter.postData("member_refund/get_RefundReturn_list",
                new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params))
                .get(), AfterSaleVo.class);
    }
    private void setData(AfterSaleVo vo){
        // Page 1 replaces the whole list and stops the pull indicator, while later pages append
        // and mark the load-more footer complete.
        if (mPage == 1) {
            mNestedRefreshLayout.refreshFinish();
            // An empty first page shows the empty view and leaves mPageCount at its previous
            // value.
            if (vo.refund_list == null||vo.refund_list.size()==0) {
                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂时还没有订单哦", R.drawable.dysj_no_orders));
            }else{
                mPageCount = vo.page_total;
            }
            adapter.setNewData(vo.refund_list);
        } else {
            adapter.addData(vo.refund_list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        mPage=1;
        // The presenter's dialog is switched off so that only the refresh layout shows progress
        // for this request.
        if (presenter != null) presenter.setNeedDialog(false);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with page_total 3 and mPage 2, page 3 is requested. At mPage 3 the footer
        // switches to its no-more-data state.
        if(mPageCount>mPage){
            mPage+=1;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        }else{
            adapter.loadMoreEnd();
        }
    }
}
