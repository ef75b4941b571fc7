/*
 * Shows the member's credit-point records a page at a time, with pull to refresh and load-more, a
 * transfer row that opens CreditApplyActivity, and a back icon. getData posts the current page
 * number and page size to Credit/RecordList. showContentView passes the answer to setData. On page
 * 1, setData replaces the rows and derives the page count from the total. On later pages it
 * appends. mPage is shared state: refresh resets it, load-more raises it before the request, and
 * onError steps it back.
 */
package com.ixmelin.bh.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.CreditScoreAdapter;
import com.ixmelin.bh.module.wallet.vo.CreditScoreVo;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

public class CreditScoreActivity extends WrapperMvpActivity<MvpBasePresenter> implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_load_more_end)
    LinearLayout llLoadMoreEnd;
    private int mPage = 1;
    /**
     * Sent as the page size and also used to derive mPageCount, so both must agree.
     */
    private int mPageSize = 10;
    private CreditScoreAdapter mAdapter;
    /**
     * 0 until the first page answers, so a pull up before then only shows the end footer.
     */
    private int mPageCount;

    public static Intent getIntent(Context context) {
        // CLEAR_TOP means that opening this screen while it is already in the task closes the
        // activities above it instead of stacking a second copy.
        return new Intent(context, CreditScoreActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_credit_score;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    // 获取信用积分明细
    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The page number goes under curpage. The key "page" carries the page size, 10, not the
        // page number.
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        presenter.postData2("Credit/RecordList", AppConfig.HOST_1, new RequestParams(this)
                .put("data", JSON.toJSONString(map)).get(), CreditScoreVo.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void showContentView(String method, int code, BaseVo vo) {
        if (method.contains("Credit/RecordList")) {
            CreditScoreVo creditScoreVo = (CreditScoreVo) vo;
            setData(creditScoreVo);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // A failure ends the spinners and steps back a failed later page so the pull gesture can
        // be retried.
        refreshLayout.finishRefresh();
        // A failed first page or refresh leaves mPage at 1 and ends only the refresh spinner.
        if (mPage > 1) {
            mPage--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mAdapter = new CreditScoreAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The back icon and the transfer row share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.ll_transfer, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_transfer:
                startActivity(CreditApplyActivity.getIntent(CreditScoreActivity.this));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setData(CreditScoreVo creditScoreVo) {
        // Page 1 covers both the first load and every refresh, because onRefresh resets mPage
        // before requesting.
        if (1 == mPage) {
            // When the total is zero, mPageCount keeps its earlier value, and load-more is
            // disabled instead.
            if (0 == creditScoreVo.total) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录", R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            } else
                mPageCount = CommonTools.getTotalPage(creditScoreVo.total, mPageSize);
            mAdapter.setNewData(creditScoreVo.list);
            refreshLayout.finishRefresh();
        } else {
            // A later page adds rows below the current ones and ends only the load-more spinner.
            mAdapter.addData(creditScoreVo.list);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        if (null != presenter)
            presenter.setNeedDialog(false);
        // Load-more is re-enabled and the end footer hidden before the request, so a fresh list
        // can page again.
        refreshLayout.setEnableLoadMore(true);
        llLoadMoreEnd.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, with mPageCount 3, pulls at pages 1 and 2 fetch pages 2 and 3. At page 3
        // the end footer shows and load-more stays off until a refresh.
        if (mPage < mPageCount) {
            mPage++;
            if (null != presenter)
                presenter.setNeedDialog(false);
            getData();
        } else {
            llLoadMoreEnd.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
        }
    }
}
