/*
 * Shows one coupon platform's category strip, banner and paged coupon list; the platform is fixed
 * at creation by the int argument TYPE_TB or TYPE_JD. Loading runs as a chain. The category
 * request goes first, and its response rebuilds the strip with a leading entry and reselects the
 * stored category, which resets paging and requests page one of coupons. Pull-to-refresh restarts
 * the chain, and load-more asks for further pages until the total from page one is reached. Every
 * response returns through showContentView, which dispatches on the request path contained in its
 * tag.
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
import com.ixmelin.bh.module.coupon.adapter.CouponJDAdapter;
import com.ixmelin.bh.module.coupon.vo.CouponClassVo;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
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

public class CouponJDFragment extends WrapperMvpFragment<MvpBasePresenter> implements OnRefreshListener, OnLoadMoreListener{
    public static final int TYPE_TB = 1;
    public static final int TYPE_JD = 2;

    /**
     * The type is passed through the arguments bundle, so it is still available after the system
     * recreates the fragment; initView reads it back under the same "type" key.
     */
    public static CouponJDFragment newInstance(int type) {
        CouponJDFragment fragment = new CouponJDFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_load_more_end)
    LinearLayout ll_load_more_end;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.rv_class)
    HorizontalRecyclerView rv_class;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    /**
     * The category adapter's data is the same list held in classVo, so setSelect changes the beans
     * in place and then only needs notifyDataSetChanged.
     */
    private CouponClassAdapter classAdapter;
    private CouponJDAdapter couponAdapter;
    private CouponClassVo classVo;
    private int mType;
    /**
     * Page numbers start at 1. Page 1 replaces the list, and higher pages append to it.
     */
    private int mPage = 1;
    /**
     * Sent as the "page" field of each request, so it is the number of items asked for per page,
     * not a page index.
     */
    private int mPageSize = 10;
    /**
     * Set only from the page_total of a non-empty first page; onLoadMore compares mPage with it.
     */
    private int mPageCount;
    private int mCouponPosition;
    /**
     * Starts equal to the coupon_id given to the prepended leading category, so on first load that
     * entry is the one selected.
     */
    private String classId = "";

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_coupon_platform;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any request or tap handler, because TYPE_TB/TYPE_JD decide which
        // category list, item action and request type are used.
        mType = getArguments().getInt("type");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        classAdapter = new CouponClassAdapter();
        rv_class.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        rv_class.setAdapter(classAdapter);
        rv_class.addItemDecoration(new HorizontalSpaceItemDecoration(36, 24));

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the adapter's data, which includes the prepended
                // leading entry at index 0.
                CouponClassVo.ClassListBean.SelfClassBean classBean = (CouponClassVo.ClassListBean.SelfClassBean) adapter.getData().get(position);
                setSelect(classBean.coupon_id);
                // Half the tapped item's width is passed so that smoothMoveToPosition can centre
                // the item rather than its left edge.
                smoothMoveToPosition(rv_class, position, view.getWidth()/2);
            }
        });

        couponAdapter = new CouponJDAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv_goods.setAdapter(couponAdapter);
        rv_goods.setNestedScrollingEnabled(false);

        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponJDVo.GoodsListBean goodsBean = (CouponJDVo.GoodsListBean) adapter.getData().get(position);
                // JD items need the server to convert the short URL first; the converted link
                // arrives later in showContentView under "coupon/dealUrl".
                if (mType == TYPE_JD) {
                    ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                    arrayMap.put("url", goodsBean.mobileYqfShortUrl);
                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                            .put("data", JSON.toJSONString(arrayMap)).get(), CouponJDVo.class);
                } else {
                    // Taobao items need the logged-in member's key for JuHeActivity, so a
                    // logged-out tap starts login and opens nothing.
                    if (!WrapperApplication.isLogin()) {
                        presenter.startLogin();
                        return;
                    }
                    //淘宝
                    startActivity(JuHeActivity.getIntent(_mActivity, goodsBean.mobileYqfShortUrl, WrapperApplication.getMember().key, "淘宝"));
                }
            }
        });
    }

    @Override
    public void showContentView(String tag, int count, BaseVo baseVo) {
        // Tags are matched with contains, so each request path must not be a substring of another
        // path that needs a different branch.
        if (tag.contains("coupon/index")) {
            classVo = (CouponClassVo) baseVo;
            setData();
        } else if (tag.contains("coupon/dealUrl")) {
            CouponJDVo jdVo = (CouponJDVo) baseVo;
            // Both item taps and banner links with link_type 2 end here, so the converted URL
            // always opens in the web view.
            startActivity(WebViewActivity.getIntent(_mActivity, jdVo.url, "京东"));

        } else if (tag.contains("coupon/coupon_list")) {
            setCouponData((CouponJDVo) baseVo);

        } else if (tag.contains("member_voucher/voucher_freeex")) {
            //优惠券领取
            if (count != 10000) {
                return;
            }
            if (mCouponPosition < 0) {
                return;
            }
            showToast("领取成功");

            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Both spinners are stopped on error, and a failed later page is asked for again next time.
        if (refreshLayout.getState() == RefreshState.Loading && mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Starts the chain: categories, then setData, then setSelect, then the first coupon page.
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

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Runs on every category response, so refresh keeps the current classId selected instead of
     * going back to the leading entry.
     */
    private void setData() {
        if (mType == TYPE_TB) {
            if (classVo.class_list.tb_class.size() > 0) {
                // A leading entry is added at index 0 of the fresh list from each response, so it
                // appears once per load.
                CouponClassVo.ClassListBean.SelfClassBean allBean = new CouponClassVo.ClassListBean.SelfClassBean();
                allBean.coupon_name = "全部";
                allBean.coupon_id = "";
                allBean.is_select = false;
                classVo.class_list.tb_class.add(0, allBean);
                classAdapter.setNewData(classVo.class_list.tb_class);
                setSelect(classId);
            } else {
                // With no categories, setSelect is never reached, so no coupon request is made;
                // only the refresh spinner is stopped.
                refreshLayout.finishRefresh();
            }
        } else if (mType == TYPE_JD) {
            if (classVo.class_list.jd_class.size() > 0) {
                CouponClassVo.ClassListBean.SelfClassBean allBean = new CouponClassVo.ClassListBean.SelfClassBean();
                allBean.coupon_name = "全部";
                allBean.coupon_id = "";
                allBean.is_select = false;
                classVo.class_list.jd_class.add(0, allBean);
                classAdapter.setNewData(classVo.class_list.jd_class);
                setSelect(classId);
            } else {
                refreshLayout.finishRefresh();
            }
        }

        // The banner is set up whether or not categories exist. With an empty slide list the
        // banner keeps its earlier pages.
        if (classVo.mb_slide.size() > 0) {
            setConvenientBanner(mConvenientBanner, classVo.mb_slide);
        }
    }

    /**
     * 获取菜单数据
     */
    private void getData() {
        presenter.postData("coupon/index", new RequestParams(_mActivity).get(), CouponClassVo.class);
    }

    /**
     * 获取优惠券数据
     */
    private void getCouponData() {
        // Field names differ from the members: "curpage" carries mPage and "page" carries
        // mPageSize. The type sends 1 or 2 from mType.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("class_id", classId);
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        map.put("type", mType);
        presenter.postData("coupon/coupon_list", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
    }

    /**
     * 领取优惠券
     */
    private void getVoucher(String activityId) {
        // The activity id is sent as "tid". The response is handled under
        // "member_voucher/voucher_freeex" in showContentView.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("tid", activityId);
        presenter.postData("member_voucher/voucher_freeex", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    /**
     * 优惠券数据
     */
    private void setCouponData(CouponJDVo couponVo) {
        // Example: on page 1 an empty list shows the empty view and disables load-more. A list
        // with page_total 3 stores 3, and it is passed to setNewData in both cases.
        if (mPage == 1) {
            if (couponVo.goods_list == null || couponVo.goods_list.size() == 0) {
                couponAdapter.setEmptyView(getEmptyView(rv_goods, "暂时没有优惠券哦~", R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            } else {
                mPageCount = couponVo.page_total;
            }
            couponAdapter.setNewData(couponVo.goods_list);
            refreshLayout.finishRefresh();
        } else {
            // Later pages are appended and only the load-more spinner is finished, matching the
            // spinner that onLoadMore started.
            couponAdapter.addData(couponVo.goods_list);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 设置分类选择
     */
    private void setSelect(String classId) {
        if (mType == TYPE_TB) {
            for (CouponClassVo.ClassListBean.SelfClassBean selfClassBean : classVo.class_list.tb_class) {
                // Exactly the beans whose coupon_id equals classId are marked, so tapping a
                // category deselects the others in one pass.
                selfClassBean.is_select = selfClassBean.coupon_id.equals(classId);
            }
        } else {
            for (CouponClassVo.ClassListBean.SelfClassBean selfClassBean : classVo.class_list.jd_class) {
                selfClassBean.is_select = selfClassBean.coupon_id.equals(classId);
            }
        }
        classAdapter.notifyDataSetChanged();
        this.classId = classId;

        // Any category change restarts paging at page 1 and re-enables load-more, undoing the end
        // state that onLoadMore set on the old list.
        mPage = 1;
        ll_load_more_end.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }
        getCouponData();
    }

    /**
     * 设置滚动banner
     */
    private void setConvenientBanner(ConvenientBanner banner, List<CouponClassVo.MbSlideBean> bannerList) {
        // Each page holder inflates its own ImageView and binds the slide's image and click action
        // to it. Types 1–3 open a product or store screen, and type 5 opens an external link by
        // link_type.
        banner.setPages(new CBViewHolderCreator() {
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
                                switch (data.type) {
                                    case 1:  //1商品详情
                                        if (!TextUtils.isEmpty(data.link)) {
                                            startActivity(GoodsDetailsActivity.getIntent(_mActivity, data.link));
                                        }
                                        break;
                                    case 2:  //2直播店铺
                                        if (!TextUtils.isEmpty(data.storeid)) {
                                            startActivity(LiveStoreActivity.getIntent(_mActivity, data.storeid));
                                        }
                                        break;
                                    case 3:  //3店铺首页
                                        if (!TextUtils.isEmpty(data.storeid)) {
                                            startActivity(StoreActivity.getIntent(_mActivity, data.storeid, 2));
                                        }
                                        break;
                                    case 5:  //外链
                                        if (!TextUtils.isEmpty(data.link)) {
                                            // Only external links need login; a logged-out tap
                                            // starts login and returns without opening the link.
                                            if (!WrapperApplication.isLogin()) {
                                                presenter.startLogin();
                                                return;
                                            }
                                            switch (data.link_type) {
                                                case 0:
                                                    startActivity(WebViewActivity.getIntent(_mActivity, data.link, ""));
                                                    break;
                                                case 1:  //1 聚合淘宝
                                                    startActivity(JuHeActivity.getIntent(_mActivity, data.link, WrapperApplication.getMember().key, "淘宝"));
                                                    break;
                                                case 2:  //2京东
                                                    ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                                                    arrayMap.put("url", data.link);
                                                    // JD links go through the same URL conversion as JD
                                                    // list items before opening.
                                                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                                                            .put("data", JSON.toJSONString(arrayMap)).get(), CouponJDVo.class);
                                                    break;
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                    }
                };
            }
        }, bannerList).setCanLoop(false);

        // Looping is switched off first and enabled only for two or more slides. For example, one
        // slide shows no indicator and does not turn, while three slides turn every 3000 ms.
        if (bannerList.size() > 1) {
            //设置指示器
            banner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000)
                    .setCanLoop(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The class list is reloaded, not only the coupons; page 1 is then requested by setSelect
        // once the categories arrive.
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        refreshLayout.setEnableLoadMore(true);
        ll_load_more_end.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with mPageCount 3, pulls from pages 1 and 2 load pages 2 and 3. At page 3 the
        // end marker is shown and load-more is disabled until a refresh or category change.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getCouponData();
        } else {
            ll_load_more_end.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Scrolls horizontally so the tapped child's centre lands at mid-screen. It depends on the
     * tapped item being currently laid out, which a tap guarantees.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position, int offsetScreenWidth) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // Child indexes count from the first visible item. For example, if position 2 is first
        // visible, tapping position 4 reads child 2.
        View view = mRecyclerView.getChildAt(position - firstItem);
        int left = view.getLeft();
        // Example: left 600, screen 1080 and half-width 100 scroll by 600 - 540 + 100 = 160
        // pixels.
        int screen = SystemUtil.getScreenWidth();

        // 将点击项移到屏幕中间
        mRecyclerView.smoothScrollBy(left - screen / 2 + offsetScreenWidth, 0);
    }
}
