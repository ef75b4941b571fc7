/*
 * Shows one tab of cash coupons: it fetches pages of coupons for the status passed to newInstance
 * and lists them in a RecyclerView with load-more paging. page is the last page requested. The
 * reply for page 1 either replaces the list or shows an empty view, and later replies are
 * appended. onLoadMoreRequested advances page only while mPageCount says more pages exist, and
 * onError rolls page back.
 */
package com.ixmelin.bh.module.wallet.view;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.adapter.WalletCashCouponItemAdapter;
import com.ixmelin.bh.module.wallet.vo.WalletCashCouponItemVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

public class WalletCashCouponItemFragment extends WrapperMvpFragment<MvpBasePresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private WalletCashCouponItemAdapter mAdapter;
    private int page = 1;
    /**
     * This is the page size sent to the server and the divisor used for mPageCount.
     */
    private int pagesize = 10;
    private int type;
    /**
     * Stays 0 until the first non-empty reply, so load-more ends at once if the first page is
     * empty.
     */
    private int mPageCount;

    public static WalletCashCouponItemFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("type", position);
        WalletCashCouponItemFragment fragment = new WalletCashCouponItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_wallet_deal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The parent fragment passes 1, 2 or 3, which is sent as Status and also given to the
        // adapter.
        type = getArguments().getInt("type");
        mAdapter = new WalletCashCouponItemAdapter(type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("Status", type);
        map.put("CurrPage", page);
        map.put("PageSize", pagesize);
        presenter.postData("cash_card/MyCashCardList", new RequestParams(_mActivity).put("data", JSON.toJSONString(map)).get(), WalletCashCouponItemVo.class);
    }

    @Override
    public void showContentView(String method, int enmuType, BaseVo model) {
        handleOrderList((WalletCashCouponItemVo) model);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances only while pages remain; otherwise the footer shows that the end of the list
        // has been reached.
        if (mPageCount > page) {
            page++;
            if (presenter != null) {
                // Turns off the presenter's loading dialog so load-more shows only the list
                // footer.
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void handleOrderList(WalletCashCouponItemVo data) {
        if (page == 1) {
            // An empty first page shows the placeholder and leaves mPageCount unchanged.
            if (data.getData() == null || data.getData().size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无记录～", R.mipmap.coupon));
            } else {
                // For example, 25 items with a page size of 10 gives 25 / 10 + 1 = 3 pages.
                mPageCount = data.getTotalItems() / pagesize + 1;
                mAdapter.setNewData(data.getData());
            }
        } else {
            // Later pages are appended, and loadMoreComplete lets the footer trigger the next
            // request.
            mAdapter.addData(data.getData());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        if (page > 1) {
            // Undoes the increment made in onLoadMoreRequested; a failure on page 1 leaves page at
            // 1.
            page--;
        }
        // Ends the loading state; the footer's retry asks for the failed page again.
        mAdapter.loadMoreFail();
    }

}
