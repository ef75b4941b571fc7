/*
 * Shows platform coupons: a banner carousel and a horizontal category strip from the coupon/index
 * request, and a paged coupon list from coupon/selfcoupon_list for the selected category. Each
 * request goes through the presenter, and every answer comes back to showContentView, which tells
 * them apart by API path. A non-empty category answer always leads to a fresh coupon request
 * through setSelect, so categories are loaded before coupons. Pull-to-refresh, load-more and error
 * handling share the paging state in mPage, mPageCount and classId. Claiming a coupon remembers
 * its row in mCouponPosition so that the success answer can mark that row as claimed.
 */
package com.ixmelin.bh.module.coupon.view;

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
import com.ixmelin.bh.module.coupon.adapter.CouponClassAdapter;
import com.ixmelin.bh.module.coupon.adapter.CouponPlatformAdapter;
import com.ixmelin.bh.module.coupon.vo.CouponClassVo;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.module.coupon.vo.CouponPlatformVo;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.juhe.JuHeActivity;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.SystemUtil;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.HorizontalSpaceItemDecoration;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

/**
 * Serves as both the refresh listener and the load-more listener of refreshLayout; initView
 * registers it for both.
 */
public class CouponPlatformFragment extends WrapperMvpFragment<MvpBasePresenter> implements OnRefreshListener, OnLoadMoreListener {

    public static CouponPlatformFragment newInstance() {
        return new CouponPlatformFragment();
    }

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_load_more_end)
    LinearLayout ll_load_more_end;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    // 分类数据
    @BindView(R.id.rv_class)
    HorizontalRecyclerView rv_class;
    private CouponClassAdapter classAdapter;
    /**
     * Holds the latest category answer; setSelect walks its self_class list, so it has to be set
     * before any category tap or selection.
     */
    private CouponClassVo classVo;
    // 优惠劵数据
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    private CouponPlatformAdapter couponAdapter;

    /**
     * 1-based page number sent as curpage; setSelect and onRefresh reset it to 1, onLoadMore
     * raises it and onError steps it back.
     */
    private int mPage = 1;
    /**
     * Sent under the key page as the number of coupons to return per page.
     */
    private int mPageSize = 10;
    /**
     * page_total from the latest non-empty first page; with 3 pages, the first and second
     * load-more pulls fetch pages 2 and 3, and the third pull only shows the end view.
     */
    private int mPageCount;
    /**
     * Category whose coupons are shown; it starts equal to the id given to the prepended
     * all-categories entry in setData, so that entry is the one selected on first load.
     */
    private String classId = "";
    /**
     * Row of the coupon being claimed; setCouponData sets it to -1 when a new first page replaces
     * the list, and a claim answer is then ignored.
     */
    private int mCouponPosition;


    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        classAdapter = new CouponClassAdapter();
        rv_class.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_class.setAdapter(classAdapter);
        rv_class.addItemDecoration(new HorizontalSpaceItemDecoration(36, 24));
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting the category reloads coupons from page 1, then the tapped chip is
                // scrolled toward the middle of the strip.
                CouponClassVo.ClassListBean.SelfClassBean classBean = (CouponClassVo.ClassListBean.SelfClassBean) adapter.getData().get(position);
                setSelect(classBean.coupon_id);
                smoothMoveToPosition(rv_class, position, view.getWidth() / 2);
            }
        });

        couponAdapter = new CouponPlatformAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv_goods.setAdapter(couponAdapter);
        rv_goods.setNestedScrollingEnabled(false);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // btn_use opens the store that owns the voucher; btn_collect records the row and
                // claims the voucher by its id.
                CouponPlatformVo.CouponListBean item = (CouponPlatformVo.CouponListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_use: {
                        startActivity(StoreActivity.getIntent(_mActivity, item.voucher_t_store_id));
                        break;
                    }
                    case R.id.btn_collect: {
                        mCouponPosition = position;
                        getVoucher(item.voucher_t_id);
                        break;
                    }
                }
            }
        });
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponPlatformVo.CouponListBean item = (CouponPlatformVo.CouponListBean) adapter.getData().get(position);
            }
        });
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_coupon_platform;
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void showContentView(String api, int code, BaseVo vo) {
        // Answers are told apart by a substring of the API path; the four paths differ, so at most
        // one branch runs.
        if (api.contains("coupon/index")) {
            classVo = (CouponClassVo) vo;
            setData();
        } else if (api.contains("coupon/selfcoupon_list")) {
            CouponPlatformVo couponVo = (CouponPlatformVo) vo;
            setCouponData(couponVo);
        } else if (api.contains("member_voucher/voucher_freeex")) {
            // A claim answer with any other code leaves the list unchanged.
            if (code == 10000) {
                // Skips the update when the list was replaced by a new first page after the claim
                // was sent.
                if (mCouponPosition < 0) return;
                showToast("领取成功");
                couponAdapter.getData().get(mCouponPosition).voucher_state = true;
                couponAdapter.notifyDataSetChanged();
            }
        } else if (api.contains("coupon/dealUrl")) {
            CouponJDVo jdVo = (CouponJDVo) vo;
            startActivity(WebViewActivity.getIntent(_mActivity, jdVo.url, "京东"));
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        // Any failed request stops the pull-to-refresh animation. A failed load-more also
        // stops its animation and steps the page back so the same page is requested again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            mPage--;
            refreshLayout.finishLoadMore();
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getData();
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
     * Prepends an all-categories entry, shows the strip and reloads coupons for the current
     * classId, so a refresh keeps the chosen category. With no categories no coupon request is
     * made, so the refresh animation is ended here instead.
     */
    private void setData() {
        if (classVo.class_list.self_class.size() > 0) {
            CouponClassVo.ClassListBean.SelfClassBean allClass = new CouponClassVo.ClassListBean.SelfClassBean();
            allClass.coupon_name = "全部";
            allClass.coupon_id = "";
            allClass.is_select = false;
            classVo.class_list.self_class.add(0, allClass);
            classAdapter.setNewData(classVo.class_list.self_class);
            setSelect(classId);
        } else {
            refreshLayout.finishRefresh();
        }
        // An empty slide list leaves the banner's earlier pages in place.
        if (classVo.mb_slide.size() > 0) setConvenientBanner(mConvenientBanner, classVo.mb_slide);
    }

    private void getData() {
        RequestParams params = new RequestParams(_mActivity);
        presenter.postData("coupon/index", params.get(), CouponClassVo.class);
    }

    /**
     * Packs class_id, curpage and page into one JSON string under the data parameter; for example,
     * the second load of the current category sends classId, curpage 2 and page 10.
     */
    private void getCouponData() {
        ArrayMap<String, Object> dataMap = new ArrayMap<>();
        dataMap.put("class_id", classId);
        dataMap.put("curpage", mPage);
        dataMap.put("page", mPageSize);
        RequestParams params = new RequestParams(_mActivity);
        params.put("data", JSON.toJSONString(dataMap));
        presenter.postData("coupon/selfcoupon_list", params.get(), CouponPlatformVo.class);
    }

    /**
     * Claims one voucher by its tid; showContentView handles the answer and marks the row at
     * mCouponPosition.
     */
    private void getVoucher(String tid) {
        ArrayMap<String, Object> dataMap = new ArrayMap<>();
        dataMap.put("tid", tid);
        RequestParams params = new RequestParams(_mActivity);
        params.put("data", JSON.toJSONString(dataMap));
        presenter.postData("member_voucher/voucher_freeex", params.get(), BaseVo.class);
    }

    private void setCouponData(CouponPlatformVo couponVo) {
        // Page 1 replaces the list and ends the refresh animation; any later page is appended and
        // ends the load-more animation.
        if (mPage == 1) {
            // An empty first page shows the empty view and turns load-more off, leaving mPageCount
            // as it was.
            if (couponVo.coupon_list == null || couponVo.coupon_list.size() == 0) {
                couponAdapter.setEmptyView(getEmptyView(rv_goods, "暂时没有优惠券哦~", R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            } else {
                mPageCount = couponVo.page_total;
            }
            mCouponPosition = -1;
            couponAdapter.setNewData(couponVo.coupon_list);
            refreshLayout.finishRefresh();
        } else {
            couponAdapter.addData(couponVo.coupon_list);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Marks only the entries whose coupon_id equals selectId. It then restarts paging at page 1,
     * re-enables load-more and hides the end view before fetching. The dialog flag is set to true
     * here, so the coupon request that follows a pull-to-refresh also runs with it true.
     */
    private void setSelect(String selectId) {
        for (CouponClassVo.ClassListBean.SelfClassBean item : classVo.class_list.self_class) {
            item.is_select = item.coupon_id.equals(selectId);
        }
        classAdapter.notifyDataSetChanged();
        classId = selectId;
        mPage = 1;
        ll_load_more_end.setVisibility(View.GONE); // 设置加载结束视图不可见
        refreshLayout.setEnableLoadMore(true);//允许加载更多
        if (presenter != null) presenter.setNeedDialog(true);
        getCouponData();
    }

    /**
     * Each banner holder inflates its own ImageView in createView and keeps it, so UpdateUI can
     * load the slide image into it and attach the click routing.
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, final List<CouponClassVo.MbSlideBean> slideBeans) {
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder() {
                        return new Holder<CouponClassVo.MbSlideBean>() {
                            ImageView imageView;

                            @Override
                            public View createView(Context context) {
                                imageView = (ImageView) LayoutInflater.from(_mActivity).inflate(R.layout.dysj_item_find_image, null);
                                return imageView;
                            }

                            @Override
                            public void UpdateUI(Context context, final int position, final CouponClassVo.MbSlideBean data) {
                                ImageManager.load(_mActivity, imageView, data.banner_image, R.drawable.ic_placeholder_2);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Type 1 opens goods details by link, type 2 a live store
                                        // and type 3 a store by storeid, passing 2 to the store
                                        // screen. Each case does nothing when its value is empty,
                                        // and any unlisted type does nothing.
                                        switch (data.type) {
                                            case 1: {
                                                if (!TextUtils.isEmpty(data.link)) startActivity(GoodsDetailsActivity.getIntent(_mActivity, data.link));
                                                break;
                                            }
                                            case 2: {
                                                if (!TextUtils.isEmpty(data.storeid)) startActivity(LiveStoreActivity.getIntent(_mActivity, data.storeid));
                                                break;
                                            }
                                            case 3: {
                                                if (!TextUtils.isEmpty(data.storeid)) startActivity(StoreActivity.getIntent(_mActivity, data.storeid, 2));
                                                break;
                                            }
                                            case 5:
                                                if (!TextUtils.isEmpty(data.link)) {
                                                    // Type 5 asks users who are not logged in to log in.
                                                    // For logged-in users link_type picks the target: 0
                                                    // opens a web view, 1 opens JuHeActivity with the
                                                    // member key, and 2 posts coupon/dealUrl, whose
                                                    // returned url showContentView opens in a web view.
                                                    if (!WrapperApplication.isLogin()) presenter.startLogin();
                                                    else {
                                                        switch (data.link_type) {
                                                            case 0:
                                                                startActivity(WebViewActivity.getIntent(_mActivity, data.link, ""));
                                                                break;
                                                            case 1:
                                                                startActivity(JuHeActivity.getIntent(_mActivity, data.link, WrapperApplication.getMember().key, "淘宝"));
                                                                break;
                                                            case 2: {
                                                                ArrayMap<String, Object> dataMap = new ArrayMap<>();
                                                                dataMap.put("url", data.link);
                                                                RequestParams params = new RequestParams(_mActivity);
                                                                params.put("data", JSON.toJSONString(dataMap));
                                                                presenter.postData("coupon/dealUrl", params.get(), CouponJDVo.class);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                break;
                                        }

                                    }
                                });
                            }
                        };
                    }
                }, slideBeans
        );
        // Looping is turned off first. Only with two or more slides are the dots shown,
        // auto-turning started every 3000 ms and looping enabled, so a single slide stays still.
        convenientBanner.setCanLoop(false);
        if (slideBeans.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000)
                    .setCanLoop(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        if (presenter != null) presenter.setNeedDialog(false);
        refreshLayout.setEnableLoadMore(true); // 设置加载更多启用状态
        ll_load_more_end.setVisibility(View.GONE); // 设置加载结束视图不可见
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPageCount is 0 until a non-empty first page arrives, so a pull before that goes
        // straight to the end view.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) presenter.setNeedDialog(false);
            getCouponData();
        } else {
            ll_load_more_end.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore(); // 结束加载更多动画
            refreshLayout.setEnableLoadMore(false); // 设置加载更多启用状态
        }
    }

    /**
     * Turns the adapter position into a child index by subtracting the layout position of the
     * first attached child; the tapped item is attached because it was just clicked. Scrolling by
     * left minus half the screen width plus half the item width puts the item's centre at half the
     * screen width; for example, left 700, half 60 and screen 1080 scroll by 220 px.
     */
    private void smoothMoveToPosition(RecyclerView rv_class, int position, int half) {
        View item = rv_class.getChildAt(position - rv_class.getChildLayoutPosition(rv_class.getChildAt(0)));
        rv_class.smoothScrollBy(item.getLeft() - SystemUtil.getScreenWidth() / 2 + half, 0);
    }
}
