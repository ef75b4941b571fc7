/*
 * Shows a category strip, a banner and a paged goods list on one screen. loadData fetches the
 * categories first; setCateData then prepends an all-categories entry and calls setSelect.
 * setSelect marks the chosen category, resets paging, and requests both the banner and the first
 * goods page. Replies return through showContentView, which dispatches on the request path to
 * setCateData, setData or setBanner, or opens a web view for a banner link the server has
 * converted. SmartRefreshLayout drives refresh (page 1 plus the banner) and load more (the next
 * page until mPageCount), and onError unwinds a failed load more.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.NewHomeTabChange;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.home.adapter.GoodsYHAdapter;
import com.ixmelin.bh.module.home.adapter.YHClassAdapter;
import com.ixmelin.bh.module.home.vo.BannerYHVo;
import com.ixmelin.bh.module.home.vo.GoodsYHVo;
import com.ixmelin.bh.module.home.vo.YHCategoryVo;
import com.ixmelin.bh.module.juhe.JuHeActivity;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.utils.SystemUtil;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.HorizontalSpaceItemDecoration;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YHTwoActivity extends WrapperSwipeActivity<MvpBasePresenter> implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_yh)
    TextView                 tvYh;
    @BindView(R.id.iv_back)
    ImageView                ivBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout       refreshLayout;
    @BindView(R.id.rv_class)
    HorizontalRecyclerView   rvClass;
    @BindView(R.id.mRecyclerView)
    RecyclerView             mRecyclerView;
    @BindView(R.id.ll_load_more_end)
    LinearLayout             llLoadMoreEnd;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner         mConvenientBanner;
    private YHClassAdapter   classAdapter;
    /**
     * Category reply kept so that setSelect can rewrite is_select on its list; it is null until
     * the category request returns.
     */
    private YHCategoryVo     yhCategoryVo;
    private GoodsYHAdapter   mAdapter;
    /**
     * Selected category id; null or empty means all categories and is then left out of the goods
     * query.
     */
    private String           ec_id;
    private int              mPage      = 1;
    /**
     * Total pages from the latest first-page reply that had goods; onLoadMore compares mPage
     * against it.
     */
    private int              mPageCount;
    private int              mPageSize  = 10;
    @BindView(R.id.iv_search)
    ImageView                ivSearch;




    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task and closes the activities
     * above it.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, YHTwoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void getData() {
       // Category request; its reply reaches setCateData, and from there the first banner and list
       // loads.
       presenter.postData("goods_class/exchange_class", new RequestParams(mActivity).get(), YHCategoryVo.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        classAdapter = new YHClassAdapter();
        rvClass.setLayoutManager(new LinearLayoutManager(YHTwoActivity.this, RecyclerView.HORIZONTAL, false));
        rvClass.setAdapter(classAdapter);
        rvClass.addItemDecoration(new HorizontalSpaceItemDecoration(36, 24));
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YHCategoryVo.ListBean data = (YHCategoryVo.ListBean) adapter.getData().get(position);
                // Tapping a category refetches the banner and goods for it, then scrolls the strip
                // so the tapped item is centred; half the item's width is passed as the offset.
                setSelect(data.ec_id);
                smoothMoveToPosition(rvClass, position, view.getWidth() / 2);
            }
        });
        refreshLayout.setOnRefreshListener(YHTwoActivity.this);
        refreshLayout.setOnLoadMoreListener(YHTwoActivity.this);
        mAdapter = new GoodsYHAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsYHVo.GoodsListBean dataBean = (GoodsYHVo.GoodsListBean) adapter.getData().get(position);
                // Opens the main screen, posts a tab-change event carrying the row's store and
                // goods ids on the default EventBus, then closes this screen.
                startActivity(MainActivity.getIntent(mActivity));
                EventBus.getDefault().post(new NewHomeTabChange(0, dataBean.store_id, dataBean.goods_id,true));
                finish();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsYHVo.GoodsListBean dataBean = (GoodsYHVo.GoodsListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_buy:
                        // The buy button opens the goods detail screen instead of going back to
                        // the main screen.
                        startActivity(GoodsDetailsActivity.getIntent(mActivity, dataBean.goods_id));
                        break;
                }
            }
        });
    }

    private void setSelect(String id) {
        //改变选中的按钮颜色
        for (YHCategoryVo.ListBean category : yhCategoryVo.list) {
            // A null id compares as "", so on the first load only the prepended all entry (ec_id
            // "") is selected.
            category.is_select = TextUtils.equals(category.ec_id, id == null ? "" : id);
        }
        classAdapter.notifyDataSetChanged();
        ec_id = id;

        // Paging and the end marker are reset the same way as in onRefresh before new data
        // arrives.
        mPage = 1;
        llLoadMoreEnd.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        if (presenter != null) {
            // Unlike refresh and load more, a category switch turns the presenter's dialog flag
            // on.
            presenter.setNeedDialog(true);
        }
        // The banner is refetched on every category switch as well as on every refresh.
        presenter.postData("index/yhindex", new RequestParams(YHTwoActivity.this).get(), BannerYHVo.class);

       getDataList();
    }


    @OnClick({R.id.iv_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }

    }

    private void getDataList() {
        ArrayMap<String, Object> queryMap = new ArrayMap<>();
        // The same single JSON "data" parameter is used: curpage is the page number and page is
        // the page size. ex is fixed at 1 here.
        queryMap.put("curpage", mPage);
        queryMap.put("page", mPageSize);
        if (!TextUtils.isEmpty(ec_id)) {
            queryMap.put("ec_id", ec_id);
        }
        queryMap.put("ex", 1);
        RequestParams params = new RequestParams(YHTwoActivity.this).put("data", JSON.toJSONString(queryMap));
        presenter.postData("goods/goods_list", params.get(), GoodsYHVo.class);
    }

    @Override
    public void showContentView(String url, int showCode, BaseVo data) {
        // Dispatches on a substring of the request path, so each path should match only one
        // branch.
        if (url.contains("goods_class/exchange_class")) {
            yhCategoryVo = (YHCategoryVo) data;
            setCateData();
        } else if (url.contains("goods/goods_list")) {
            setData((GoodsYHVo) data);
        } else if (url.contains("index/yhindex")) {
            setBanner((BannerYHVo) data);

        } else if (url.contains("coupon/dealUrl")) {
            // Reply to a banner link sent for conversion under link_type 2 below; the returned url
            // opens in the web view.
            startActivity(WebViewActivity.getIntent(mActivity, ((CouponJDVo) data).url, "京东"));
        }
    }

    private void setBanner(BannerYHVo data) {
        // A null or empty slide list hides the banner; setConvenientBanner makes it visible again,
        // so a later non-empty reply brings it back.
        if (data.mb_slide == null || data.mb_slide.size() == 0) {

            mConvenientBanner.setVisibility(View.GONE);

        } else {

            setConvenientBanner(mConvenientBanner, data.mb_slide);

        }
    }

    @Override
    public void onError(ResponseInfo errorInfo) {
        super.onError(errorInfo);
        // Any failed request ends the pull-to-refresh indicator. A failed load more also ends its
        // spinner and steps the page back so the same page is requested again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            mPage--;
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishRefresh();
    }


    private void setConvenientBanner(ConvenientBanner convenientBanner, final List<BannerYHVo.MbSlideBean> images) {

        convenientBanner.setVisibility(View.VISIBLE);

        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public com.bigkoo.convenientbanner.holder.Holder createHolder() {
                return new com.bigkoo.convenientbanner.holder.Holder<BannerYHVo.MbSlideBean>() {

                    // Each holder keeps the single ImageView it created, and UpdateUI reuses it
                    // for every page it shows.
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {

                        // Inflated without a parent; the root of the layout must be an ImageView
                        // for this cast to succeed.
                        imageView = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.dysj_item_image, null);

                        return imageView;

                    }

                    @Override
                    public void UpdateUI(Context context, int position, final BannerYHVo.MbSlideBean data) {

                        ImageManager.load(mActivity, imageView, data.banner_image);

                        // The listener is replaced on each UpdateUI, so it always acts on the
                        // slide that is currently bound.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The slide type picks the target. Type 1 treats link as a goods
                                // id, types 2 and 3 open a store screen by storeid, and type 5
                                // handles link after a login check. Empty ids and any other type
                                // do nothing.
                                switch (data.type) {
                                    case 1://商品
                                        if (!TextUtils.isEmpty(data.link)) {
                                            startActivity(GoodsDetailsActivity.getIntent(mActivity, data.link));
                                        }
                                        break;
                                    case 2://主播
                                        if (!TextUtils.isEmpty(data.storeid)) {
                                            startActivity(LiveStoreActivity.getIntent(mActivity, data.storeid));
                                        }
                                        break;
                                    case 3://店铺
                                        if (!TextUtils.isEmpty(data.storeid)) {
                                            startActivity(StoreActivity.getIntent(mActivity, data.storeid, 2));
                                        }
                                        break;

                                    case 5:
                                        if (!TextUtils.isEmpty(data.link)){
                                            // A logged-out user is sent to login and the tap is
                                            // dropped, so the slide must be tapped again after
                                            // logging in.
                                            if (!WrapperApplication.isLogin()) {
                                                presenter.startLogin();
                                                return;
                                            }
                                            // link_type 0 opens link in a web view, and 1 passes
                                            // it with the member key to JuHeActivity. Type 2 asks
                                            // the server to convert it, and the reply lands in
                                            // showContentView; any other value does nothing.
                                            switch (data.link_type){
                                                case 0:
                                                    startActivity(WebViewActivity.getIntent(mActivity, data.link, ""));
                                                    break;
                                                case 1://淘宝
                                                    startActivity(JuHeActivity.getIntent(mActivity,data.link, WrapperApplication.getMember().key,"淘宝"));
                                                    break;
                                                case 2://京东
                                                    ArrayMap<String, Object> queryMap = new ArrayMap<>();
                                                    queryMap.put("url",data.link);
                                                    presenter.postData("coupon/dealUrl", new RequestParams(mActivity).put("data", JSON.toJSONString(queryMap)).get(), CouponJDVo.class);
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
        }, images).setCanLoop(false);

        //设置指示器
        if (images.size() > 1) {
            // Looping starts off, and only two or more slides turn on the dot indicator,
            // auto-turning every 3000 ms and looping. Example: a single slide stays still with no
            // dots.
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000)
                    .setCanLoop(true);

        }

    }


    private void setData(GoodsYHVo data) {
        // Page 1 replaces the list and ends the refresh header; later pages append and end the
        // load-more footer.
        if (mPage == 1) {
            if (data.count == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无商品哦~", R.drawable.dysj_no_merchandise));
                // With no goods, an empty view is shown and load more is turned off, so the old
                // mPageCount is not read.
                refreshLayout.setEnableLoadMore(false);
            } else {
                // mPageCount is recomputed from every first page that has goods.
                mPageCount = CommonTools.getTotalPage(data.count, mPageSize);
            }
            mAdapter.setNewData(data.goods_list);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.goods_list);
            refreshLayout.finishLoadMore();
        }
    }

    private void setCateData() {
        // Only a non-empty category list gets the prepended entry and triggers the banner and
        // goods loads; an empty list just ends the refresh with load more turned off.
        if (yhCategoryVo.list.size() > 0) {
            YHCategoryVo.ListBean category = new YHCategoryVo.ListBean();
            category.ec_name = "全部";
            category.ec_id = "";
            category.ec_sort = "";
            category.is_select = true;
            // Index 0 holds the all entry with an empty ec_id, which getDataList treats as no
            // category filter.
            yhCategoryVo.list.add(0, category);
            classAdapter.setNewData(yhCategoryVo.list);
            // ec_id is still null on the first reply, so the all entry stays selected.
            setSelect(ec_id);
        } else {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishRefresh();
        }

    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    private void smoothMoveToPosition(RecyclerView rv, int position, int offset) {
        // Child indexes count only laid-out items, so the adapter position is converted to an
        // index relative to the first child; the tapped item is on screen when this runs.
        int firstItem = rv.getChildLayoutPosition(rv.getChildAt(0));
        View targetView = rv.getChildAt(position - firstItem);
        // Moves the item's centre (left edge plus half its width) to the centre of the screen.
        // Example: first child at position 2 and a tap on position 5 give child 3. Its left of
        // 400, a screen width of 1080 and an offset of 100 give 400 − 540 + 100 = −40, a 40 px
        // scroll toward the start.
        int scroll = targetView.getLeft() - SystemUtil.getScreenWidth() / 2 + offset;
        rv.smoothScrollBy(scroll, 0);

    }



    /**
     * 标题栏状态
     */
    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_yhzq_two;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads the first page for the current category and the banner, but not the
        // category strip.
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        refreshLayout.setEnableLoadMore(true);
        llLoadMoreEnd.setVisibility(View.GONE);
        getDataList();
        presenter.postData("index/yhindex", new RequestParams(mActivity).get(), BannerYHVo.class);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: mPageCount 3 lets pages 2 and 3 load. The next call shows the end marker and
        // turns load more off until a refresh or a category switch turns it back on.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getDataList();
        } else {
            llLoadMoreEnd.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
        }
    }
}
