/*
 * Shows one tab of paged orders from the member_order/open_order_list endpoint in a
 * pull-to-refresh list and opens an order's detail screen on tap. getData posts the current page
 * and a status chosen by the type argument; showContentView routes the reply to handleOrderList,
 * which replaces rows for page 1 and appends them otherwise. mPage and mPageCount are shared by
 * refresh, load more, error handling and the order-change event, which all funnel into getData.
 */
package com.ixmelin.bh.module.order.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.order.adapter.XPOrderAdapter;
import com.ixmelin.bh.module.order.view.third.OrderDetailActivity;
import com.ixmelin.bh.module.order.vo.XPOrderVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public class XPOrderFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static final int TYPE_ORDER_MALL_ALL = 0;
    public static final int TYPE_ORDER_MALL_STATE_NEW = 1;
    public static final int TYPE_ORDER_MALL_STATE_PAYED = 2;
    public static final int TYPE_ORDER_MALL_STATE_SEND = 3;
    public static final int TYPE_ORDER_MALL_STATE_NOEVAL = 4;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    protected NestedRefreshLayout mNestedRefreshLayout;


    /**
     * 1-based page sent as curpage; handleOrderList treats a reply as a refresh when it is 1 and
     * as an appended page when it is higher.
     */
    private int mPage = 1;

    private int mPageSize = 10;


    /**
     * Server page total, updated only from a non-empty first page; at its initial 0, load more
     * ends immediately.
     */
    private int mPageCount;


    private XPOrderAdapter adapter;


    private int mType;

    public static XPOrderFragment newInstance(int type) {
        XPOrderFragment fragment = new XPOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before any request, since getStatus depends on mType set here from the newInstance
        // argument.
        mType = getArguments().getInt("type");

        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new XPOrderAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean supplies the order_id passed to the detail activity; the
                // cast holds because the adapter's data comes from XPOrderVo order_list.
                XPOrderVo.OrderListBean orderListBean = (XPOrderVo.OrderListBean) adapter.getData().get(position);
                startActivity(OrderDetailActivity.getIntent(_mActivity, orderListBean.order_id));
            }
        });


    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first request runs on lazy init, not in initView, and does not clear the presenter's
        // dialog flag.
        getData();
    }

    @Override
    protected void loadData(Bundle bundle) {

    }


    @Override
    public int getViewLayout() {
        return R.layout.common_refresh;
    }

    @Override
    public void showContentView(String url, int code, BaseVo baseVo) {
        // Only replies for this list path are handled; other paths fall through untouched.
        if (url.contains("member_order/open_order_list")) {
            handleOrderList((XPOrderVo) baseVo);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only a failed later page is undone: failing on page 4 sets mPage back to 3 and marks
        // load more as failed so it can be retried; a failed first page leaves mPage at 1.
        if (mPage > 1) {
            mPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Example: page_total 2 and mPage 1 advance to page 2; once mPage reaches 2 the footer
        // switches to the end state.
        if (mPageCount > mPage) {
            ++mPage;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getData();

        }else{
            adapter.loadMoreEnd();
        }
    }

    /**
     * An order changed in its details (cancel, receive, delete): every tab loads again.
     */
    @Subscribe
    public void ordersChanged(OrdersChanged orders) {
        // Goes through onRefresh, so the list restarts at page 1 with the dialog flag cleared.
        onRefresh();
    }

    private void handleOrderList(XPOrderVo orderList) {
        if (mPage == 1) {
            mNestedRefreshLayout.refreshFinish();
            // On an empty first page the empty view is set and mPageCount keeps its previous
            // value; setNewData still replaces the old rows.
            if (orderList.order_list == null || orderList.order_list.size() == 0) {

                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂时还没有订单哦", R.drawable.dysj_no_orders));

            }else{
                  mPageCount = orderList.page_total;
            }
            adapter.setNewData(orderList.order_list);

        } else {
            // Appended rows follow the current ones, and the footer is reset so another page can
            // be requested.
            adapter.addData(orderList.order_list);
            adapter.loadMoreComplete();
        }
    }

    private void getData() {
        Map<String, Object> apiParams = new ArrayMap<>();
        apiParams.put("curpage", mPage);
        // The page key holds the page size of 10 and curpage the page number; mPage 1 with type 2
        // sends curpage 1, page 10 and state_type state_payed inside the data string.
        apiParams.put("page", mPageSize);
        apiParams.put("state_type", getStatus());
        presenter.postData("member_order/open_order_list", new RequestParams(_mActivity).put("data", JSON.toJSONString(apiParams)).get(), XPOrderVo.class);

    }

    private String getStatus() {
        String status = "";
        // Type 0 or any unlisted value leaves the status empty.
        switch (mType) {
            case TYPE_ORDER_MALL_STATE_NEW:
                status = "state_new";
                break;
            case TYPE_ORDER_MALL_STATE_PAYED:
                status = "state_payed";
                break;
            case TYPE_ORDER_MALL_STATE_SEND:
                status = "state_send";
                break;

            case TYPE_ORDER_MALL_STATE_NOEVAL:
                status = "state_noeval";
                break;

        }
        return status;
    }


}
