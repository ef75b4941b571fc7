/*
 * Shows one store's landing page from a StoreVo handed in through the fragment arguments: a slide
 * banner, three images that open the ranked goods lists, and a three-column grid of recommended
 * goods. newInstance stores the StoreVo under "store_vo", initView reads it back and sets up the
 * grid and its item clicks, and onLazyInitView later fills every view through setData. The
 * arguments must therefore be set before the view is created. No request is sent here; all content
 * comes from the passed-in StoreVo.
 */
package com.ixmelin.bh.module.store.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.ixmelin.bh.module.store.vo.StoreVo;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;

import java.util.List;

public class StoreFragment extends WrapperMvpFragment<MvpBasePresenter> {

    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.iv_new)
    ImageView iv_new;
    @BindView(R.id.iv_sale)
    ImageView iv_sale;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;

    private StoreVo storeVo;
    private RecommendAdapter mAdapter;

    /**
     * The "store_vo" key must match the one initView reads back; a fragment built any other way
     * has no StoreVo to show.
     */
    public static StoreFragment newInstance(StoreVo storeVo) {
        StoreFragment storeFragment = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("store_vo", storeVo);
        storeFragment.setArguments(bundle);
        return storeFragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_store;
    }

    @Override
    protected void initView(Bundle parentBundle) {
        storeVo = (StoreVo) getArguments().getSerializable("store_vo");
        mAdapter = new RecommendAdapter();
        // Three columns per row; nested scrolling is turned off so the grid moves with its
        // enclosing layout instead of scrolling on its own.
        rv_recommend.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        rv_recommend.setAdapter(mAdapter);
        rv_recommend.setNestedScrollingEnabled(false);
        rv_recommend.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which setData filled from
                // goods_rocommoned, so the cast to that bean type holds.
                StoreVo.GoodsRocommonedBean bean = (StoreVo.GoodsRocommonedBean) mAdapter.getData().get(position);
                startActivity(GoodsDetailsActivity.getIntent(_mActivity, bean.goods_id));
            }
        });
    }

    @Override
    protected void loadData(Bundle parentBundle) {

    }

    @Override
    public void showContentView(String flag, int resultType, BaseVo vo) {
        flag.contains("logout/index");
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

    /**
     * The views are filled only on this lazy-init callback, after initView has read storeVo and
     * built the adapter that setData relies on.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        setData();
    }

    private void setData() {
        // A null or empty slide list hides the banner entirely rather than showing an empty pager.
        if (storeVo.mb_sliders != null && storeVo.mb_sliders.size() > 0) {
            mConvenientBanner.setVisibility(View.VISIBLE);
            setConvenientBanner(mConvenientBanner, storeVo.mb_sliders);
        } else {
            mConvenientBanner.setVisibility(View.GONE);
        }

        ImageManager.load(_mActivity,iv_hot,storeVo.store_info.store_hot, R.drawable.dysj_default_hot, R.drawable.dysj_default_hot);
        ImageManager.load(_mActivity,iv_new,storeVo.store_info.store_new, R.drawable.dysj_default_new, R.drawable.dysj_default_new);
        ImageManager.load(_mActivity,iv_sale,storeVo.store_info.store_sale, R.drawable.dysj_default_sale, R.drawable.dysj_default_sale);

        // ll_recommend is made visible only here; with no recommended goods its visibility stays
        // as the layout sets it and the adapter stays empty.
        if (storeVo.goods_rocommoned != null && storeVo.goods_rocommoned.size() > 0) {
            ll_recommend.setVisibility(View.VISIBLE);
            mAdapter.setNewData(storeVo.goods_rocommoned);
        }
    }

    /**
     * Each entry opens StoreGoodsActivity for the same store with list type 1, 2 or 3 and the
     * title shown in its title bar; that type is what the activity sends as the request key.
     */
    @OnClick({R.id.ll_hot, R.id.ll_new, R.id.ll_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hot:
                startActivity(StoreGoodsActivity.getIntent(_mActivity,storeVo.store_info.store_id,1,"热销榜"));
                break;
            case R.id.ll_new:
                startActivity(StoreGoodsActivity.getIntent(_mActivity,storeVo.store_info.store_id,2,"店铺新品"));
                break;
            case R.id.ll_sale:
                startActivity(StoreGoodsActivity.getIntent(_mActivity,storeVo.store_info.store_id,3,"促销商品"));
                break;
        }
    }

    /**
     * 设置轮播图片
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, List<StoreVo.MbSlidersBean> list) {
        // Each banner page is an inflated image view whose picture is loaded in UpdateUI for the
        // slide at that position; looping starts turned off.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new Holder<StoreVo.MbSlidersBean>() {
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = (ImageView) LayoutInflater.from(_mActivity).inflate(R.layout.dysj_item_image, null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, StoreVo.MbSlidersBean resultsBean) {
                        ImageManager.load(_mActivity, imageView, resultsBean.imgUrl);
                    }
                };
            }
        }, list).setCanLoop(false);

        //设置翻页的效果，不需要翻页效果可用不设
        if (list.size() > 1) {
            // With two or more slides the dots appear, pages turn every 3000 ms and looping is
            // turned on; a single slide stays still with no dots and no loop.
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000)
                    .setCanLoop(true);
        }
    }
}
