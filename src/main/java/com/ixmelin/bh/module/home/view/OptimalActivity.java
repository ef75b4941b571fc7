/*
 * Shows a horizontal row of recommended goods above a paged vertical list, with pull-to-refresh
 * and load-more. loadData and onRefresh request both the recommend and the list endpoints, and
 * showContentView routes each response by URL to setNew or setData. The page counter mPage is
 * shared by onLoadMore, setData and onError: load-more increments it before requesting, setData
 * uses it to choose between replacing and appending, and onError rolls it back. Tapping an item in
 * either list opens OptimalDetailActivity with that item's goods_commonid.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.adapter.OptimalAdapter;
import com.ixmelin.bh.module.home.adapter.OptimalNewAdapter;
import com.ixmelin.bh.module.home.vo.OptimalNewVo;
import com.ixmelin.bh.module.home.vo.OptimalVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * 精选商品
 */
public class OptimalActivity extends WrapperSwipeActivity<MvpBasePresenter> implements OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_new)
    HorizontalRecyclerView rv_new;
    @BindView(R.id.ll_load_more_end)
    LinearLayout ll_load_more_end;

    private OptimalAdapter optimalAdapter;
    private OptimalNewAdapter newAdapter;

    /**
     * mPage starts at 1; mPageCount stays 0 until a first page with goods arrives, so a load-more
     * before then goes straight to the end branch.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private int mPageCount;
    private String keyword;

    public static Intent getIntent(Context activity) {
        return new Intent(activity, OptimalActivity.class);

    }

    public static Intent getIntent(Context activity, String keyword) {
        return new Intent(activity, OptimalActivity.class).putExtra("keyword", keyword);
    }

    /*************************************************************** 重写父类方法 start ***************************************************************/
    @Override
    protected int getTitleState() {

        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_optimal;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        optimalAdapter = new OptimalAdapter();
        // 底部加载
        optimalAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(optimalAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        optimalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The item is cast to this list's bean type, so each adapter must hold only the
                // goods of its own Vo.
                OptimalVo.GoodsListBean vo = (OptimalVo.GoodsListBean) adapter.getData().get(i);
                startActivity(OptimalDetailActivity.getIntent(mActivity, vo.goods_commonid));
            }
        });

        newAdapter = new OptimalNewAdapter();
        rv_new.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_new.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                OptimalNewVo.GoodsListBean vo = (OptimalNewVo.GoodsListBean) adapter.getData().get(i);
                startActivity(OptimalDetailActivity.getIntent(mActivity, vo.goods_commonid));
            }
        });

    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Both indicators are stopped here, and a failed later page is requested again on the next pull.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, if loading page 3 fails, mPage falls back to 2 and the next pull asks for
        // page 3 again; page 1 is never decremented.
        if (mPage > 1)
            --mPage;

    }

    @Override
    public void showContentView(String requestUrl, int resultCode, BaseVo baseVo) {

        // Routing uses contains on the request URL; a response whose URL holds neither substring
        // is ignored.
        if (requestUrl.contains("fund/push_recommend")) { //精选推荐
            setNew((OptimalNewVo) baseVo);

        } else if (requestUrl.contains("fund/push_list")) { //精选列表
            setData((OptimalVo) baseVo);
        }

    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getNew();
        getData();
    }

    /*************************************************************** 重写父类方法 end ***************************************************************/


    /*************************************************************** 内部实现方法 start ***************************************************************/
    @OnClick({R.id.iv_cancel, R.id.iv_search})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_search:
                startActivity(SearchActivity.getIntent(mActivity, true).putExtra("is_optimal", true));
                break;
        }
    }

    /**
     * 获取精选推荐
     */
    private void getNew() {
        presenter.postData("fund/push_recommend",
                new RequestParams(mActivity)
                        .get(),
                OptimalNewVo.class);
    }

    /**
     * 获取精选列表
     */
    private void getData() {
        // The request body is JSON with curpage set to the current page and page set to the page
        // size of 10; the second load-more after a refresh therefore sends curpage 3.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("curpage", mPage);
        map.put("page", mPageSize);

        presenter.postData("fund/push_list",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(),
                OptimalVo.class);

    }

    /**
     * 赋值
     */
    private void setNew(OptimalNewVo vo) {
        // setNewData replaces the recommend row each time, so repeated refreshes do not stack
        // duplicate items.
        newAdapter.setNewData(vo.goods_list);
    }

    /**
     * 赋值
     */
    private void setData(OptimalVo vo) {
        // On page 1 the list is replaced and the refresh indicator stopped, and an empty first
        // page shows the empty view, disables load-more and leaves mPageCount unchanged; later
        // pages are appended and stop the load-more indicator.
        if (mPage == 1) {
            if (vo.goods_list == null || vo.goods_list.size() == 0) { //总数为0时 显示无数据
                optimalAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无商品哦~", R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            } else {
                mPageCount = vo.page_total;
            }
            optimalAdapter.setNewData(vo.goods_list);

            refreshLayout.finishRefresh();
        } else {
            optimalAdapter.addData(vo.goods_list);
            refreshLayout.finishLoadMore();
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page and turns off the presenter's loading dialog. It also
        // re-enables load-more, which an empty page or the end branch may have disabled, hides the
        // end marker, and requests both lists again.
        mPage = 1;

        if (presenter != null)
            presenter.setNeedDialog(false);
        refreshLayout.setEnableLoadMore(true);
        ll_load_more_end.setVisibility(View.GONE);
        getNew();
        getData();

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads another page only while mPage is below page_total; with page_total 3, pulls
        // request pages 2 and 3, and the pull after that shows the end marker and disables
        // load-more.
        if (mPage < mPageCount) {
            ++mPage;
            if (presenter != null)
                presenter.setNeedDialog(false);
            getData();
        } else {
            //已加载全部数据
            ll_load_more_end.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
        }

    }


}
