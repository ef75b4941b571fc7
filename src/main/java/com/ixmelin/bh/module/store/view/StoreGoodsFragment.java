/*
 * Shows one store's goods in a paged list sorted by sales, newest or price. The first lazy init
 * and each tab tap call refresh, which resets to page 1 and calls getData; the adapter's load-more
 * callback advances mPage and calls getData again. Each "store/store_goods" reply comes back
 * through showContentView to setData, which replaces the list on page 1 and appends on later
 * pages, while onError steps mPage back. mPage, mPageCount, key and order are the shared state
 * that every request reads.
 */
package com.ixmelin.bh.module.store.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.coupon.view.PlatformDetailActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.store.adapter.StoreCategoryAdapter;
import com.ixmelin.bh.module.store.vo.StoreCategoryVo;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * 店铺分类的商品
 */
public class StoreGoodsFragment extends WrapperMvpFragment<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_newest)
    TextView tv_newest;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;

    /**
     * mPage counts from 1; mPageCount is set from the first page's count and bounds load-more.
     */
    private int mPage = 1;
    /**
     * Sent as the page size and used with the total count to work out mPageCount.
     */
    private int mPageSize = 10;
    private int mPageCount;

    private StoreCategoryAdapter mAdapter;
    private String storeId;

    /**
     * The sales tab sends 1, the newest tab sends 2 and the price tab sends 3.
     */
    private int key = 1;//排序字段
    /**
     * Holds 1 or 0 and is flipped by tapping the already selected price tab; it is sent with every
     * request and is not reset when another tab is chosen.
     */
    private int order = 1;//排序类型


    public static StoreGoodsFragment newInstance(String storeId) {
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable but read back with getString in initView, which works because
        // the value is a String.
        bundle.putSerializable("store_id", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_store_goods;
    }

    @Override
    protected void initView(Bundle parentBundle) {
        storeId = getArguments().getString("store_id");

        mAdapter = new StoreCategoryAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        // Registers this fragment as the load-more listener, so reaching the list end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreCategoryVo.GoodsListBean bean = (StoreCategoryVo.GoodsListBean) adapter.getData().get(position);
                // Same routing as the hot list: a non-empty voucher list opens the voucher detail
                // with the store id, otherwise the plain goods details.
                if (bean.voucher_list != null && bean.voucher_list.size() != 0) {
                    startActivity(PlatformDetailActivity.getIntent(_mActivity, bean.goods_id, storeId));
                } else {
                    startActivity(GoodsDetailsActivity.getIntent(_mActivity, bean.goods_id));
                }

            }
        });
    }

    @Override
    protected void loadData(Bundle parentBundle) {

    }

    @Override
    public void showContentView(String flag, int resultType, BaseVo vo) {
        if (flag.contains("store/store_goods")) {
            setData((StoreCategoryVo) vo);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // A failed later page is stepped back and the footer shows its failed state.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The sales tab starts selected to match key's initial value of 1 before the first
        // request.
        tv_sales.setSelected(true);
        refresh();
    }

    @OnClick({R.id.tv_sales, R.id.tv_newest, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sales:
                // Tapping the already selected sales or newest tab returns early, so no duplicate
                // request is sent.
                if (tv_sales.isSelected()) {
                    return;
                }
                resetKey();
                tv_sales.setSelected(true);
                key = 1;
                refresh();
                break;
            case R.id.tv_newest:
                if (tv_newest.isSelected()) {
                    return;
                }
                resetKey();
                tv_newest.setSelected(true);
                key = 2;
                refresh();
                break;
            case R.id.ll_price:
                // The first tap on price selects it with order 1 and the low icon; each later tap
                // flips order 1 to 0 with the high icon, or 0 to 1 with the low icon.
                if (!tv_price.isSelected()) {
                    order = 1;
                    resetKey();
                    tv_price.setSelected(true);
                    iv_price.setImageResource(R.drawable.dysj_price_low);
                } else {
                    if (order == 1) {
                        order = 0;
                        iv_price.setImageResource(R.drawable.dysj_price_high);
                    } else if (order == 0) {
                        order = 1;
                        iv_price.setImageResource(R.drawable.dysj_price_low);
                    }
                }
                // Every price tap reloads from page 1, even when the tab was already selected,
                // because the order has changed.
                key = 3;//按价格传3
                refresh();
                break;
        }
    }

    /**
     * Always restarts from page 1 and sets the presenter's dialog flag to true, whereas load-more
     * sets it to false.
     */
    private void refresh() {
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }
        getData();
    }

    private void setData(StoreCategoryVo vo) {
        // On page 1 mPageCount is recomputed from count and mPageSize; with count 0 the empty view
        // is set and mPageCount keeps its earlier value. Later pages append and close the footer's
        // loading state.
        if (mPage == 1) {
            if (vo.count == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无商品哦~", R.drawable.dysj_no_merchandise));
            } else {
                mPageCount = CommonTools.getTotalPage(vo.count, mPageSize);
            }
            mAdapter.setNewData(vo.goods_list);
        } else {
            mAdapter.addData(vo.goods_list);
            mAdapter.loadMoreComplete();
        }
    }

    private void getData() {
        ArrayMap map = new ArrayMap<>();
        // curpage carries the page number and page carries the page size; for example, the second
        // page of a price list with order 0 sends curpage 2, page 10, key 3 and order 0.
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        map.put("store_id", storeId);
        map.put("key", key);
        map.put("order", order);
        presenter.postData("store/store_goods", new RequestParams(_mActivity).put("data", JSON.toJSONString(map)).get(), StoreCategoryVo.class);

    }

    @Override
    public void onLoadMoreRequested() {
        // With mPageCount 3, requests go out for pages 2 and 3; once mPage reaches 3 the footer
        // shows its end state instead.
        if (mPage < mPageCount) {
            mPage = mPage + 1;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Clears all three tabs and restores the neutral price icon; key and order are left for the
     * caller to set.
     */
    private void resetKey() {
        tv_sales.setSelected(false);
        tv_newest.setSelected(false);
        tv_price.setSelected(false);
        iv_price.setImageResource(R.drawable.dysj_price_regelar);
    }
}
