/*
 * Shows a paged history of resource use. getData requests type 1 from Users/GetInviteCodeList,
 * using the page and pagesize fields. A pull-to-refresh resets page to 1, and scrolling to the end
 * raises it by one. handleOrderList replaces the list for page 1 and appends for later pages. It
 * stops load-more once the server reports no further pages.
 */
package com.ixmelin.bh.module.wallet.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.WalletResourceAdapter;
import com.ixmelin.bh.module.wallet.vo.WalletResourceUnusedVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * 资源使用记录
 */
public class WalletResourceUseFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_wru_total)
    TextView tvWruTotal;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    NestedRefreshLayout mRefreshLayout;
    /**
     * page is state shared by onRefresh, onLoadMoreRequested, getData and handleOrderList. It must
     * be set before getData runs, because the reply is sorted into replace or append by its value.
     */
    private WalletResourceAdapter mAdapter;
    //Flag 用来标识当前第几页
    private int page = 1;
    //Flag 用来标识当前页数多少条
    private int pagesize = 10;

    public static WalletResourceUseFragment newInstance() {
        Bundle args = new Bundle();
        WalletResourceUseFragment fragment = new WalletResourceUseFragment();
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
        mAdapter = new WalletResourceAdapter(2);
        // Binding load-more to the recycler view makes scrolling near the end call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        getData();
    }

    //获取网络数据
    public void getData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", 1);
        map.put("currentPage", page);
        map.put("pagesize", pagesize);
        RequestParams requestParams = new RequestParams(_mActivity);
        presenter.postData2("Users/GetInviteCodeList", AppConfig.HOST_1, requestParams.put("data", JSON.toJSONString(map)).get(), WalletResourceUnusedVo.class);
    }

    @Override
    public void showContentView(String postTag, int code, BaseVo baseVo) {
        WalletResourceUnusedVo vo = (WalletResourceUnusedVo) baseVo;
        // Like the available-resources screen, the total is the server's data_total rather than
        // the number of loaded rows.
        tvWruTotal.setText(String.format("共计：%s", vo.getData_total()));
        handleOrderList(vo);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so after page 1 the next call asks for page 2 of
        // 10 rows.
        page++;
        getData();
    }

    //处理刷新加载更多的的申请列表数据
    private void handleOrderList(WalletResourceUnusedVo vo) {
        // Page 1 is the first load or a refresh. The data is replaced, the refresh spinner is
        // stopped, and a null or empty list shows the empty view.
        if (page == 1) {
            if (null == vo.getInvite_list() || vo.getInvite_list().size() == 0)
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无使用记录～"));
            mRefreshLayout.refreshFinish();
            mAdapter.setNewData(vo.getInvite_list());
        } else {
            // Later pages are appended. loadMoreComplete lets the adapter fire the next load-more
            // request.
            mAdapter.addData(vo.getInvite_list());
            mAdapter.loadMoreComplete();
        }
        // This is checked after both branches, so a first page that already has hasmore false also
        // ends load-more.
        if (!vo.isHasmore()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before the request, so the reply replaces the list instead of
        // appending to it.
        page = 1;
        getData();
    }
}
