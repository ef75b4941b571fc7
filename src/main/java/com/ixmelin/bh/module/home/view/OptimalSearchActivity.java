/*
 * Searches recommended products by a keyword passed in the intent and lists the results with
 * pull-to-refresh and load-more paging. Each search term is recorded in a most-recent-first
 * history of at most 15 entries, read from preferences in initView and written back in finish.
 * Replies arrive in showContentView, which hands fund/push_list results to setData, where mPage
 * decides whether they replace the list or are appended. Tapping a result opens its detail screen
 * by goods_commonid.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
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
import com.ixmelin.bh.module.home.adapter.OptimalAdapter;
import com.ixmelin.bh.module.home.vo.OptimalVo;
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

public class OptimalSearchActivity extends WrapperSwipeActivity<MvpBasePresenter>
    implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.mRecyclerView)
    RecyclerView      mRecyclerView;
    @BindView(R.id.tv_search)
    TextView          tv_search;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;

    private String keyword;
    private OptimalAdapter optimalAdapter;

    /**
     * Kept in memory while the screen is open and saved only when finish runs.
     */
    private List<String> searchHistory;

    public static Intent getIntent(Context context) {
        return new Intent(context, OptimalSearchActivity.class);
    }

    public static Intent getIntent(Context context, String keyword) {
        return new Intent(context, OptimalSearchActivity.class).putExtra("keyword", keyword);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_optimal_search_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // The keyword is fixed for the screen's life; refresh re-runs the same search.
        keyword = intent.getStringExtra("keyword");
        tv_search.setText(keyword);

        mNestedRefreshLayout.setOnRefreshListener(this);
        optimalAdapter = new OptimalAdapter();
        optimalAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(optimalAdapter);
        optimalAdapter.setOnLoadMoreListener(this, mRecyclerView);
        optimalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OptimalVo.GoodsListBean data = (OptimalVo.GoodsListBean) adapter.getData().get(position);
                startActivity(OptimalDetailActivity.getIntent(mActivity,data.goods_commonid));
            }
        });

        // Null when nothing was stored yet, so an empty list is used; the cast expects a list of
        // strings to have been stored.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_history");
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
    }

    @Override
    public void showContentView(String url, int resultCode, BaseVo vo) {
        if (url.contains("fund/push_list")) {
            setData((OptimalVo) vo);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The initial search is recorded before, and regardless of, the request's outcome.
        addToHistory(keyword);
        getData();
    }

    @Override
    public void finish() {
        if (searchHistory != null) {
            PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
        }
        super.finish();
    }

    /**
     * iv_cancel returns RESULT_OK to the caller while ll_jump_search finishes without setting a
     * result; both save the history through finish.
     */
    @OnClick({R.id.iv_cancel, R.id.ll_jump_search})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_jump_search:
                finish();
                break;
            case R.id.iv_cancel:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // mPageCount comes from the last first page that had items; while it is 0 the footer ends
        // at once.
        if (mPage < mPageCount) {
            mPage += 1;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            optimalAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // A failed load-more offers a retry of the same page in its footer.
        if (optimalAdapter.isLoading()) {
            mPage--;
            optimalAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // An empty keyword only stops the spinner; otherwise the first page is requested again and
        // setData replaces the list when it arrives.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            mNestedRefreshLayout.refreshFinish();
            return;
        }
        addToHistory(keyword);

        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        getData();
    }

    private int mPage = 1;
    private int mPageSize = 10;
    private int mPageCount = 0;

    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyword", keyword);
        params.put("curpage", mPage);
        params.put("page", mPageSize);

        presenter.postData("fund/push_list",
            new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), OptimalVo.class);
    }

    /**
     * Page 1 replaces the list and closes the refresh spinner, and an empty first page shows a
     * search empty view naming the keyword. Later pages are appended and close the load-more
     * footer.
     */
    private void setData(OptimalVo data) {
        if (mPage == 1) {
            if (data.goods_list == null || data.goods_list.size() == 0) {
                optimalAdapter.setEmptyView(getSearchEmptyView(mRecyclerView,keyword,"”相关的书记优选商品",-1));
            } else {
                mPageCount = data.page_total;
            }
            optimalAdapter.setNewData(data.goods_list);
            mNestedRefreshLayout.refreshFinish();
        } else {
            optimalAdapter.addData(data.goods_list);
            optimalAdapter.loadMoreComplete();
        }
    }

    /**
     * Trims the term and ignores null or blank input. A new term goes to the front, dropping the
     * oldest when 15 are held (remove index 14, insert at 0, size stays 15); an existing term is
     * moved to the front, so no duplicates form.
     */
    private void addToHistory(String search) {
        if (search == null) return;
        search = search.trim();

        if(TextUtils.isEmpty(search)) return;

        if (!searchHistory.contains(search)) {
            if (searchHistory.size() < 15) {
                searchHistory.add(0, search);
            } else {
                searchHistory.remove(14);
                searchHistory.add(0, search);
            }
        } else {
            searchHistory.remove(search);
            searchHistory.add(0, search);
        }
    }

    @Override
    protected int getTitleState() {
        return -1;
    }
}
