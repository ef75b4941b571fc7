/*
 * Shows paged store search results for the keyword passed in the intent. A refresh, which also
 * runs on the first load, records the keyword in the shared search_history list and requests page
 * 1. The adapter's load-more callback requests later pages until the computed page count is
 * reached, and setData replaces or appends rows depending on mPage. History changes stay in memory
 * until finish writes them back, and the cancel button returns RESULT_OK so the launching search
 * screen closes as well.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.adapter.ShopSearchAdapter;
import com.ixmelin.bh.module.home.vo.ShopSearchVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class ShopSearchActivity extends WrapperSwipeActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Current page, counted from 1; raised before a load-more request and lowered again if that
     * request fails.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Total pages, set from the count on page 1; it starts at 0, so load-more ends at once until a
     * non-empty first page arrives.
     */
    private int mPageCount;
    private ShopSearchAdapter mAdapter;
    private String keyword;
    private List<String> searchHistory;

    public static Intent getIntent(Context context) {
        return new Intent(context, ShopSearchActivity.class);
    }

    public static Intent getIntent(Context context, String keyword) {
        return new Intent(context, ShopSearchActivity.class).putExtra("keyword", keyword);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_shop_search_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        keyword = intent.getStringExtra("keyword");
        tv_search.setText(keyword);
        mNestedRefreshLayout.setOnRefreshListener(this);

        mAdapter = new ShopSearchAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the btn_to_shop child is handled; it opens the store for that row's
                // store_id.
                ShopSearchVo.StoreListBean dataBean = (ShopSearchVo.StoreListBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.btn_to_shop:
                        startActivity(StoreActivity.getIntent(mActivity,dataBean.store_id));
                        break;
                }
            }
        });
        // Reads the same search_history entry that SearchActivity shows, so keywords added here
        // appear there when it resumes.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_history");
        if (searchHistory == null)
            searchHistory = new ArrayList<>();
    }

    @Override
    public void showContentView(String requestType, int requestCode, BaseVo vo) {
        if (requestType.contains("store/store_search")) {
            setData((ShopSearchVo) vo);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        onRefresh();
    }

    @Override
    public void finish() {
        // Saving here covers both exit paths in click, so history reaches preferences whenever the
        // screen closes through finish.
        if (searchHistory != null)
            PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
        super.finish();
    }

    @OnClick({R.id.iv_cancel, R.id.ll_jump_search})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // RESULT_OK tells the launching SearchActivity to finish too; ll_jump_search
                // finishes without a result, so the user returns there to edit the query.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_jump_search:
                finish();
                break;
        }
    }


    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPageCount 3, mPage 2 requests page 3, and the next call, at mPage 3, ends
        // load-more.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null)
                presenter.setNeedDialog(false);
            getData();
        } else
            mAdapter.loadMoreEnd();
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // A failed load-more offers a retry of the same page in its footer.
        if (mAdapter.isLoading()) {
            // Only a failed load-more rolls the page back, because a refresh always resets mPage
            // to 1.
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // An empty keyword stops the refresh spinner without sending a request. Otherwise each
        // refresh moves the keyword to the front of history and restarts at page 1.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            mNestedRefreshLayout.refreshFinish();
            return;
        }
        addToHistory(keyword);
        mPage = 1;
        if (presenter != null)
            presenter.setNeedDialog(false);
        getData();
    }

    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyword", keyword);
        params.put("curpage", mPage);
        // curpage carries the page number and page carries the page size; both go into one JSON
        // string in the data parameter.
        params.put("page", mPageSize);
        presenter.postData("store/store_search",
                new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), ShopSearchVo.class);
    }

    private void setData(ShopSearchVo vo) {
        // Page 1 replaces the list and ends pull-to-refresh, showing the empty view when count is
        // 0; later pages append their rows and complete the load-more footer.
        if (mPage == 1) {
            if (vo.count == 0) {
                mAdapter.setEmptyView(getSearchEmptyView(mRecyclerView, keyword, "”相关的店铺",-1));
            } else {
                mPageCount = CommonTools.getTotalPage(vo.count, mPageSize);
            }
            mAdapter.setNewData(vo.store_list);
            mNestedRefreshLayout.refreshFinish();
        } else {
            mAdapter.addData(vo.store_list);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Keeps at most 15 distinct trimmed keywords, newest first. A new keyword arriving at 15
     * entries drops the oldest, at index 14, before inserting at 0, so the size stays 15. An
     * existing keyword is removed and reinserted at the front, so no duplicate appears.
     */
    private void addToHistory(String keyword) {
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword))
            return;
        if (!searchHistory.contains(keyword)) {
            if (searchHistory.size() < 15)
                searchHistory.add(0, keyword);
            else {
                searchHistory.remove(14);
                searchHistory.add(0, keyword);
            }
        } else {
            searchHistory.remove(keyword);
            searchHistory.add(0, keyword);
        }
    }
}
