/*
 * Shows one paged, pull-to-refresh list of goods for a given type (1 or 2, from the arguments),
 * with an optional image banner above it. On first lazy display it requests the banner and page
 * one, and showContentView routes each response by URL to setData, setBanner or a web page. mPage,
 * mPageCount and mPageSize are shared by getData, setData, onLoadMore, onRefresh and onError.
 * Refresh resets mPage to 1, load-more advances it only while it is below mPageCount, and a failed
 * load-more steps it back.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.home.adapter.GoodsYHAdapter;
import com.ixmelin.bh.module.home.vo.BannerYHVo;
import com.ixmelin.bh.module.home.vo.GoodsYHVo;
import com.ixmelin.bh.module.juhe.JuHeActivity;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

public class YHFragment extends WrapperMvpFragment<MvpBasePresenter> implements OnRefreshListener, OnLoadMoreListener {

    public static final int TYPE_YH = 1;    // 易货
    public static final int TYPE_DY = 2;    // 抵用

    /**
     * type goes into the arguments bundle, so it survives fragment recreation; initView reads it
     * back and the list request sends it as ex.
     */
    public static YHFragment newInstance(int type) {
        YHFragment fragment = new YHFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.refreshLayout)
    RefreshLayout     refreshLayout;
    @BindView(R.id.ll_load_more_end)
    LinearLayout      ll_load_more_end;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner  mConvenientBanner;
    @BindView(R.id.mRecyclerView)
    RecyclerView      mRecyclerView;              // 列表

    private GoodsYHAdapter mAdapter;
    private int mPage     = 1;
    private int mPageSize = 10;
    /**
     * mPage is 1-based. mPageCount stays 0 until a first page with goods arrives, so a load-more
     * before then shows the end marker instead of requesting page 2.
     */
    private int mPageCount;
    private int    type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires the fragment to have been made by newInstance; without arguments this line
        // throws.
        type = getArguments().getInt("type");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        mAdapter = new GoodsYHAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The row and its buy button both open the same goods detail page by goods_id; position
        // indexes the adapter's current data.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsYHVo.GoodsListBean bean = (GoodsYHVo.GoodsListBean) adapter.getData().get(position);
                startActivity(GoodsDetailsActivity.getIntent(_mActivity, bean.goods_id));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsYHVo.GoodsListBean bean = (GoodsYHVo.GoodsListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_buy:
                        startActivity(GoodsDetailsActivity.getIntent(_mActivity, bean.goods_id));
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_yhzq;
    }

    /**
     * Sends the banner request and the first list page; the two responses come back separately
     * through showContentView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // 获取Banner 列表等数据
        presenter.postData("index/yhindex", new RequestParams(_mActivity).get(), BannerYHVo.class);
        getData();
    }

    @Override
    public void showContentView(String url, int requestCode, BaseVo vo) {
        // Responses are told apart by a substring of the request URL, checked in this order; any
        // other URL is ignored.
        if (url.contains("goods/goods_list")) {
            setData((GoodsYHVo) vo);
        } else if (url.contains("index/yhindex")) {
            setBanner((BannerYHVo) vo);
        } else if (url.contains("coupon/dealUrl")) {
            CouponJDVo vo1 = (CouponJDVo) vo;
            // This is the response to the coupon/dealUrl request sent by a banner tap with
            // link_type 2; the returned url opens in WebViewActivity.
            startActivity(WebViewActivity.getIntent(_mActivity, vo1.url, "京东"));
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        // Stops the refresh and load-more indicators so a failed request does not leave them
        // spinning; a failed load-more steps mPage back so the page is requested again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            mPage--;
            refreshLayout.finishLoadMore();
        }
        refreshLayout.finishRefresh();
    }


    @OnClick({  })
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    private void getData() {
        // Sends curpage as the 1-based page number, page as the page size (10) and ex as the
        // fragment type, all serialized to JSON under the single data parameter. For example, the
        // second page of type 2 sends curpage 2, page 10, ex 2.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curpage", mPage);
        params.put("page", mPageSize);
        params.put("ex", type);
        presenter.postData("goods/goods_list",
                new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(),
                GoodsYHVo.class);
    }

    private void setData(GoodsYHVo vo) {
        // mPage tells a first page (a fresh load or a refresh) from an appended one, so it must
        // not change between the request and its response.
        if (mPage == 1) {
            // An empty result shows the empty view and turns load-more off. mPageCount then keeps
            // its earlier value, which is never read while load-more is off.
            if (vo.count == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无商品哦~", R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            } else {
                // CommonTools.getTotalPage turns the total count and the page size into the page
                // count that onLoadMore compares mPage against.
                mPageCount = CommonTools.getTotalPage(vo.count, mPageSize);
            }
            // setNewData replaces the whole list, so a refresh drops any pages appended earlier.
            mAdapter.setNewData(vo.goods_list);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(vo.goods_list);
            refreshLayout.finishLoadMore();
        }
    }

    private void setBanner(BannerYHVo vo) {
        // A null or empty slide list hides the banner; a later non-empty response shows it again
        // through setConvenientBanner.
        if (vo.mb_slide == null || vo.mb_slide.size() == 0) {
            mConvenientBanner.setVisibility(View.GONE);
            return;
        }
        setConvenientBanner(mConvenientBanner, vo.mb_slide);

    }

    private void setConvenientBanner(ConvenientBanner convenientBanner, List<BannerYHVo.MbSlideBean> urls) {
        convenientBanner.setVisibility(View.VISIBLE);
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                // Each page holder inflates one ImageView, and UpdateUI rebinds its image and
                // click handler for whichever slide is placed on it.
                return new Holder<BannerYHVo.MbSlideBean>() {
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = (ImageView) LayoutInflater.from(_mActivity).inflate(R.layout.dysj_item_image, null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, BannerYHVo.MbSlideBean data) {
                        ImageManager.load(_mActivity, imageView, data.banner_image);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The slide type picks the destination: 1 opens goods detail with
                                // link as the goods id, 2 a live room by storeid, 3 a store by
                                // storeid, 5 a web link. Other types, and empty link or storeid
                                // values, do nothing.
                                switch (data.type) {
                                    case 1:     // 商品详情
                                        if (!TextUtils.isEmpty(data.link)) {
                                            startActivity(GoodsDetailsActivity.getIntent(_mActivity, data.link));
                                        }
                                        break;
                                    case 2:     // 直播间
                                        if (!TextUtils.isEmpty(data.storeid)) {
                                            startActivity(LiveStoreActivity.getIntent(_mActivity, data.storeid));
                                        }
                                        break;
                                    case 3:     // 店铺
                                        if (!TextUtils.isEmpty(data.storeid)) {
                                            startActivity(StoreActivity.getIntent(_mActivity, data.storeid, 2));
                                        }
                                        break;
                                    case 5:     // 互联网商品
                                        if (!TextUtils.isEmpty(data.link)) {
                                            // Type 5 needs a logged-in member; otherwise the tap
                                            // starts login instead of opening the link.
                                            if (WrapperApplication.isLogin()) {
                                                // link_type 0 opens the link in WebViewActivity, and
                                                // 1 passes it with the member key to JuHeActivity. 2
                                                // sends the link to coupon/dealUrl, and a page opens
                                                // only when that response reaches showContentView.
                                                // Other values do nothing.
                                                switch (data.link_type) {
                                                    case 0:
                                                        startActivity(WebViewActivity.getIntent(_mActivity, data.link, ""));
                                                        break;
                                                    case 1:     // 淘宝
                                                        startActivity(JuHeActivity.getIntent(_mActivity, data.link, WrapperApplication.getMember().key, "淘宝"));
                                                        break;
                                                    case 2:     // 京东
                                                        ArrayMap<String, Object> params = new ArrayMap<>();
                                                        params.put("url", data.link);
                                                        presenter.postData("coupon/dealUrl", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), CouponJDVo.class);
                                                        break;
                                                }
                                            } else {
                                                presenter.startLogin();
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                    }
                };
            }
        }, urls).setCanLoop(false);
        // 设置指示器 只有一张图片时不显示
        if (urls.size() > 1) {
            // With two or more slides the banner gets dot indicators, turns every 3000 ms and
            // loops. A single slide keeps the setCanLoop(false) set above, with no dots and no
            // auto-turning.
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked}).startTurning(3000).setCanLoop(true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, with mPageCount 3, pulls on pages 1 and 2 fetch pages 2 and 3. The next
        // pull sends no request: it shows the end marker, disables load-more and stops the
        // indicator.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            ll_load_more_end.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        if (presenter != null) presenter.setNeedDialog(false);
        // Re-enables load-more and hides the end marker, since an empty first page or reaching the
        // last page may have turned them off, then reloads page one and the banner.
        refreshLayout.setEnableLoadMore(true);
        ll_load_more_end.setVisibility(View.GONE);
        getData();

        // 获取Banner 列表等数据
        presenter.postData("index/yhindex", new RequestParams(_mActivity).get(), BannerYHVo.class);
    }

}
