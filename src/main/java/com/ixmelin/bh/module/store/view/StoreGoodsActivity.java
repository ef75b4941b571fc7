/*
 * Lists one store's goods of a single ranked kind, chosen by the caller through getIntent.
 * initView reads the store id, type and title from the intent and sets up a vertical list.
 * loadData sends one "store/store_hot_goods" request, and showContentView routes its reply to
 * setData. There is no paging: the reply replaces the whole content at once.
 */
package com.ixmelin.bh.module.store.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.ixmelin.bh.module.store.adapter.StoreGoodsAdapter;
import com.ixmelin.bh.module.store.vo.StoreGoodsVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * 店铺商品榜
 */
public class StoreGoodsActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String storeId;
    private String mTitle;
    private int mType;

    private StoreGoodsAdapter mAdapter;

    /**
     * StoreFragment passes type 1, 2 or 3 with the matching title; the store id is what the
     * request and the voucher detail screen use.
     */
    public static Intent getIntent(Context context, String storeId, int type, String title) {
        return new Intent(context, StoreGoodsActivity.class)
                .putExtra("store_id", storeId)
                .putExtra("type", type)
                .putExtra("title", title);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_store_list_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        storeId = intent.getStringExtra("store_id");
        // A missing type falls back to 1, the same value the hot-sales entry passes.
        mType = intent.getIntExtra("type", 1);
        mTitle = intent.getStringExtra("title");
        mTitleView.setCenterText(mTitle);

        mAdapter = new StoreGoodsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Goods with a non-empty voucher list open PlatformDetailActivity with this
                // store's id; a null or empty list opens the plain goods details.
                StoreGoodsVo.GoodsListBean bean = (StoreGoodsVo.GoodsListBean) adapter.getData().get(position);
                if (bean.voucher_list != null && bean.voucher_list.size() != 0) {
                    startActivity(PlatformDetailActivity.getIntent(mActivity, bean.goods_id, storeId));
                } else {
                    startActivity(GoodsDetailsActivity.getIntent(mActivity, bean.goods_id));
                }
            }
        });

    }

    @OnClick({})
    void click(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void showContentView(String flag, int resultType, BaseVo vo) {
        // Replies are matched by substring of the request path, so only the store_hot_goods reply
        // reaches setData.
        if (flag.contains("store/store_hot_goods")) {
            setData((StoreGoodsVo) vo);
        }
    }


    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    private void getData() {
        // The type goes under "key" next to the store id, both packed as one JSON string in the
        // "data" parameter; the reply is parsed into StoreGoodsVo.
        ArrayMap map = new ArrayMap<>();
        map.put("key", mType);
        map.put("store_id", storeId);
        presenter.postData("store/store_hot_goods", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), StoreGoodsVo.class);

    }

    private void setData(StoreGoodsVo vo) {
        // A count of zero shows the empty view and leaves the list untouched; any other count
        // replaces the list with goods_list.
        if (vo.count == 0) {
            mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无商品哦~", R.drawable.dysj_no_merchandise));
        } else {
            mAdapter.setNewData(vo.goods_list);
        }
    }
}
