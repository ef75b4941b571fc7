/*
 * Shows the records returned by the "Account/GetWithdrawList" request as a paged list, with
 * pull-to-refresh and load-more on a RecyclerView. initView wires up the adapter and both
 * listeners, and loadData starts the first fetch through onRefresh. getData posts the current
 * page, and the reply goes through showContentView to setData, which replaces the list for page 1
 * and appends for any other page. Refresh and load-more share mPage, so a refresh that arrives
 * while a load-more is in flight is deferred with mRefreshPending. It is replayed once that load
 * ends, either in setData or in onError.
 */
package com.ixmelin.bh.module.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.AdapterIntegralMakeOverLogs;
import com.ixmelin.bh.module.wallet.vo.AccountWithDrawVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

//积分转让记录
public class PersonIntergalMakeOverLogsActivity extends WrapperSwipeActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.refreshLayout)
  NestedRefreshLayout mNestedRefreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  /**
   * 1-based page index sent as pageindex; page 1 means the reply replaces the list, and any other
   * value means it is appended.
   */
  private int mPage=1;
  private int mPageSize=10;
  /** A pull-to-refresh that waits for the pending load-more reply before it starts. */
  private boolean mRefreshPending;
  private AdapterIntegralMakeOverLogs mAdapter;
  /**
   * Latest reply; onLoadMoreRequested uses its list to decide whether another page is asked for.
   */
  private AccountWithDrawVo vo;

  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, PersonIntergalMakeOverLogsActivity.class);
    return intent;
  }

  @Override
  protected int getViewLayout() {
    return R.layout.activity_person_integral_make_over_logs;
  }

  @Override
  protected void loadData(Bundle savedInstanceState, Intent intent) {
    // The first page is fetched through the same path as a pull-to-refresh.
    onRefresh();
  }
  @Override
  public void showContentView(String requesUrl, int requestTag, BaseVo baseVo) {
    // Replies for other urls are ignored, and a reply for this url is cast to AccountWithDrawVo.
    if (requesUrl.contains("Account/GetWithdrawList")) {
    vo = (AccountWithDrawVo) baseVo;
    setData(vo.list);
    }
  }
  @Override
  public void onError(ResponseInfo responseInfo) {
    super.onError(responseInfo);
    // A failed page is asked for again on a tap, and no longer holds back a pull-to-refresh.
    if (mAdapter.isLoading()) {
      // Example: if loading page 3 fails, mPage goes back to 2, so the next load-more asks for
      // page 3 again.
      mPage-=1;
      mAdapter.loadMoreFail();
    }
    if (mRefreshPending) {
      mRefreshPending = false;
      onRefresh();
    }
  }
  private void setData(List<AccountWithDrawVo.WitdhDrawBean> list) {
    if (mPage == 1) {
      // The empty view is set only for an empty first page; an empty later page just appends
      // nothing.
      if(list==null||list.size()==0){
        mAdapter.setEmptyView(getEmptyView(mRecyclerView,"暂无记录", R.drawable.dysj_no_merchandise));
      }
      mAdapter.setNewData(list);
      mNestedRefreshLayout.refreshFinish();
    } else {
      // A later page is appended even when it is empty. The end is detected on the next load-more,
      // which sees the empty vo.list and calls loadMoreEnd.
      mAdapter.addData(list);
      mAdapter.loadMoreComplete();
      // The deferred refresh starts only after this page's reply is applied; otherwise that reply
      // would arrive with mPage already 1 and replace the list.
      if (mRefreshPending) {
        mRefreshPending = false;
        onRefresh();
      }
    }
  }

  private void getData() {
    // Both values go out as one JSON string under the "data" parameter, e.g. pageindex 2 and
    // pagesize 10.
    ArrayMap<String,Object> map=new ArrayMap<>();
    map.put("pageindex",mPage);
    map.put("pagesize",mPageSize);
    // The reply is parsed into AccountWithDrawVo and delivered to showContentView, or onError on
    // failure.
    presenter.postData2("Account/GetWithdrawList", AppConfig.HOST_1, new RequestParams(mActivity)
        .put("data", JSON.toJSONString(map))
        .get(), AccountWithDrawVo.class);
  }
  @Override
  protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
    mTitleView.setCenterText("转让记录");
    mAdapter=new AdapterIntegralMakeOverLogs();
    mNestedRefreshLayout.setOnRefreshListener(this);
    mAdapter.setLoadMoreView(new CoustomLoadMoreView());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mRecyclerView.setAdapter(mAdapter);
    // Attaching to the RecyclerView lets the adapter call onLoadMoreRequested when the list is
    // scrolled to its end.
    mAdapter.setOnLoadMoreListener(this,mRecyclerView);
  }

  @Override
  public void onLoadMoreRequested() {
    // An empty or missing list in the latest reply is treated as the last page, so no request is
    // made.
    if(vo.list!=null&&vo.list.size()>0){
      mPage+=1;
      if (presenter != null) {
        presenter.setNeedDialog(false);
      }
      getData();
    }else{
      mAdapter.loadMoreEnd();
    }

  }

  @Override
  public void onRefresh() {
    // mAdapter is still null before initView. While a load-more is in flight, the refresh is only
    // recorded and then replayed from setData or onError.
    if (mAdapter != null && mAdapter.isLoading()) {
      mRefreshPending = true;
      return;
    }
    mPage=1;
    if (presenter != null) {
      presenter.setNeedDialog(false);
    }
    getData();
  }
}
