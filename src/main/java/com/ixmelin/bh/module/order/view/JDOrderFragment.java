/*
 * Shows a paged, pull-to-refresh list of JD orders for one status tab. newInstance stores the tab
 * type in arguments, and initView reads it and wires the adapter. onLazyInitView fetches page 1,
 * and refresh and load-more both go through getData with mPage. Responses come back through
 * showContentView, which routes by URL to handleOrderList, while onError rolls mPage back so a
 * failed page can be retried. mPage, mPageCount and the adapter are the state these callbacks
 * share.
 */
package com.ixmelin.bh.module.order.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.order.adapter.JDOrderAdapter;
import com.ixmelin.bh.module.order.vo.JDOrderVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * 京东订单列表fragment
 */
public class JDOrderFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    protected NestedRefreshLayout mNestedRefreshLayout;
    /**
     * Set in initView; the response and error callbacks use it afterwards.
     */
    private JDOrderAdapter adapter;
    //全部
    public static final int TYPE_ORDER_MALL_ALL = 0;
    //state_send
    public static final int TYPE_ORDER_MALL_WAIT_PROCESSING = 1;
    //state_confirm
    public static final int TYPE_ORDER_MALL_WAIT_FINISH = 2;
    //state_cancel
    public static final int TYPE_ORDER_MALL_WAIT_INVALID = 3;
    /**
     * Page number sent as "curpage"; starts at 1 and is reset to 1 on refresh.
     */
    private int mPage = 1;
    /**
     * Total pages from the first non-empty page's page_total; while it is 0, load-more ends at
     * once.
     */
    private int mPageCount;
    private int mPageSize = 10;
    private int mType;

    /**
     * The type is passed through arguments so initView can read it back as mType.
     */
    public static JDOrderFragment newInstance(int type) {
        JDOrderFragment evaluateFragment = new JDOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        evaluateFragment.setArguments(bundle);
        return evaluateFragment;
    }


    @Override
    public int getViewLayout() {
        return R.layout.common_refresh;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments must hold "type", so the fragment should be created through newInstance.
        mType = getArguments().getInt("type");
        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new JDOrderAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void showContentView(String url, int code, BaseVo t) {
        // Only responses from the JD list URL are handled here, and they are cast to JDOrderVo.
        if (url.contains("member_order/jd_order_list")) {
            JDOrderVo orderList = (JDOrderVo) t;
            handleOrderList(orderList);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // A failed later page rolls the counter back, e.g. a failure on page 3 leaves mPage 2, so
        // the next load-more asks for page 3 again.
        if (mPage > 1) {
            mPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 so handleOrderList replaces the data instead of appending it.
        mPage = 1;
        if (null != presenter) {
            presenter.setNeedDialog(false);
        }
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Loads the next page only while pages remain. Example: with page_total 3 and mPage 3, 3 >
        // 3 is false, so the list reports its end.
        if (mPageCount > mPage) {
            mPage += 1;
            if (null != presenter) {
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void handleOrderList(JDOrderVo orderList) {
        // Page 1 comes from the initial load or a refresh: it stops the refresh indicator and
        // replaces the list.
        if (mPage == 1) {
            mNestedRefreshLayout.refreshFinish();
            // An empty first page sets the empty view and leaves mPageCount unchanged.
            if (orderList.order_list == null || orderList.order_list.size() == 0) {
                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂时还没有订单哦", R.drawable.dysj_no_orders));
            } else {
                mPageCount = orderList.page_total;
            }
            // Replaces the adapter's data with this page, including a null or empty list.
            adapter.setNewData(orderList.order_list);
        } else {
            // Later pages are appended and the load-more footer is marked complete.
            adapter.addData(orderList.order_list);
            adapter.loadMoreComplete();
        }
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Sends the current page, the page size and the status filter, e.g.
        // {"curpage":1,"page":10,"state_type":"state_send"}.
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        map.put("state_type", getStatus());
        presenter.postData("member_order/jd_order_list", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(map))
                .get(), JDOrderVo.class);
    }

    private String getStatus() {
        String state_type = "";
        // Types 1 to 3 map to status strings; type 0 or any other value keeps the initial value.
        switch (mType) {
            case 1:
                state_type = "state_send";
                break;
            case 2:
                state_type = "state_confirm";
                break;
            case 3:
                state_type = "state_cancel";
                break;
        }
        return state_type;
    }
}
