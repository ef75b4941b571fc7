/*
 * Shows one status of the user's vouchers as a list, with pull-to-refresh and paged loading of
 * more rows. newInstance stores the status type. getData sends CurrPage, PageSize and Status to
 * cash_card/MyCashCardList, and the reply comes back through showContentView to setData. mPage is
 * shared state: onRefresh resets it to 1, onLoadMoreRequested advances it, onError rolls a failed
 * advance back, and setData uses it to decide between replacing and appending rows. Tapping a row
 * opens VoucherDetailsActivity for that voucher.
 */
package com.ixmelin.bh.module.me.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.me.adapter.VoucherAdapter;
import com.ixmelin.bh.module.me.vo.VoucherVo;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class VoucherFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Status codes sent as the Status parameter; they also choose which empty view setData shows.
     */
    public static final int TYPE_UNUSED = 1;
    public static final int TYPE_USED = 2;
    public static final int TYPE_FAIL = 3;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    protected NestedRefreshLayout mNestedRefreshLayout;
    private VoucherAdapter adapter;
    private int type;
    /**
     * 1-based page index of the most recent request.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Total page count taken from the last non-empty first page. It stays 0 until one arrives, so
     * load-more ends at once on a list that started empty.
     */
    private int mPageCount;

    /**
     * The status type goes into the arguments so it survives fragment recreation; initView reads
     * it back.
     */
    public static VoucherFragment newInstance(int type) {
        VoucherFragment fragment = new VoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData(Bundle arguments) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assumes the fragment was created through newInstance, since otherwise getArguments()
        // returns null here.
        type = getArguments().getInt("type");
        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new VoucherAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        // Load-more is tied to mRecyclerView, so the adapter calls onLoadMoreRequested when the
        // list scrolls near its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean supplies both ids the details screen needs: the cash card
                // order id and the voucher id.
                VoucherVo.DataBean dataBean = (VoucherVo.DataBean) adapter.getData().get(position);
                startActivity(VoucherDetailsActivity.getIntent(_mActivity,dataBean.CashCardOrderId,dataBean.Id));
            }
        });
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_common_refresh_white;
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        // The refresh spinner stops whichever page failed. For a later page, the increment made in
        // onLoadMoreRequested is also undone so a retry asks for the same page. Example: when
        // loading page 2 fails, mPage goes from 2 back to 1.
        super.onError(responseInfo);
        mNestedRefreshLayout.refreshFinish();
        if (mPage > 1) {
            mPage -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Sends the first request, for page 1, since mPage starts at 1.
        getData();
    }

    @Override
    public void showContentView(String url, int returnCode, BaseVo data) {
        // Only the voucher list reply is handled; other URLs reaching this view are ignored.
        if (url.contains("cash_card/MyCashCardList")){
            setData((VoucherVo)data);
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to the first page makes setData replace the list instead of appending. The
        // loading dialog is turned off because the pull gesture already shows progress.
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only while pages remain. Example: with mPageCount 3, requests go
        // out for pages 2 and 3, and at mPage 3 the adapter is told there is no more.
        if (mPageCount > mPage) {
            mPage += 1;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void setData(VoucherVo data){
        // A first page replaces the adapter data; any later page is appended.
        if (mPage == 1) {
            mNestedRefreshLayout.refreshFinish();
            // An empty first page shows a status-specific empty view and leaves mPageCount
            // unchanged.
            if (data.Data == null || data.Data.size() == 0) {
                if (type == TYPE_UNUSED){
                    // For unused vouchers the empty view has a button that opens MainActivity and
                    // posts HomeTabChange(1) on the EventBus, so the main screen can switch tabs.
                    adapter.setEmptyView(getCartEmptyView(mRecyclerView, "您暂时没有代金券哦，去本地生活看看吧~", R.drawable.dysj_no_coupons, "去本地生活", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainActivity.getIntent(_mActivity));
                            EventBus.getDefault().post(new HomeTabChange(1));
                        }
                    }));
                }else if (type == TYPE_USED){
                    adapter.setEmptyView(getEmptyView(mRecyclerView, "您暂时没有已使用的代金券哦~", R.drawable.dysj_no_coupons));
                }else if (type == TYPE_FAIL){
                    adapter.setEmptyView(getEmptyView(mRecyclerView, "您暂时没有已过期的代金券哦~", R.drawable.dysj_no_coupons));
                }
            }else {
                // The page count is derived from the total items and the page size, and only from
                // a first page.
                mPageCount = CommonTools.getTotalPage(data.TotalItems,mPageSize);
            }
            // setNewData receives data.Data even when it is null or empty, which clears any
            // earlier rows.
            adapter.setNewData(data.Data);
        } else {
            // loadMoreComplete lets the adapter request the next page again.
            adapter.addData(data.Data);
            adapter.loadMoreComplete();
        }
    }

    private void getData(){
        // The parameters are serialized to JSON and sent as a single "data" field.
        Map param = new ArrayMap();
        param.put("CurrPage",mPage);
        param.put("PageSize",mPageSize);
        param.put("Status",type);
        RequestParams params = new RequestParams(_mActivity).put("data", JSON.toJSONString(param)).get();
        presenter.postData("cash_card/MyCashCardList", params, VoucherVo.class);
    }
}
