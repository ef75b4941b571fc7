/*
 * Shows one tab of the user's Taobao orders as a paged list with pull-to-refresh and load-more.
 * The tab type from newInstance picks the state_type filter. The first fetch runs on lazy init,
 * refresh resets to page 1, and load-more steps mPage up while it is below the page total from the
 * page-1 reply. Every request goes through getData and every reply through handleOrderList, which
 * replaces the list on page 1 and appends otherwise, so mPage must already hold the fetched page
 * when its reply arrives.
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
import com.ixmelin.bh.module.order.adapter.TBOrderAdapter;
import com.ixmelin.bh.module.order.vo.TBOrderVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * 淘宝订单
 */
public class TBOrderFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Tab types given to newInstance; getStatus maps types 1 to 3 to a server filter, and 0 or any
     * other value sends an empty string.
     */
    public static final int TYPE_ORDER_MALL_ALL = 0;
    public static final int TYPE_ORDER_MALL_WAIT_PROCESSING = 1;
    public static final int TYPE_ORDER_MALL_WAIT_FINISH = 2;
    public static final int TYPE_ORDER_MALL_WAIT_INVALID = 3;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    protected NestedRefreshLayout mNestedRefreshLayout;
    /**
     * Page being requested, starting at 1; it is raised before a load-more fetch and lowered again
     * if the request fails.
     */
    private int mPage = 1;//页码
    private int mPageSize = 10;//每页item个数
    /**
     * Set only from a page-1 reply that has orders; it is 0 until then.
     */
    private int mPageCount;//总页数
    private TBOrderAdapter adapter;
    private int mType;//订单类型

    public static TBOrderFragment newInstance(int type) {
        TBOrderFragment fragment = new TBOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.common_refresh;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments is null unless the fragment came through newInstance, so building it any
        // other way fails here.
        mType = getArguments().getInt("type");

        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new TBOrderAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first fetch starts here; loadData is left empty.
        getData();
    }

    @Override
    public void showContentView(String url, int code, BaseVo resultVo) {
        if (url.contains("member_order/taobao_order_list")) {
            handleOrderList((TBOrderVo) resultVo);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Any error rolls back a load-more step: failing on page 3 sets mPage back to 2, so the
        // next load-more asks for page 3 again. A failed page 1 leaves mPage at 1.
        if (mPage > 1) {
            mPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Refresh and load-more switch the presenter's dialog off before fetching.
        if (presenter != null) presenter.setNeedDialog(false);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // With mPageCount 3, load-more at mPage 2 moves to page 3 and fetches it; at mPage 3 the
        // adapter is told no more data exists. Before any page total arrives mPageCount is 0, so
        // load-more ends at once.
        if (mPageCount > mPage) {
            mPage++;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void handleOrderList(TBOrderVo vo) {
        if (mPage == 1) {
            //第一次加载数据
            mNestedRefreshLayout.refreshFinish();
            if (vo.order_list == null || vo.order_list.size() == 0) {
                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂时还没有订单哦", R.drawable.dysj_no_orders));
            } else {
                mPageCount = vo.page_total;
            }
            // Replacing the data even when the list is empty clears rows left from before a
            // refresh.
            adapter.setNewData(vo.order_list);
        } else {
            // Appends the next page and resets the load-more footer for the next request.
            adapter.addData(vo.order_list);
            adapter.loadMoreComplete();
        }
    }

    private void getData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("curpage", mPage);
        // The key curpage carries the page number, and the key page carries the page size of 10.
        map.put("page", mPageSize);
        map.put("state_type", getStatus());

        presenter.postData("member_order/taobao_order_list", new RequestParams(_mActivity).put("data", JSON.toJSONString(map))
                                                                                         .get(), TBOrderVo.class);
    }

    private String getStatus() {
        String status = "";
        switch (mType) {
            case TYPE_ORDER_MALL_WAIT_PROCESSING:
                status = "state_send"; //待发货
                break;
            case TYPE_ORDER_MALL_WAIT_FINISH:
                status = "state_completed"; //已完成
                break;
            case TYPE_ORDER_MALL_WAIT_INVALID:
                status = "state_close"; //已失效
                break;
        }
        return status;
    }


}
