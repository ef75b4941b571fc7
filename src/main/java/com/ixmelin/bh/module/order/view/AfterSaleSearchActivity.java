/*
 * Runs a keyword search over after-sale requests and pages the results the same way as the list
 * screen. getData sends the page, a page size of 10 and the key from the intent, and setData fills
 * or extends the adapter. onError rolls back a failed load-more. Before the first request,
 * loadData records the key in a search history that initView loads from preferences, keeping up to
 * 15 distinct terms newest first, and finish writes that history back. initView must run before
 * loadData, because addToHistory needs searchHistory to exist.
 */
package com.ixmelin.bh.module.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.order.adapter.AfterSaleAdapter;
import com.ixmelin.bh.module.order.vo.AfterSaleVo;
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

import org.greenrobot.eventbus.Subscribe;

public class AfterSaleSearchActivity extends WrapperSwipeActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, NestedRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    private AfterSaleAdapter adapter;
    private int mPage = 1;
    private int mPageCount;
    private int mPageSize = 10;
    private String key;
    /**
     * Stored under the search_order_history key, with index 0 holding the most recent term.
     */
    private List<String> searchHistory;
    /**
     * CLEAR_TOP finishes anything above an existing instance, and without SINGLE_TOP that instance
     * is recreated too, so the new key is read again in initView.
     */
    public static Intent getIntent(Context context, String key) {
        return new Intent(context, AfterSaleSearchActivity.class)
                .putExtra("key", key)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    @Override
    public void onError(ResponseInfo error) {
        super.onError(error);
        mNestedRefreshLayout.refreshFinish();
        // Rolls back a page that was advanced for a load-more that failed, so the next scroll
        // retries the same page.
        if (mPage > 1) {
            mPage -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // Read once here, and both the request keyword and the history entry use it.
        key = intent.getStringExtra("key");
        titleView.setCenterText("搜索结果");
        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new AfterSaleAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AfterSaleVo.RefundListBean bean = (AfterSaleVo.RefundListBean) adapter.getData().get(position);
                startActivity(AfterSaleDetailActivity.getIntent(mActivity, bean.refund_id));
            }
        });
        // The stored object is cast unchecked to a list of strings, and a null result starts an
        // empty history.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_order_history");
        if (searchHistory == null)
            searchHistory = new ArrayList<>();
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        if (url.contains("member_refund/get_RefundReturn_list")) {
            setData((AfterSaleVo) vo);
        }
    }

    /**
     * The history is persisted only when the activity finishes, so terms added during this session
     * are saved at that point.
     */
    @Override
    public void finish() {
        if (searchHistory != null)
            PreferenceUtils.putBean(mActivity, "search_order_history", searchHistory);
        super.finish();
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The key is recorded before the request is sent, so it enters the history even if the
        // search fails.
        addToHistory(key);
        getData();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.common_refresh;
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with page_total 1 the first scroll to the end shows no-more-data straight
        // away.
        if (mPage < mPageCount) {
            mPage += 1;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void getData(){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curpage",mPage);
        params.put("page",mPageSize);
        // Sends the searched key, where the list screen sends an empty keyword.
        params.put("keyword",key);

        presenter.postData("member_refund/get_RefundReturn_list",
                new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params))
                .get(), AfterSaleVo.class);
    }
    private void setData(AfterSaleVo vo){
        if (mPage == 1) {
            mNestedRefreshLayout.refreshFinish();
            if (vo.refund_list == null||vo.refund_list.size()==0) {
                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂时还没有订单哦", R.drawable.dysj_no_orders));
            }else{
                mPageCount = vo.page_total;
            }
            adapter.setNewData(vo.refund_list);
        } else {
            adapter.addData(vo.refund_list);
            adapter.loadMoreComplete();
        }
    }

    @Subscribe
    public void ordersChanged(OrdersChanged event) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPage=1;
        if (presenter != null) presenter.setNeedDialog(false);
        getData();
    }
    private void addToHistory(String key) {
        // Trimmed first so " abc" and "abc" count as one term, and a blank key is not stored.
        key = key.trim();
        if(TextUtils.isEmpty(key)) return;
        // A new term is prepended, and when 15 terms are already stored the one at index 14 is
        // dropped first, so the size stays at 15. An existing term is moved to the front instead
        // of being duplicated.
        if (!searchHistory.contains(key)) {
            if (searchHistory.size() < 15) {
                searchHistory.add(0, key);
            } else {
                searchHistory.remove(14);
                searchHistory.add(0, key);
            }
        } else {
            searchHistory.remove(key);
            searchHistory.add(0, key);
        }
    }
}
