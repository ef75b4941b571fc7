/*
 * Shows paged search results for the keyword passed in the intent and keeps a list of recent
 * searches. initView builds the list and its listeners and loads the saved history, and loadData
 * starts the first request through onRefresh. Replies come back through showContentView, which
 * checks the request URL: search pages go to setData, which replaces or appends rows depending on
 * mPage, and a "coupon/dealUrl" reply opens the returned URL in a web view. Load-more moves mPage
 * forward up to mPageCount, onError rolls back a failed page, and finish saves the history to
 * preferences.
 */
package com.ixmelin.bh.module.find.view;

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
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.find.adapter.FindGoodsAdapter;
import com.ixmelin.bh.module.find.vo.FindGoodsVo;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.juhe.JuHeActivity;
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

/**
 * des:发现搜索
 */
public class FindSearchActivity extends WrapperSwipeActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    @BindView(R.id.tv_search)
    TextView tv_search;

    private FindGoodsAdapter mAdapter;
    /**
     * The 1-based number of the page last requested. setData uses it to tell a fresh load (1) from
     * one to append.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * The server's page total, read only from a first page that has goods. Load-more stops once
     * mPage reaches it.
     */
    private int mPageCount;
    private String keyword;
    /**
     * Holds the most recent keyword first, with at most 15 entries kept by addToHistory. It is
     * loaded from and saved to preferences under "search_history".
     */
    private List<String> searchHistory;

    public static Intent getIntent(Context mContext) {
        return new Intent(mContext, FindSearchActivity.class);
    }

    /**
     * initView reads this keyword extra. The variant without a keyword leaves it null, so
     * onRefresh shows a toast and sends no request.
     */
    public static Intent getIntent(Context mContext, String keyword) {
        return new Intent(mContext, FindSearchActivity.class).putExtra("keyword", keyword);
    }

    @Override
    protected void initView(Bundle savedInstanceState, final TitleView mTitleView, Intent intent) {
        keyword = intent.getStringExtra("keyword");
        tv_search.setText(keyword);

        mNestedRefreshLayout.setOnRefreshListener(this);
        mAdapter = new FindGoodsAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A tap on tv_detail is routed the same way as a tap on the row in the item listener
        // below.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindGoodsVo.GoodsListBean item = (FindGoodsVo.GoodsListBean) adapter.getData().get(position);

                if (view.getId() == R.id.tv_detail) {
                    // Type 0 with a goods_id opens the in-app details screen. Otherwise only URLs
                    // that start with "http" are handled: type 2 is posted to "coupon/dealUrl" and
                    // opened when the reply reaches showContentView, and any other type opens
                    // JuHeActivity with the member key, after a login check.
                    if (item.type == 0 && !TextUtils.isEmpty(item.goods_id)) {
                        startActivity(GoodsDetailsActivity.getIntent(mActivity, item.goods_id));
                    } else if (item.goods_url.startsWith("http")) {
                        if (item.type == 2) {
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("url", item.goods_url);
                            presenter.postData("coupon/dealUrl", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), CouponJDVo.class);
                        } else {
                            if (!WrapperApplication.isLogin()) {
                                presenter.startLogin();
                                return;
                            }
                            startActivity(JuHeActivity.getIntent(mActivity, item.goods_url, WrapperApplication.getMember().key, "淘宝"));
                        }
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindGoodsVo.GoodsListBean item = (FindGoodsVo.GoodsListBean) adapter.getData().get(position);

                if (item.type == 0 && !TextUtils.isEmpty(item.goods_id)) {
                    startActivity(GoodsDetailsActivity.getIntent(mActivity, item.goods_id));
                } else if (item.goods_url.startsWith("http")) {
                    if (item.type == 2) {
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("url", item.goods_url);
                        presenter.postData("coupon/dealUrl", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), CouponJDVo.class);
                    } else {
                        if (!WrapperApplication.isLogin()) {
                            presenter.startLogin();
                            return;
                        }
                        startActivity(JuHeActivity.getIntent(mActivity, item.goods_url, WrapperApplication.getMember().key, "淘宝"));
                    }
                }
            }
        });

        // A null result is replaced by an empty list so that addToHistory can always add to it.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_history");
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        // Both request types share this callback, so the URL substring tells which reply type vo
        // holds.
        if (url.contains("fund/search")) {
            setData((FindGoodsVo) vo);
        } else if (url.contains("coupon/dealUrl")) {
            CouponJDVo couponVo = (CouponJDVo) vo;
            startActivity(WebViewActivity.getIntent(mActivity, couponVo.url, "京东"));
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        onRefresh();
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_shop_search_activity;
    }

    /**
     * Saves the history on every exit through finish, including both buttons handled in click.
     */
    @Override
    public void finish() {
        if (searchHistory != null) {
            PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
        }
        super.finish();
    }

    @OnClick({R.id.ll_jump_search, R.id.iv_cancel})
    void click(View v) {
        // ll_jump_search simply closes. iv_cancel closes with RESULT_OK, so the caller can tell it
        // apart from the default cancelled result.
        switch (v.getId()) {
            case R.id.ll_jump_search:
                finish();
                break;
            case R.id.iv_cancel:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPageCount 3, pages 2 and 3 are requested in turn, and at mPage 3 the
        // adapter is told that no more data exists.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        addToHistory(keyword);
        // Resetting to 1 makes setData replace the list instead of appending to it.
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        getData();
    }

    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyword", keyword);
        // The page number is sent under "curpage" and mPageSize under "page".
        params.put("curpage", mPage);
        params.put("page", mPageSize);
        presenter.postData("fund/search", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), FindGoodsVo.class);
    }

    private void setData(FindGoodsVo bean) {
        if (mPage == 1) {
            // If the first page is empty, an empty view is shown and mPageCount keeps its earlier
            // value (0 on a fresh screen). In that case 1 < 0 fails, and load-more ends at once.
            if (bean.goods_list.size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无相关商品", R.drawable.dysj_no_merchandise));
            } else {
                mPageCount = bean.page_total;
            }
            // setNewData replaces all rows, and refreshFinish ends the pull-to-refresh state.
            mAdapter.setNewData(bean.goods_list);
            mNestedRefreshLayout.refreshFinish();
        } else {
            mAdapter.addData(bean.goods_list);
            mAdapter.loadMoreComplete();
        }
    }

    private void addToHistory(String keyword) {
        // The trimmed text is what gets stored, while the search request still sends the untrimmed
        // keyword field.
        keyword = keyword.trim();

        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A new keyword goes to the front. At 15 entries, index 14 (the oldest) is removed first,
        // so the size stays 15. A keyword already in the list is moved to the front instead of
        // being added twice.
        if (!searchHistory.contains(keyword)) {
            if (searchHistory.size() < 15) {
                searchHistory.add(0, keyword);
            } else {
                searchHistory.remove(14);
                searchHistory.add(0, keyword);
            }
        } else {
            searchHistory.remove(keyword);
            searchHistory.add(0, keyword);
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        mNestedRefreshLayout.refreshFinish();
        // Only a failed load-more is rolled back. For example, a failure fetching page 3 sets
        // mPage back to 2, so the next load-more asks for page 3 again. refreshFinish above runs
        // on every error.
        if (mPage > 1 && mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }
}
