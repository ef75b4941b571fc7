/*
 * Runs a keyword search over goods: the keyword and an "ex" value come from the launching intent,
 * each page fetch posts a goods_list request through the presenter, and showContentView hands the
 * reply to setData, which fills or extends the list. Pull-to-refresh restarts at page 1, while the
 * adapter's load-more hook advances mPage until it reaches the page count taken from a first-page
 * reply. Each refresh also moves the keyword to the front of a search history list. That list is
 * read from preferences in initView and written back whenever finish runs.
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
import com.ixmelin.bh.module.home.adapter.GoodsYHAdapter;
import com.ixmelin.bh.module.home.vo.GoodsYHVo;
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

public class YHSearchActivity extends WrapperSwipeActivity<MvpBasePresenter> implements
    NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


  @BindView(R.id.mNestedRefreshLayout)
  NestedRefreshLayout mNestedRefreshLayout;
  @BindView(R.id.mRecyclerView)
  RecyclerView        mRecyclerView;
  @BindView(R.id.tv_search)
  TextView            tv_search;

  private GoodsYHAdapter mAdapter;
  /**
   * 1-based page to request; reset to 1 by onRefresh, raised by onLoadMoreRequested and stepped
   * back by a failed load more.
   */
  private int            mPage      = 1;
  /**
   * Total pages, set only from a first-page reply with a non-zero count; load more stops once
   * mPage reaches it, and while it is still 0 load more ends at once.
   */
  private int            mPageCount;
  private int            mPageSize  = 10;

  private List<String> searchHistory;
  private String       keyword;
  /**
   * Sent unchanged in every goods query; 3 unless the launching intent carries another value.
   */
  private int ex = 3;

  /**
   * Adds no extras, so keyword stays null and the first refresh only shows a toast without
   * requesting anything.
   */
  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, YHSearchActivity.class);
    return intent;
  }

  public static Intent getIntent(Context context, String keyword, int ex) {
    Intent intent = new Intent(context, YHSearchActivity.class);
    return intent.putExtra("keyword", keyword).putExtra("ex", ex);
  }


  @Override
  protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
    keyword = intent.getStringExtra("keyword");
    ex = intent.getIntExtra("ex", 3);
    tv_search.setText(keyword);
    mNestedRefreshLayout.setOnRefreshListener(this);
    mAdapter = new GoodsYHAdapter();
    mAdapter.setLoadMoreView(new CoustomLoadMoreView());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter rows are the goods_list beans passed to setNewData or addData, so this cast
        // holds for every position.
        GoodsYHVo.GoodsListBean dataBean = (GoodsYHVo.GoodsListBean) adapter.getData().get(position);
        startActivity(GoodsDetailsActivity.getIntent(mActivity, dataBean.goods_id));
      }
    });

    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsYHVo.GoodsListBean dataBean = (GoodsYHVo.GoodsListBean) adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.btn_buy:
            startActivity(GoodsDetailsActivity.getIntent(mActivity, dataBean.goods_id));
            break;
        }
      }
    });

    // Reads the same search_history preference key that finish writes; a missing entry becomes an
    // empty list so addToHistory can always add to it.
    searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_history");
    if (searchHistory == null) {
      searchHistory = new ArrayList<>();
    }
  }

  @Override
  public void showContentView(String url, int showCode, BaseVo data) {
    if (url.contains("goods/goods_list")) {
      setData((GoodsYHVo) data);
    }
  }

  @Override
  protected void loadData(Bundle savedInstanceState, Intent intent) {
    // The first load goes through the refresh path, so the incoming keyword is recorded in history
    // here too.
    onRefresh();
  }

  @Override
  public void finish() {
    if (searchHistory != null) {
      // History is saved on every finish, including both click paths below.
      PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
    }
    super.finish();
  }

  @OnClick({R.id.iv_cancel, R.id.ll_jump_search})
  void click(View view) {
    switch (view.getId()) {
      case R.id.iv_cancel:
        // Only the cancel button sets RESULT_OK; the jump-search area finishes without a result,
        // which lets the caller tell the two apart.
        setResult(Activity.RESULT_OK);
        finish();
        break;
      case R.id.ll_jump_search:
        finish();
        break;
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Example: with mPageCount 3, calls request pages 2 and 3, and the next call ends load more
    // without a request.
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
  public void onError(ResponseInfo responseInfo) {
    super.onError(responseInfo);
    // A failed load-more offers a retry of the same page in its footer.
    if (mAdapter.isLoading()) {
      mPage--;
      mAdapter.loadMoreFail();
    }
  }

  @Override
  public void onRefresh() {
    // A null or empty keyword ends the refresh indicator and sends no request.
    if (TextUtils.isEmpty(keyword)) {
      showToast("请输入搜索内容");
      mNestedRefreshLayout.refreshFinish();
      return;
    }
    // Runs before the request, so a search whose request later fails is still kept in history.
    addToHistory(keyword);
    mPage = 1;
    if (presenter != null) {
      presenter.setNeedDialog(false);
    }
    getData();
  }

  private void getData() {
    // The server receives a single "data" parameter holding this map as JSON; "curpage" carries
    // the page number and "page" carries the page size.
    ArrayMap<String, Object> queryMap = new ArrayMap<>();
    queryMap.put("keyword", keyword);
    queryMap.put("curpage", mPage);
    queryMap.put("page", mPageSize);
    queryMap.put("ex", ex);
    RequestParams params = new RequestParams(mActivity).put("data", JSON.toJSONString(queryMap));
    // The reply comes back through showContentView, which matches it by this path.
    presenter.postData("goods/goods_list", params.get(), GoodsYHVo.class);
  }

  private void setData(GoodsYHVo data) {
    // The first page replaces the list and ends pull-to-refresh; later pages append and release
    // the load-more footer.
    if (mPage == 1) {
      if (data.count == 0) {
        // A zero count shows an empty view that quotes the keyword and leaves mPageCount
        // unchanged.
        mAdapter.setEmptyView(getSearchEmptyView(mRecyclerView, keyword, "”相关的商品", -1));
      } else {
        mPageCount = CommonTools.getTotalPage(data.count, mPageSize);
      }
      mAdapter.setNewData(data.goods_list);
      mNestedRefreshLayout.refreshFinish();
    } else {
      mAdapter.addData(data.goods_list);
      mAdapter.loadMoreComplete();
    }
  }

  private void addToHistory(String keyword) {
    // The trimmed copy is what gets stored, so " a" and "a" count as one entry; the field keyword
    // is not changed.
    keyword = keyword.trim();
    if (TextUtils.isEmpty(keyword)) {
      return;
    }
    // History holds at most 15 distinct keywords, newest first. Example: with 15 entries and a new
    // keyword, index 14 (the oldest) is removed and the new one goes to index 0, keeping the size
    // at 15. A keyword already present is moved from its old place to index 0.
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

  /**
   * 标题栏状态
   */
  @Override
  protected int getTitleState() {
    return -1;
  }

  @Override
  public int getViewLayout() {
    return R.layout.dysj_shop_search_activity;
  }
}
