/*
 * Shows the discovery screen: a banner, a horizontal class strip, a horizontal sale strip and a
 * paged goods list under pull-to-refresh. A lazy first load requests fund/index, and
 * showContentView hands the reply to setData. setData prepends an all class and calls setSelect,
 * which restarts paging and requests fund/search for the chosen class. mPage, mPageCount and
 * classId are shared by setSelect, onRefresh, onLoadMore, onError and setGoodsData. Taps on goods
 * and banner slides open products, stores or links, and some links first go through
 * coupon/dealUrl, whose reply opens a web view.
 */
package com.ixmelin.bh.module.find;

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
import com.ixmelin.bh.module.find.adapter.FindClassAdapter;
import com.ixmelin.bh.module.find.adapter.FindGoodsAdapter;
import com.ixmelin.bh.module.find.adapter.FindSaleAdapter;
import com.ixmelin.bh.module.find.vo.FindGoodsVo;
import com.ixmelin.bh.module.find.vo.FindVo;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.home.view.SearchActivity;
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
 * 发现
 */
public class FindFragment extends WrapperMvpFragment<MvpBasePresenter> implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mConvenientBanner)
    com.bigkoo.convenientbanner.ConvenientBanner mConvenientBanner;
    @BindView(R.id.rv_class)
    HorizontalRecyclerView rv_class;
    @BindView(R.id.rv_sale)
    HorizontalRecyclerView rv_sale;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    /**
     * Drives pull-to-refresh through onRefresh and paging through onLoadMore. onError reads its
     * state to tell a failed page load from other failures.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * End-of-list footer, made visible only when onLoadMore finds no further page. It is hidden
     * again when setSelect or onRefresh restarts paging.
     */
    @BindView(R.id.ll_load_more_end)
    LinearLayout ll_load_more_end;

    private FindClassAdapter classAdapter;
    private FindSaleAdapter saleAdapter;
    private FindGoodsAdapter goodsAdapter;
    /**
     * Latest fund/index response. setData inserts the all entry into its class_list, and setSelect
     * walks that same list.
     */
    private FindVo findVo;

    /**
     * 1-based page of fund/search last requested. onLoadMore raises it before asking, and onError
     * lowers it when that load fails, so the next attempt repeats the same page.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Total page count, taken from page_total of a non-empty first page. An empty first page
     * leaves the old value and disables load-more instead.
     */
    private int mPageCount;
    /**
     * Current class filter; empty means the all entry, whose id setData sets to empty. It survives
     * refreshes, so setData reselects the same class after fund/index reloads.
     */
    private String classId = "";

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_find;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        classAdapter = new FindClassAdapter();
        rv_class.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_class.setAdapter(classAdapter);
        rv_class.addItemDecoration(new HorizontalSpaceItemDecoration(36, 24));
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A class tap reselects by id, which restarts paging and fetches page 1 for that
                // class. The strip then scrolls to center the tapped chip.
                FindVo.ClassListBean vo = (FindVo.ClassListBean) adapter.getData().get(position);
                setSelect(vo.id);
                // Half the item width is passed as the offset, so the chip's center, not its left
                // edge, ends at the screen center.
                smoothMoveToPosition(rv_class, position, view.getWidth() / 2);
            }
        });

        saleAdapter = new FindSaleAdapter();
        rv_sale.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_sale.setAdapter(saleAdapter);
        saleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindVo.GoodsListBean vo = (FindVo.GoodsListBean) adapter.getData().get(position);
                // Routing shared by all goods listeners: type 0 with a goods id opens the product
                // page. Otherwise only URLs starting with http are followed: type 2 goes through
                // coupon/dealUrl, and any other type needs login before JuHeActivity opens with
                // the member key.
                if (vo.type == 0 && !TextUtils.isEmpty(vo.goods_id)) {
                    //商品
                    startActivity(GoodsDetailsActivity.getIntent(_mActivity, vo.goods_id));
                } else if (vo.goods_url.startsWith("http")) {
                    //链接
                    if (vo.type == 2) {
                        //京东
                        ArrayMap<String, String> temp = new ArrayMap<>();
                        temp.put("url", vo.goods_url);
                        // The URL is wrapped as JSON under data, e.g. data={"url": goods_url}. The
                        // converted URL arrives later in showContentView.
                        presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                                .put("data", JSON.toJSONString(temp)).get(), CouponJDVo.class);
                    } else {
                        // After login is started the tap is dropped, so the user has to tap the
                        // item again once logged in.
                        if (!WrapperApplication.isLogin()) {
                            presenter.startLogin();
                            return;
                        }
                        startActivity(JuHeActivity.getIntent(_mActivity, vo.goods_url, WrapperApplication.getMember().key, "淘宝"));
                    }
                }
            }
        });

        goodsAdapter = new FindGoodsAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv_goods.setAdapter(goodsAdapter);
        rv_goods.setNestedScrollingEnabled(false);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindGoodsVo.GoodsListBean vo = (FindGoodsVo.GoodsListBean) adapter.getData().get(position);
                // Of the child views only tv_detail leads anywhere, and it routes exactly like a
                // whole-row tap.
                if (view.getId() == R.id.tv_detail) {
                    if (vo.type == 0 && !TextUtils.isEmpty(vo.goods_id)) {
                        //商品
                        startActivity(GoodsDetailsActivity.getIntent(_mActivity, vo.goods_id));
                    } else if (vo.goods_url.startsWith("http")) {
                        //链接
                        if (vo.type == 2) {
                            //京东
                            ArrayMap<String, String> temp = new ArrayMap<>();
                            temp.put("url", vo.goods_url);
                            presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                                    .put("data", JSON.toJSONString(temp)).get(), CouponJDVo.class);
                        } else {
                            if (!WrapperApplication.isLogin()) {
                                presenter.startLogin();
                                return;
                            }
                            startActivity(JuHeActivity.getIntent(_mActivity, vo.goods_url, WrapperApplication.getMember().key, "淘宝"));
                        }
                    }
                }
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindGoodsVo.GoodsListBean vo = (FindGoodsVo.GoodsListBean) adapter.getData().get(position);
                if (vo.type == 0 && !TextUtils.isEmpty(vo.goods_id)) {
                    //商品
                    startActivity(GoodsDetailsActivity.getIntent(_mActivity, vo.goods_id));
                } else if (vo.goods_url.startsWith("http")) {
                    //链接
                    if (vo.type == 2) {
                        //京东
                        ArrayMap<String, String> temp = new ArrayMap<>();
                        temp.put("url", vo.goods_url);
                        presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                                .put("data", JSON.toJSONString(temp)).get(), CouponJDVo.class);
                    } else {
                        if (!WrapperApplication.isLogin()) {
                            presenter.startLogin();
                            return;
                        }
                        startActivity(JuHeActivity.getIntent(_mActivity, vo.goods_url, WrapperApplication.getMember().key, "淘宝"));
                    }
                }
            }
        });


    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void showContentView(String type, int requestCode, BaseVo vo) {
        // Replies are told apart by request path: fund/index fills the header sections,
        // coupon/dealUrl opens the converted link in a web view, and fund/search fills or extends
        // the goods list.
        if (type.contains("fund/index")) {
            findVo = (FindVo) vo;
            setData();
        } else if (type.contains("coupon/dealUrl")) {
            CouponJDVo couponJDVo = (CouponJDVo) vo;
            startActivity(WebViewActivity.getIntent(_mActivity, couponJDVo.url, "京东"));
        } else if (type.contains("fund/search")) {
            setGoodsData((FindGoodsVo) vo);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only a failed load-more is rolled back. For example, a failed request for page 3 sets
        // mPage back to 2, so the next load-more asks for 3 again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            mPage--;
            refreshLayout.finishLoadMore(false);
        }
        // Runs for every error, so a failed refresh, fund/index request or first goods page also
        // stops the refresh indicator.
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

    @OnClick({R.id.ll_jump_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jump_search:
                startActivity(SearchActivity.getIntent(_mActivity, true).putExtra("is_find", true));
                break;
        }
    }

    /**
     * Fills the three header sections from findVo. An empty goods_list or mb_slide leaves the sale
     * strip or the banner as it was.
     */
    private void setData() {
        // The all entry and the goods search both need a non-empty class list. With no classes no
        // search starts, so the refresh is ended in the else branch.
        if (findVo.class_list.size() > 0) {
            FindVo.ClassListBean vo = new FindVo.ClassListBean();
            vo.class_name = "全部";
            vo.id = "";
            vo.is_select = false;
            findVo.class_list.add(0, vo);

            classAdapter.setNewData(findVo.class_list);
            // Reselects the stored filter, which keeps the user's class after a pull-to-refresh.
            // On the first load classId is empty, so the all entry is picked.
            setSelect(classId);
        } else {
            refreshLayout.finishRefresh();
        }
        if (findVo.goods_list.size() > 0)
            saleAdapter.setNewData(findVo.goods_list);
        if (findVo.mb_slide.size() > 0)
            setConvenientBanner(mConvenientBanner, findVo.mb_slide);
    }

    private void getData() {
        presenter.postData("fund/index", new RequestParams(_mActivity).get(), FindVo.class);
    }

    /**
     * Builds the search body. For example, class_id "", curpage 1 and page 10 ask for the first
     * ten goods of all classes.
     */
    private void getGoodsData() {
        ArrayMap<String, Object> temp = new ArrayMap<>();
        temp.put("class_id", classId);
        temp.put("curpage", mPage);
        temp.put("page", mPageSize);
        presenter.postData("fund/search", new RequestParams(_mActivity)
                .put("data", JSON.toJSONString(temp)).get(), FindGoodsVo.class);
    }

    /**
     * Page 1 replaces the list and ends the refresh; later pages are appended and end the
     * load-more.
     */
    private void setGoodsData(FindGoodsVo vo) {
        if (mPage == 1) {
            // An empty first page shows the empty view and turns off load-more. Only a non-empty
            // first page updates mPageCount.
            if (vo.goods_list.size() == 0) {
                goodsAdapter.setEmptyView(getEmptyView(rv_goods, "暂无相关商品", R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            } else
                mPageCount = vo.page_total;
            goodsAdapter.setNewData(vo.goods_list);
            refreshLayout.finishRefresh();
        } else {
            goodsAdapter.addData(vo.goods_list);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Marks the entries whose id equals classId, stores the filter and restarts paging: page 1,
     * end footer hidden, load-more back on. It then requests page 1 with the loading dialog shown.
     * An id that matches no entry leaves none marked but still searches.
     */
    private void setSelect(String classId) {
        for (FindVo.ClassListBean vo : findVo.class_list) {
            vo.is_select = vo.id.equals(classId);
        }
        classAdapter.notifyDataSetChanged();
        this.classId = classId;
        mPage = 1;
        ll_load_more_end.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        if (presenter != null)
            presenter.setNeedDialog(true);
        getGoodsData();
    }

    /**
     * 设置滚动图
     *
     * @param convenientBanner
     * @param imageLocalList   轮播图列表
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, List<FindVo.MbSlideBean> imageLocalList) {
        //设置轮播图及点击监听
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {

                return new Holder<FindVo.MbSlideBean>() {
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        // The view is inflated without a parent, so the root of the item layout
                        // must itself be an ImageView for this cast.
                        imageView = (ImageView) LayoutInflater.from(_mActivity).inflate(R.layout.dysj_item_find_image, null);
                        return imageView;
                    }


                    @Override
                    public void UpdateUI(Context context, final int position, final FindVo.MbSlideBean data) {
                        // The image and the click handler are set on each update, so the handler
                        // acts on the slide currently bound to this page.
                        ImageManager.load(_mActivity, imageView, data.banner_image);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 1 treats link as a goods id, and types 2 and 3 open a live
                                // store or a store page by storeid. Type 5 follows a link, and
                                // other types do nothing. Each case is skipped when its id or link
                                // is empty.
                                switch (data.type) {
                                    case 1:
                                        //商品
                                        if (!TextUtils.isEmpty(data.link))
                                            startActivity(GoodsDetailsActivity.getIntent(_mActivity, data.link));
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(data.storeid))
                                            startActivity(LiveStoreActivity.getIntent(_mActivity, data.storeid));
                                        break;
                                    case 3:
                                        if (!TextUtils.isEmpty(data.storeid))
                                            startActivity(StoreActivity.getIntent(_mActivity, data.storeid, 2));
                                        break;
                                    case 5:
                                        //链接
                                        if (!TextUtils.isEmpty(data.link)) {
                                            // Every link_type requires login, and it is checked
                                            // before link_type is read.
                                            if (!WrapperApplication.isLogin()) {
                                                presenter.startLogin();
                                                return;
                                            }
                                            // link_type 0 opens a web view, 1 opens JuHeActivity
                                            // with the member key, and 2 goes through
                                            // coupon/dealUrl like type 2 goods. Other values do
                                            // nothing.
                                            switch (data.link_type) {
                                                case 0:
                                                    startActivity(WebViewActivity.getIntent(_mActivity, data.link, ""));
                                                    break;
                                                case 1:
                                                    startActivity(JuHeActivity.getIntent(_mActivity, data.link, WrapperApplication.getMember().key, "淘宝"));
                                                    break;
                                                case 2:
                                                    ArrayMap<String, String> temp = new ArrayMap<>();
                                                    temp.put("url", data.link);
                                                    presenter.postData("coupon/dealUrl", new RequestParams(_mActivity)
                                                            .put("data", JSON.toJSONString(temp)).get(), CouponJDVo.class);
                                                    break;
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                };
            }
        }, imageLocalList).setCanLoop(false);

        // Looping, dot indicators and turning every 3000 ms are switched on only for two or more
        // slides. A single slide keeps looping off, as set above.
        if (imageLocalList.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000)
                    .setCanLoop(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts paging and reloads fund/index without the loading dialog. The goods reload
        // indirectly, when setData reselects classId.
        mPage = 1;
        if (presenter != null)
            presenter.setNeedDialog(false);
        refreshLayout.setEnableLoadMore(true);
        ll_load_more_end.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads continue while mPage < mPageCount; with 3 pages, pages 2 and 3 follow. The next
        // pull after that shows the end footer and turns load-more off.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null)
                presenter.setNeedDialog(false);
            getGoodsData();
        } else {
            ll_load_more_end.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Scrolls by the item's left edge minus half the screen width plus offset; for example, left
     * 900, screen 1080 and offset 60 scroll 420 px. The child index is position minus the first
     * attached position, so position 7 with first 5 is child 2.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position, int offset) {
        int firstPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        mRecyclerView.smoothScrollBy(mRecyclerView.getChildAt(position - firstPosition).getLeft() - SystemUtil.getScreenWidth() / 2 + offset, 0);
    }
}
