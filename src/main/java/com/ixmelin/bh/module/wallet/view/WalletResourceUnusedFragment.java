/*
 * Shows the user's available resources. getData posts one request to Users/GetInviteCodeList with
 * type 0. The presenter then delivers the reply to showContentView, which writes the total and
 * fills a four-column grid. A pull-to-refresh or a WalletPayEvent of type 1 repeats the same
 * request. The list has no paging, so each reply replaces the whole grid.
 */
package com.ixmelin.bh.module.wallet.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.WalletPayEvent;
import com.ixmelin.bh.module.wallet.adapter.WalletResourceAdapter;
import com.ixmelin.bh.module.wallet.vo.WalletResourceUnusedVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可用资源
 */
public class WalletResourceUnusedFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_wru_total)
    TextView tvWruTotal;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    NestedRefreshLayout mRefreshLayout;
    private WalletResourceAdapter mAdapter;

    public static WalletResourceUnusedFragment newInstance() {
        Bundle args = new Bundle();
        WalletResourceUnusedFragment fragment = new WalletResourceUnusedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_wallet_resource;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        // The usage-history fragment builds the same adapter with 2, so this argument is what
        // tells the two lists apart.
        mAdapter = new WalletResourceAdapter(1);
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        // The first argument must stay equal to the GridLayoutManager's span count of 4, or the
        // spacing will not line up with the columns.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 36, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        getData();
    }

    //获取网络数据
    public void getData() {
        // The filters go into a map that is serialized to one JSON string and sent as the single
        // "data" parameter.
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", 0);
        // The page is always 1 with a page size of 100, so at most 100 entries are shown and any
        // beyond that never load.
        map.put("currentPage", 1);
        map.put("pagesize", 100);
        RequestParams requestParams = new RequestParams(_mActivity);
        presenter.postData2("Users/GetInviteCodeList", AppConfig.HOST_1, requestParams.put("data", JSON.toJSONString(map)).get(), WalletResourceUnusedVo.class);
    }

    @Override
    public void showContentView(String postTag, int code, BaseVo baseVo) {
        // The spinner is stopped first, so it ends whether a pull or a type-1 event started it.
        mRefreshLayout.refreshFinish();
        WalletResourceUnusedVo vo = (WalletResourceUnusedVo) baseVo;
        // The total comes from the server's data_total, not from the list size, so it can differ
        // from the number of cells shown.
        tvWruTotal.setText(String.format("合计：%s", vo.getData_total()));
        handleOrderList(vo);
    }

    //处理列表数据
    private void handleOrderList(WalletResourceUnusedVo vo) {
        // A null or empty list clears the old entries and sets the empty view.
        if (null != vo.getInvite_list() && vo.getInvite_list().size() != 0)
            mAdapter.setNewData(vo.getInvite_list());
        else {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无资源～"));
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * 处理事件总线发送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(WalletPayEvent walletPayEvent) {
        // Only events of type 1 start a refresh; other types are ignored. This runs on the main
        // thread because it touches the refresh view.
        if (walletPayEvent.getType() == 1) mRefreshLayout.froceRefreshToState(true, 150);
    }
}
