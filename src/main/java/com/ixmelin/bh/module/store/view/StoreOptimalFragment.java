/*
 * Shows a store's pushed goods as a paged list with pull-to-refresh and load-more, for a store id
 * fixed by the arguments. getData sends curpage, the page size and store_id as JSON to
 * store/store_push, and showContentView passes the reply to setData. setData replaces the rows on
 * page 1 and appends them on later pages. mPage tracks the page being fetched and mPageCount caps
 * it, and onError undoes the increment for a failed later page so it can be retried. A tap on a
 * row opens the optimal detail screen, and a tap on its ll_goods child opens goods details.
 */
package com.ixmelin.bh.module.store.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.home.view.OptimalDetailActivity;
import com.ixmelin.bh.module.store.adapter.StoreOptimalAdapter;
import com.ixmelin.bh.module.store.vo.StoreOptimalVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * 店铺优选
 */
public class StoreOptimalFragment extends WrapperMvpFragment<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, NestedRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;

    private StoreOptimalAdapter mAdapter;

    /**
     * Page being fetched, starting at 1; the value decides in setData whether rows are replaced or
     * appended.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Set only from a non-empty first page, so it stays 0 until one arrives and load-more then
     * ends at once.
     */
    private int mPageCount;
    private String storeId;

    @Override
    protected void loadData(Bundle arguments) {

    }

    public static StoreOptimalFragment newInstance(String storeId) {
        StoreOptimalFragment fragment = new StoreOptimalFragment();
        Bundle args = new Bundle();
        args.putSerializable("store_id", storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle state) {
        // The store id is read once here and never changes for this fragment.
        storeId = getArguments().getString("store_id");
        mNestedRefreshLayout.setOnRefreshListener(this);
        mAdapter = new StoreOptimalAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        // Binding the listener to mRecyclerView makes the adapter request the next page when the
        // list is scrolled to the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreOptimalVo.GoodsListBean bean = (StoreOptimalVo.GoodsListBean) adapter.getData().get(position);
                startActivity(OptimalDetailActivity.getIntent(_mActivity, bean.goods_commonid));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StoreOptimalVo.GoodsListBean bean = (StoreOptimalVo.GoodsListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_goods:
                        startActivity(GoodsDetailsActivity.getIntent(_mActivity, bean.goods_id));
                        break;
                }
            }
        });
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_store_optimal;
    }

    @Override
    public void showContentView(String url, int requestCode, BaseVo data) {
        if (url.contains("store/store_push")) {
            setData((StoreOptimalVo) data);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // The pull-to-refresh indicator is stopped, and a failed later page is marked on the footer.
        mNestedRefreshLayout.refreshFinish();
        // Only a later page is rolled back; a failed first page keeps mPage at 1 so a refresh
        // retries it.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    private void setData(StoreOptimalVo optimalVo) {
        if (mPage == 1) {
            // With an empty first page, mPageCount keeps its old value and the empty-goods view is
            // set before the empty list replaces the rows.
            if (optimalVo.goods_list.size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无商品哦~", R.drawable.dysj_no_merchandise));
            } else {
                mPageCount = optimalVo.page_total;
            }
            mAdapter.setNewData(optimalVo.goods_list);
            // The refresh indicator is ended only for a first page; appended pages end the footer
            // with loadMoreComplete.
            mNestedRefreshLayout.refreshFinish();
        } else {
            mAdapter.addData(optimalVo.goods_list);
            mAdapter.loadMoreComplete();
        }
    }

    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The page number is sent as "curpage" and the page size as "page".
        params.put("curpage", mPage);
        params.put("page", mPageSize);
        params.put("store_id", storeId);
        presenter.postData("store/store_push", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), StoreOptimalVo.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPageCount 2, the first load-more fetches page 2; the next finds 2 < 2
        // false and calls loadMoreEnd.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) {
                // Later pages load without the presenter's dialog; onRefresh turns it back on.
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes setData replace the rows instead of appending them.
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }
        getData();
    }
}
