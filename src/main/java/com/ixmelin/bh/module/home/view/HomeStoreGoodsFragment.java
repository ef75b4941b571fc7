/*
 * Shows one store's goods as a paged list that loads further pages as the user scrolls, and opens
 * a goods detail or coupon detail screen on tap. The store id comes from the arguments, and a
 * HomeEvent can replace it, after which the list restarts at page 1. Each request goes through
 * presenter.postData with the current page. The reply comes back through showContentView to
 * setData, which replaces the list on page 1 and appends on later pages. mPage, mPageCount and the
 * adapter's load-more state together decide whether another page is requested.
 */
package com.ixmelin.bh.module.home.view;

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
import com.ixmelin.bh.basic.event.HomeEvent;
import com.ixmelin.bh.module.coupon.view.PlatformDetailActivity;
import com.ixmelin.bh.module.store.adapter.StoreHomeCategoryAdapter;
import com.ixmelin.bh.module.store.vo.StoreCategoryVo;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.Subscribe;

public class HomeStoreGoodsFragment extends WrapperMvpFragment<MvpBasePresenter> implements
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * One-based number of the last requested page; onError lowers it again if a later page fails.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Total page count taken from the first page's reply; left unchanged when that reply has count
     * 0.
     */
    private int mPageCount;
    private String storeId;
    private int key = 1;
    private int order = 1;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private StoreHomeCategoryAdapter mAdapter;

    public static HomeStoreGoodsFragment newInstance(String storeId) {
        HomeStoreGoodsFragment fragment = new HomeStoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("store_id", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_home_store_goods;
    }

    @Override
    protected void loadData(Bundle paramBundle) {}

    @Override
    protected void initView(Bundle paramBundle) {
        storeId = getArguments().getString("store_id");

        // The load-more listener needs the RecyclerView, so mRecyclerView must already be bound
        // when initView runs.
        mAdapter = new StoreHomeCategoryAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreCategoryVo.GoodsListBean vo =
                        (StoreCategoryVo.GoodsListBean) adapter.getData().get(position);
                // Goods without vouchers open the plain detail screen. Goods with at least one
                // voucher open the coupon detail screen, which also receives this store's id.
                if (vo.voucher_list == null || vo.voucher_list.size() == 0) {
                    startActivity(GoodsDetailsActivity.getIntent(_mActivity, vo.goods_id));
                } else {
                    //有劵的显示优惠券详情列表,
                    startActivity(PlatformDetailActivity.getIntent(_mActivity, vo.goods_id, storeId));
                }
            }
        });
    }

    @Override
    public void showContentView(String paramString, int paramInt, BaseVo paramBaseVo) {
        // Replies are told apart by request path, so only the store goods request fills the list.
        if (paramString.contains("store/store_goods")) {
            setData((StoreCategoryVo) paramBaseVo);
        }
    }

    @Override
    public void onError(ResponseInfo paramResponseInfo) {
        super.onError(paramResponseInfo);
        // A failed later page rolls mPage back, so the next load-more asks for the same page
        // again. A failed first page leaves mPage at 1.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first load waits until the fragment is first shown, since loadData is empty.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void refresh() {
        mPage = 1;
        // A full refresh shows the loading dialog, while load-more turns it off.
        if (presenter != null) presenter.setNeedDialog(true);
        getData();
    }

    @Subscribe
    public void refreshHome(HomeEvent event) {
        // The event object must be a StoreVo with store_info set, or the cast or the field access
        // fails.
        StoreVo vo = (StoreVo) event.object;
        storeId = vo.store_info.store_id;
        refresh();
    }

    private void setData(StoreCategoryVo data) {
        if (mPage == 1) {
            // With no goods, mPageCount keeps its old value (0 on a first load). The next
            // onLoadMoreRequested then tests 1 < 0 and ends loading at once.
            if (data.count == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无商品哦~",
                    R.drawable.dysj_no_merchandise));
            } else {
                mPageCount = CommonTools.getTotalPage(data.count, mPageSize);
            }
            // setNewData replaces the list, so a refresh drops the pages loaded before it.
            mAdapter.setNewData(data.goods_list);
        } else {
            mAdapter.addData(data.goods_list);
            mAdapter.loadMoreComplete();
        }
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap();
        // The page number is sent as "curpage" and the page size as "page"; the whole map is
        // serialised into one JSON string under "data".
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        map.put("store_id", storeId);
        map.put("key", key);
        map.put("order", order);
        presenter.postData("store/store_goods",
            new RequestParams(_mActivity).put("data", JSON.toJSONString(map)).get(),
            StoreCategoryVo.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPageCount 3, pages 2 and 3 are requested in turn. At mPage 3 the adapter
        // is told that no more data exists.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
