/*
 * Binds store search results. Each row shows the store avatar and name, exposes a go-to-shop
 * button as a child click, and hosts a horizontal SearchGoodsAdapter strip of that store's goods.
 * Tapping a goods image opens GoodsDetailsActivity for its goods_id directly from this adapter,
 * while the shop button is left to whoever listens for child clicks.
 */
package com.ixmelin.bh.module.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.home.vo.ShopSearchVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class ShopSearchAdapter extends BaseQuickAdapter<ShopSearchVo.StoreListBean, BaseRecyclerHolder> {
    public ShopSearchAdapter() {
        super(R.layout.dysj_item_shop_search);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ShopSearchVo.StoreListBean item) {
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_shop), item.store_avatar, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_shop, item.store_name);
        // Registering the button sends its taps to this adapter's child-click listener instead of
        // the row's item-click listener.
        helper.addOnClickListener(R.id.btn_to_shop);
        HorizontalRecyclerView rv_goods = helper.getView(R.id.rv_goods);
        // The nested adapter and layout manager are rebuilt on every bind, so the strip shows only
        // this store's goods_list.
        SearchGoodsAdapter searchGoodsAdapter = new SearchGoodsAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_goods.setAdapter(searchGoodsAdapter);
        searchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the nested adapter, so it indexes this store's
                // goods_list, not the store list.
                ShopSearchVo.StoreListBean.GoodsListBean goodsListBean = (ShopSearchVo.StoreListBean.GoodsListBean) adapter.getData().get(position);
                mContext.startActivity(GoodsDetailsActivity.getIntent(mContext, goodsListBean.goods_id));
            }
        });
        searchGoodsAdapter.setNewData(item.goods_list);
    }

    @Override
    public void setLoadMoreView(LoadMoreView loadMoreView) {
        loadMoreView = new CoustomLoadMoreView();
    }
}
