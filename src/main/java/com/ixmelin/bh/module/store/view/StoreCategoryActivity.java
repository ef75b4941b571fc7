/*
 * Lists one store category's goods with server-side paging and three sort modes. Store id,
 * category id and title come from the Intent built by getIntent; initView wires the adapter, and
 * loadData sends the first request. getData posts the page number, page size, sort key and order
 * to "store/store_goods", and showContentView passes the reply to setData, which replaces the rows
 * on page 1 or appends them on later pages. A sort click resets to page 1 through refresh.
 * Scrolling to the end calls onLoadMoreRequested, which fetches the next page until mPage reaches
 * mPageCount.
 */
package com.ixmelin.bh.module.store.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * 商品分类列表页面
 */
public class StoreCategoryActivity extends WrapperSwipeActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {

    private StoreCategoryAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_newest)
    TextView tv_newest;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;

    private String mTitle;
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Set only from a page-1 reply with a nonzero count; otherwise it keeps its previous value,
     * which is 0 before any such reply.
     */
    private int mPageCount;

    private String stcId;
    private String storeId;
    private int key = 1; //排序的key,1:销量,2:最新,3:价格
    /**
     * Changed only by price clicks, but sent with every request whatever the key is.
     */
    private int order = 1; //价格排序方向，1或0

    /**
     * These extra keys must match the ones initView reads back.
     */
    public static Intent getIntent(Context context, String storeId, String stcId, String title){
        return new Intent(context,StoreCategoryActivity.class).putExtra("store_id",storeId).putExtra("stc_id",stcId).putExtra("title", title);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {

        storeId = intent.getStringExtra("store_id");
        stcId = intent.getStringExtra("stc_id");
        mTitle = intent.getStringExtra("title");
        titleView.setCenterText(mTitle);
        rl_head.setVisibility(View.VISIBLE);
        tv_sales.setSelected(true);

        mAdapter = new StoreCategoryAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        // Goods with no voucher_list entries open the goods details; goods with any voucher open
        // the platform activity page with this store's id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreCategoryVo.GoodsListBean goodsListBean = (StoreCategoryVo.GoodsListBean) adapter.getData().get(position);
                if(goodsListBean.voucher_list == null || goodsListBean.voucher_list.size() == 0) {
                    //查看商品详情
                    startActivity(GoodsDetailsActivity.getIntent(mActivity, goodsListBean.goods_id));
                } else {
                    //参与平台活动
                    startActivity(PlatformDetailActivity.getIntent(mActivity,goodsListBean.goods_id, storeId));
                }
            }
        });
    }

    @Override
    public void showContentView(String url, int code, BaseVo response) {
        // Only replies whose url contains "store/store_goods" are handled; any other reply is
        // ignored.
        if(url.contains("store/store_goods")){
            StoreCategoryVo storeCategoryVo = (StoreCategoryVo) response;
            setData(storeCategoryVo);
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
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @OnClick({R.id.tv_sales, R.id.ll_price,R.id.tv_newest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sales://销量
                // Tapping the sort that is already selected returns early, so no duplicate request
                // is sent.
                if(tv_sales.isSelected()){
                    return;
                }
                resetKey();
                tv_sales.setSelected(true);
                key = 1;
                refresh();
                break;
            case R.id.ll_price://价格
                // The first tap on price selects it with order 1 and the low icon. Later taps flip
                // order between 1 and 0 and swap the icon, so three taps give orders 1, 0, 1.
                if(!tv_price.isSelected()){
                    order = 1;
                    resetKey();
                    tv_price.setSelected(true);
                    iv_price.setImageResource(R.drawable.dysj_price_low);
                }else{
                    if(order == 1){
                        order = 0;
                        iv_price.setImageResource(R.drawable.dysj_price_high);
                    }else if(order == 0){
                        order = 1;
                        iv_price.setImageResource(R.drawable.dysj_price_low);
                    };
                }
                // Runs on every price tap, so each tap refreshes the list, even when price was
                // already selected.
                key = 3;
                refresh();
                break;
            case R.id.tv_newest://最新
                if(tv_newest.isSelected()){
                    return;
                }
                resetKey();
                tv_newest.setSelected(true);
                key = 2;
                refresh();
                break;
        }
    }

    /**
     * Restarts at page 1 and turns on the presenter's dialog flag. setData then replaces the rows
     * rather than appending to them.
     */
    private void refresh() {
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }
        getData();
    }

    /**
     * Clears the selection on all three sort views and sets the neutral price icon; each caller
     * then selects one view.
     */
    private void resetKey(){
        tv_sales.setSelected(false);
        tv_newest.setSelected(false);
        tv_price.setSelected(false);
        iv_price.setImageResource(R.drawable.dysj_price_regelar);
    }

    @Override
    public void onLoadMoreRequested() {
        // With mPage 2 and mPageCount 3 this requests page 3; once mPage is 3, the next call ends
        // loading instead.
        if(mPage<mPageCount) {
            mPage++;
            if (presenter != null) {
                // Later pages load with the dialog flag off, unlike refresh.
                presenter.setNeedDialog(false);
            }
            getData();
        }else{
            mAdapter.loadMoreEnd();
        }
    }

    private void getData(){
        // The parameters are sent as one JSON "data" field: "curpage" carries the page number and
        // "page" carries the page size.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("stc_id", stcId);
        params.put("curpage",mPage);
        params.put("page",mPageSize);
        params.put("store_id",storeId);
        params.put("key", key);
        params.put("order",order);

        presenter.postData("store/store_goods", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), StoreCategoryVo.class);
    }

    private void setData(StoreCategoryVo response){
        // On page 1 the reply replaces the rows. Later pages are appended, and the load-more
        // footer is then marked complete.
        if(mPage == 1){
            // A zero count sets the empty view and leaves mPageCount unchanged.
            if(response.count == 0){
                mAdapter.setEmptyView(getEmptyView(mRecyclerView,"暂无商品哦~",R.drawable.dysj_no_merchandise));
            }else {
                mPageCount = CommonTools.getTotalPage(response.count, mPageSize);
            }
            mAdapter.setNewData(response.goods_list);
        }else{
            mAdapter.addData(response.goods_list);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_store_list_activity;
    }
}
