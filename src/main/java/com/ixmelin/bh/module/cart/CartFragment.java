/*
 * Shows one store's page from a StoreVo passed in the fragment arguments: a slider banner, three
 * images that open hot, new and on-sale goods lists, and a three-column grid of recommended goods.
 * initView reads the data once and setData draws it. Tapping a grid item opens that goods'
 * details, and tapping one of the three entries opens StoreGoodsActivity with a matching type
 * number.
 */
package com.ixmelin.bh.module.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.store.adapter.RecommendAdapter;
import com.ixmelin.bh.module.store.view.StoreGoodsActivity;
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;

import java.util.List;

public class CartFragment extends WrapperMvpFragment<MvpBasePresenter> {


    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.iv_new)
    ImageView iv_new;
    @BindView(R.id.iv_sale)
    ImageView iv_sale;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;


    /**
     * Set from the arguments in initView; setData and the click handlers read store_info from it,
     * so it must be non-null and have store_info set.
     */
    private StoreVo storeVo;
    private RecommendAdapter mAdapter;


    /**
     * Puts the store under "store_vo", which initView reads back; a fragment created any other way
     * has null arguments, and initView then fails.
     */
    public static CartFragment newInstance(StoreVo storeVo) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putSerializable("store_vo", storeVo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        storeVo = (StoreVo) getArguments().getSerializable("store_vo");
        mAdapter = new RecommendAdapter();
        // Three columns, with nested scrolling turned off for the grid.
        rv_recommend.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        rv_recommend.setAdapter(mAdapter);
        rv_recommend.setNestedScrollingEnabled(false);
        rv_recommend.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at position is cast to GoodsRocommonedBean, the element type of the
                // goods_rocommoned list given to setNewData.
                StoreVo.GoodsRocommonedBean bean = (StoreVo.GoodsRocommonedBean) mAdapter.getData().get(position);
                startActivity(GoodsDetailsActivity.getIntent(_mActivity, bean.goods_id));
            }
        });

        setData();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    public void showContentView(String url, int requestCode, BaseVo data) {
        url.contains("logout/index");
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.ll_hot, R.id.ll_new, R.id.ll_sale})
    public void onViewClicked(View view) {
        // Each entry opens StoreGoodsActivity for this store with a type number and a title:
        // ll_hot uses 1, ll_new uses 2 and ll_sale uses 3.
        switch (view.getId()) {
            case R.id.ll_hot:
                startActivity(StoreGoodsActivity.getIntent(_mActivity, storeVo.store_info.store_id, 1, "热销榜"));
                break;
            case R.id.ll_new:
                startActivity(StoreGoodsActivity.getIntent(_mActivity, storeVo.store_info.store_id, 2, "店铺新品"));
                break;
            case R.id.ll_sale:
                startActivity(StoreGoodsActivity.getIntent(_mActivity, storeVo.store_info.store_id, 3, "促销商品"));
                break;
        }
    }

    private void setData() {
        // The banner shows only for a non-null, non-empty slider list; otherwise it is hidden with
        // GONE, so it takes no space.
        if (storeVo.mb_sliders != null && storeVo.mb_sliders.size() > 0) {
            mConvenientBanner.setVisibility(View.VISIBLE);
            setConvenientBanner(mConvenientBanner, storeVo.mb_sliders);
        } else {
            mConvenientBanner.setVisibility(View.GONE);
        }
        // Each image load passes the same default drawable for both trailing arguments.
        ImageManager.load(_mActivity, iv_hot, storeVo.store_info.store_hot, R.drawable.dysj_default_hot, R.drawable.dysj_default_hot);
        ImageManager.load(_mActivity, iv_new, storeVo.store_info.store_new, R.drawable.dysj_default_new, R.drawable.dysj_default_new);
        ImageManager.load(_mActivity, iv_sale, storeVo.store_info.store_sale, R.drawable.dysj_default_sale, R.drawable.dysj_default_sale);


        // With a null or empty list, the adapter keeps the empty data it was built with.
        if (storeVo.goods_rocommoned != null && storeVo.goods_rocommoned.size() > 0) {
            mAdapter.setNewData(storeVo.goods_rocommoned);
        }
    }


    /**
     * Each banner page is an inflated dysj_item_image view. UpdateUI loads the image from list at
     * the page's position, not from the item passed in, so list must be the same list given to
     * setPages.
     */
    private void setConvenientBanner(ConvenientBanner mConvenientBanner, final List<StoreVo.MbSlidersBean> list) {
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new Holder<StoreVo.MbSlidersBean>() {
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = (ImageView) LayoutInflater.from(_mActivity).inflate(R.layout.dysj_item_image, null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, StoreVo.MbSlidersBean number) {
                        ImageManager.load(_mActivity, imageView, list.get(position).img);
                    }
                };
            }
        }, list);
    }


}
