/*
 * Lists the stores the user follows as a paged, pull-to-refresh list, with buttons on each row to
 * unfollow a store or open it. The current page number is the shared state: refresh and unfollow
 * reset it to 1, load-more increments it, and a failed load-more decrements it again. Every
 * response arrives in showContentView, which routes by URL and hands list data to setDataForEmpty.
 * There, the page number decides between replacing and appending rows.
 */
package com.ixmelin.bh.module.me.view;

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
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.me.adapter.StoresOfInterestAdapter;
import com.ixmelin.bh.module.me.vo.StoresOfInterestVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class StoresOfInterestActivity extends WrapperMvpActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private StoresOfInterestAdapter mAdapter;

    /**
     * 1-based page index; pagesize is the number of rows requested per page.
     */
    private int page = 1;
    private int pagesize = 10;

    public static Intent getIntent(Activity mActivity) {
        return new Intent(mActivity, StoresOfInterestActivity.class);
    }


    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_stores_of_interest;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView headerTitleBar, Intent intent) {
        headerTitleBar.setCenterText("关注店铺");
        mNestedRefreshLayout.setOnRefreshListener(this);
        mAdapter = new StoresOfInterestAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Positions come from the adapter, so getItem(position) reads the row that was tapped; the
        // adapter must register these two child ids as clickable for this listener to fire.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_isoi_goods_cancel:
                        cancelCollect(mAdapter.getItem(position).getStore_id());
                        break;
                    case R.id.tv_isoi_goods_enter:
                        startActivity(StoreActivity.getIntent(mActivity, mAdapter.getItem(position).getStore_id()));
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The row count goes under the key page and the page index under curpage, so the second
        // load-more sends page 10 and curpage 3.
        map.put("page", pagesize);
        map.put("curpage", page);
        presenter.postData("member_favorites_store/favorites_list", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), StoresOfInterestVo.class);
    }

    private void cancelCollect(String store_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("store_id", store_id);
        // Only the store id is sent, and the list is not edited locally, because a successful
        // delete triggers a full reload from page 1.
        presenter.postData("member_favorites_store/favorites_del", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    @Override
    public void showContentView(String url, int tag, BaseVo baseVo) {
        // Matching by substring on the URL ties each branch to the endpoint path passed to
        // postData above.
        if (url.contains("member_favorites_store/favorites_list")) {
            setDataForEmpty((StoresOfInterestVo) baseVo);
        } else if (url.contains("member_favorites_store/favorites_del")) {
            // Resetting to page 1 makes the reload replace the list instead of appending to it.
            page = 1;
            getData();
        }
    }

    private void setDataForEmpty(StoresOfInterestVo vo) {
        // On page 1 the refresh spinner is stopped and the rows are replaced; the empty view is
        // set only when the list is null or empty.
        if (page == 1) {
            mNestedRefreshLayout.refreshFinish();
            if (vo.getFavorites_list() == null || vo.getFavorites_list().size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无关注店铺～", R.drawable.dysj_no_collection));
            }
            mAdapter.setNewData(vo.getFavorites_list());
        } else {
            mAdapter.addData(vo.getFavorites_list());
            mAdapter.loadMoreComplete();
        }
        // Checked after either branch, so a first page with hasmore false also disables further
        // load-more.
        if (!vo.isHasmore()) {
            mAdapter.loadMoreEnd();
        }
    }


    /**
     * Description:加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        getData();
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only failed list requests beyond page 1 are rolled back: if page 3 fails, page returns
        // to 2, so the next load-more asks for page 3 again.
        if (responseInfo.getUrl().contains("member_favorites_store/favorites_list") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Description:刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData();

    }
}
