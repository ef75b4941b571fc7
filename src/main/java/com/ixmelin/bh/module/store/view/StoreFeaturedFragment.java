/*
 * Shows a store's recommended goods and pages them locally out of the list already held in
 * StoreVo, without a server request. initView reads the StoreVo from the arguments and shows page
 * 1; each load-more gesture on the refresh layout advances mPage and appends the next slice from
 * page. A HomeEvent handled by refreshHome on the main thread swaps in a new StoreVo, resets
 * paging and load-more state, and shows page 1 again. setData chooses between replacing the rows,
 * showing the empty view, and appending while finishing load-more.
 */
package com.ixmelin.bh.module.store.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.HomeEvent;
import com.ixmelin.bh.module.coupon.view.PlatformDetailActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.store.adapter.StoreFeaturedAdapter;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺推荐商品
 */
public class StoreFeaturedFragment extends WrapperMvpFragment<MvpBasePresenter> {

    private StoreFeaturedAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_load_more_end)
    LinearLayout ll_load_more_end;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Counts the slice shown last. mPageSize stays 10 and refreshHome resets it to that value.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private StoreVo storeVo;

    public static StoreFeaturedFragment newInstance(StoreVo storeVo){
        Bundle bundle = new Bundle();
        StoreFeaturedFragment fragment = new StoreFeaturedFragment();
        bundle.putSerializable("storeVo", storeVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * event.object must be a StoreVo, or the cast fails. Re-enabling load more and clearing the
     * no-more-data state undoes what setData may have set for the previous store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(HomeEvent event) {
        storeVo = (StoreVo) event.object;
        mPage = 1;
        mPageSize = 10;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.resetNoMoreData();
        setData(page(storeVo.goods_rocommoned,mPage,mPageSize));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        storeVo = (StoreVo) getArguments().getSerializable("storeVo");
        mAdapter = new StoreFeaturedAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Goods with no vouchers open the goods details; the rest open the platform
                // activity page with the store id from storeVo.store_info.
                StoreVo.GoodsRocommonedBean goodsRocommonedBean = (StoreVo.GoodsRocommonedBean) adapter.getItem(position);
                if(goodsRocommonedBean.voucher_list == null || goodsRocommonedBean.voucher_list.size() == 0) {
                    //查看商品详情
                    startActivity(GoodsDetailsActivity.getIntent(_mActivity, goodsRocommonedBean.goods_id));
                } else {
                    //参与平台活动
                    startActivity(PlatformDetailActivity.getIntent(_mActivity, goodsRocommonedBean.goods_id, storeVo.store_info.store_id));
                }
            }
        });

        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage advances before slicing. Once a slice comes back empty, setData marks no
                // more data and mPage stays at that page number.
                mPage++;
                setData(page(storeVo.goods_rocommoned,mPage,mPageSize));
            }
        });

        setData(page(storeVo.goods_rocommoned,mPage,mPageSize));
    }

    @Override
    public void showContentView(String url, int code, BaseVo response) {

    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    private void setData(List<StoreVo.GoodsRocommonedBean> list){
        if(mPage == 1){
            // An empty first page clears the rows, shows the empty view and disables load more
            // until refreshHome turns it back on.
            if(list.size()>0){
                mAdapter.setNewData(list);
            }else{
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(getEmptyView(mRecyclerView,"暂无商品哦~",R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            }
        }else{
            // Appending an empty list adds no rows. Its size only decides how loading ends: with
            // 25 goods, page 3 appends 5 and finishes normally, and page 4 is empty and finishes
            // with no more data.
            mAdapter.addData(list);
            // 无更多数据时结束加载
            if (list.size() > 0) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Returns a new list of at most pageSize items starting at (curPage - 1) * pageSize, and a
     * curPage of 1 or less starts at 0. With 25 items and pageSize 10, page 1 gives items 0 to 9
     * and page 3 gives items 20 to 24. Null or empty input gives an empty list.
     */
    public static List<StoreVo.GoodsRocommonedBean> page(List<StoreVo.GoodsRocommonedBean> list, int curPage, int pageSize){
        List<StoreVo.GoodsRocommonedBean> page = new ArrayList<>();
        if(list == null || list.size() <= 0){
            return page;
        }
        int start;
        if(curPage > 1){
            start = (curPage - 1)*pageSize;
        }else{
            start = 0;
        }
        // Past the end, list.size() - start is negative (25 - 30 = -5 for page 4), so the loop
        // does not run and the slice is empty.
        for(int i=0;i<pageSize && i<(list.size() - start);i++){
            page.add(list.get(start+i));
        }
        return page;
    }


    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_store_featured;
    }
}
