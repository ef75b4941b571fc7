/*
 * Shows one paged list of records for a single tab, fetched from the Account/GetUserShopGivingList
 * endpoint. getData sends the tab's type, the current state, the page and the page size as one
 * JSON string in a data parameter, and the presenter delivers an IntegralReceiptPayListVo to
 * showContentView. The page starts at 1; onLoadMoreRequested increments it, setState resets it to
 * 1, and onError undoes an increment when a load-more request fails. handleOrderList replaces the
 * rows when page is 1 and appends them otherwise.
 */
package com.ixmelin.bh.module.wallet.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.IntegralReceiptPayListAdapter;
import com.ixmelin.bh.module.wallet.vo.IntegralReceiptPayListVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;

public class IntegralReceiptPayListFragment extends WrapperMvpFragment<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_irpl_hint)
    TextView tvIrplHint;

    private IntegralReceiptPayListAdapter mAdapter;
    /**
     * type is fixed per tab from the arguments; state starts from the arguments and is changed
     * later by setState.
     */
    private int type, state;
    /**
     * page is 1-based; pagesize is sent with every request and never changes.
     */
    private int page = 1, pagesize = 10;

    /**
     * Stores both values in the fragment's arguments, and initView reads them back from there.
     */
    public static IntegralReceiptPayListFragment newInstance(int type, int state) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("state", state);
        IntegralReceiptPayListFragment fragment = new IntegralReceiptPayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        state = arguments.getInt("state");
        mAdapter = new IntegralReceiptPayListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row opens the detail screen for that row's giveNo.
                IntegralReceiptPayListVo.ListBean item = (IntegralReceiptPayListVo.ListBean) mAdapter.getItem(position);
                startActivity(IntegralReceiptPayDetailActivity.getIntent(_mActivity, item.getGiveNo()));
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The keys differ from the field names: type goes out as detailtype and state as type. For
        // example, tab 1 with state 2 sends
        // {"detailtype":1,"type":2,"currentPage":1,"pagesize":10}.
        map.put("detailtype", type);
        map.put("type", state);
        map.put("currentPage", page);
        map.put("pagesize", pagesize);
        presenter.postData2("Account/GetUserShopGivingList", AppConfig.HOST_1, new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(map)).get(), IntegralReceiptPayListVo.class);
    }

    @Override
    public void showContentView(String tag, int totalPage, BaseVo mBaseVo) {
        IntegralReceiptPayListVo vo = (IntegralReceiptPayListVo) mBaseVo;
        // State 1 shows both the given and the received totals, state 2 only the given total and
        // state 3 only the received total; any other value leaves the hint unchanged.
        switch (state) {
            case 1:
                tvIrplHint.setText(String.format("共计赠送%s，受赠%s", vo.getGiftIntegral(), vo.getReceiveIntegral()));
                break;
            case 2:
                tvIrplHint.setText(String.format("共计赠送%s", vo.getGiftIntegral()));
                break;
            case 3:
                tvIrplHint.setText(String.format("共计受赠%s", vo.getReceiveIntegral()));
                break;
        }
        handleOrderList(vo);
        if (!vo.isHasmore()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        // Only a failed load-more rolls back the page number. For example, if page 3 fails, page
        // goes back to 2, and the next onLoadMoreRequested asks for page 3 again.
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    public void setState(int state) {
        // page must be reset before getData, so the request asks for page 1 and handleOrderList
        // replaces the rows instead of appending them.
        this.page = 1;
        this.state = state;
        getData();
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_integral_receipt_pay_list;
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before fetching; onError undoes the increment if the request fails.
        this.page++;
        getData();
    }

    private void handleOrderList(IntegralReceiptPayListVo orderListVo) {
        if (page == 1) {
            // With no records, old rows are cleared only if any exist, and then the empty view is
            // shown.
            if (orderListVo.getData_total() == 0) {
                if (mAdapter.getData().size() != 0) {
                    mAdapter.setNewData(new ArrayList());
                }
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～"));
            } else {
                mAdapter.setNewData(orderListVo.getList());
            }
        } else {
            mAdapter.addData(orderListVo.getList());
            // Ends the adapter's loading state so the next scroll to the bottom can request
            // another page.
            mAdapter.loadMoreComplete();
        }
        // Stops further load-more requests when the server reports no more pages.
        if (!orderListVo.isHasmore()) {
            mAdapter.loadMoreEnd();
        }
    }
}
