/*
 * Shows a location-based store list made of a banner, a horizontal category strip and a paged
 * vertical list, refreshed by pull-down and extended by load-more. Becoming visible or pulling to
 * refresh requests index/oto_index. A response with categories adds a leading all-categories entry
 * to the strip, reselects classId and so requests page 1 of store/oto_store_search; slides in the
 * response rebuild the banner. The city comes from the app's stored location, a location event or
 * the city picker, and a city change also resets mPage to 1 and reloads the stores. Every response
 * arrives in showContentView, which picks its handler by URL, while mPage, mPageCount and classId
 * are shared by the request builder, the handlers and the refresh callbacks.
 */
package com.ixmelin.bh.module.live;

import android.app.Activity;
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
import com.ixmelin.bh.basic.event.LocationEvent;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.home.view.SearchActivity;
import com.ixmelin.bh.module.juhe.JuHeActivity;
import com.ixmelin.bh.module.live.adapter.LiveAdapter;
import com.ixmelin.bh.module.live.adapter.LiveClassAdapter;
import com.ixmelin.bh.module.live.view.CitySelectActivity;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.live.vo.LiveSearchVo;
import com.ixmelin.bh.module.live.vo.LiveVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.AmapLocationUtils;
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

import org.greenrobot.eventbus.Subscribe;

//直播
public class LiveFragment extends WrapperMvpFragment<MvpBasePresenter> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Request code for the city picker; onActivityResult only reads the "city" extra for results
     * carrying this code.
     */
    public static final int SIGN_CITY_SELECT = 10000;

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

    @BindView(R.id.tv_city)
    TextView tv_city;

    private LiveClassAdapter classAdapter;
    private LiveAdapter liveAdapter;

    /**
     * Latest index response; setSelect walks its cashcardData, and it is reached only after
     * setData has stored a response here.
     */
    private LiveVo liveVo;

    /**
     * 1-based page sent as "curpage"; reset to 1 on every new query and stepped back by onError
     * when a load-more fails.
     */
    private int mPage = 1;
    /**
     * Sent under the key "page" as the number of stores per request.
     */
    private int mPageSize = 10;
    /**
     * page_total of the last non-empty first page; onLoadMore stops advancing once mPage reaches
     * it.
     */
    private int mPageCount;

    /**
     * Selected category id, sent as "scId"; the empty string matches the "全部" entry that setData
     * inserts.
     */
    private String classId = "";

    /**
     * Stays null until a location fix, location event or picker result sets it; getLiveData
     * substitutes the default city while it is empty.
     */
    private String mCity;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected void loadData(Bundle instanceState) {

    }

    @Override
    protected void initView(Bundle instanceState) {
        // The fragment is its own refresh and load-more listener, so onRefresh and onLoadMore
        // below drive paging.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        classAdapter = new LiveClassAdapter();
        rv_class.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        rv_class.setAdapter(classAdapter);
        rv_class.addItemDecoration(new HorizontalSpaceItemDecoration(36, 24));
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveVo.CashcardDataBean labelBean = (LiveVo.CashcardDataBean) adapter.getData().get(position);
                // Selecting a category marks it, resets paging and requests page 1 of stores for
                // it.
                setSelect(labelBean.Id);
                // Half the tapped item's width is passed so smoothMoveToPosition can centre the
                // item on screen.
                smoothMoveToPosition(rv_class, position, view.getWidth() / 2);
            }
        });

        liveAdapter = new LiveAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv_goods.setAdapter(liveAdapter);
        // Nested scrolling is turned off, so this list does not dispatch nested scroll events to
        // its parent.
        rv_goods.setNestedScrollingEnabled(false);
        liveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the store search response, so each row opens the store page by
                // its store_id.
                LiveSearchVo.StoreListBean storeListBean = (LiveSearchVo.StoreListBean) adapter.getData().get(position);
                startActivity(LiveStoreActivity.getIntent(_mActivity, storeListBean.store_id));
            }
        });
    }

    @Override
    public void showContentView(String url, int taskcode, BaseVo obj) {
        // Matches on a URL substring, and each branch casts obj to the class that was passed to
        // postData for that URL.
        if (url.contains("index/oto_index")) {
            liveVo = (LiveVo) obj;
            setData();
        } else if (url.contains("store/oto_store_search")) {
            setLiveData((LiveSearchVo) obj);
        }else if (url.contains("coupon/dealUrl")) {
            CouponJDVo couponJDVo = (CouponJDVo) obj;
            // Reached only from a banner of type 5 with link_type 2, after the server returns a
            // converted url.
            startActivity(WebViewActivity.getIntent(_mActivity, couponJDVo.url, "京东"));
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // The refresh indicator is stopped on every error, whichever request failed.
        refreshLayout.finishRefresh();
        // A failed load-more returns to the previous page so the same page is requested again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            if (mPage > 1) {
                mPage = mPage - 1;
            }
            // Passing false marks this load-more as failed, unlike the success path in
            // setLiveData.
            refreshLayout.finishLoadMore(false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it asks for GPS if it is off, shows the cached
        // city or starts a new fix, and reloads the index, which in turn reloads the stores.
        if (isVisibleToUser) {
            if (!SystemUtil.isOPen(_mActivity)) {
                SystemUtil.openGPS(_mActivity);
            }
            if (WrapperApplication.isLocation()) {
                mCity = WrapperApplication.getLocationVo().city;
                tv_city.setText(mCity);
            } else {
                AmapLocationUtils.getInstance(_mActivity).startLocation(true);
            }
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled picker, leaves the city and the
        // list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == SIGN_CITY_SELECT) {
            String cityStr = data.getStringExtra("city");
            mCity = cityStr;
            showToast(String.format("选择城市：%s", cityStr));
            tv_city.setText(cityStr);
            // A new city restarts paging at page 1 and hides the end marker, while the selected
            // category is kept.
            mPage = 1;
            ll_load_more_end.setVisibility(View.GONE);
            getLiveData();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_live;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.ll_jump_search, R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                startActivityForResult(CitySelectActivity.getIntent(_mActivity), SIGN_CITY_SELECT);
                break;
            case R.id.ll_jump_search:
                // Search opens in live mode with the current city, which may still be null before
                // any location is known.
                startActivity(SearchActivity.getIntent(_mActivity, false).putExtra("is_live", true).putExtra("city", mCity));
                break;
        }
    }

    //定位结果事件
    @Subscribe
    public void locationSuccess(LocationEvent locationEvent) {
        // On success the city is replaced only when the event asks for it or tv_city is blank or
        // still shows the locating placeholder, so a city chosen in the picker survives a routine
        // fix.
        if (locationEvent.success) {
            if (locationEvent.needUpdate || TextUtils.isEmpty(tv_city.getText()) || "定位中..".equals(tv_city.getText().toString())) {
                String city = WrapperApplication.getLocationVo().city;
                if (!TextUtils.isEmpty(city)) {
                    mCity = city;
                } else {
                    // A successful fix with an empty city falls back to the same default city used
                    // on failure.
                    mCity = "南昌市";
                }
                tv_city.setText(mCity);
                getLiveData();
            }
        } else {
            // A failed fix always sets the default city and reloads the stores.
            mCity = "南昌市";
            tv_city.setText(mCity);
            getLiveData();
        }
    }

    private void setData() {
        // A non-empty category list gets a synthetic "全部" entry with Id "" at index 0, and
        // setSelect(classId) then restores the earlier selection and loads page 1.
        if (liveVo.cashcardData.size() > 0) {
            LiveVo.CashcardDataBean cashcardDataBean = new LiveVo.CashcardDataBean();
            cashcardDataBean.LabelName = "全部";
            cashcardDataBean.Id = "";
            cashcardDataBean.is_select = false;
            liveVo.cashcardData.add(0, cashcardDataBean);
            classAdapter.setNewData(liveVo.cashcardData);
            setSelect(classId);
        } else {
            // With no categories no store request is made, so load-more is disabled and the
            // refresh is ended here.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishRefresh();
        }
        // The banner is rebuilt only when slides arrive, so an empty slide list leaves the
        // previous pages in place.
        if (liveVo.mb_slide.size() > 0) {
            setConvenientBanner(mConvenientBanner, liveVo.mb_slide);
        }
    }

    private void getData() {
        // Sends only the base request parameters; the LiveVo reply reaches setData through
        // showContentView.
        presenter.postData("index/oto_index",
                new RequestParams(_mActivity).get(),
                LiveVo.class);
    }

    private void getLiveData() {
        // Example: classId "", mPage 2 and mCity null give scId "", curpage 2, page 10 and
        // cityName set to the default city, with lnglat empty unless a location is stored.
        ArrayMap objectArrayMap = new ArrayMap();
        objectArrayMap.put("scId", classId);
        objectArrayMap.put("curpage", mPage);
        objectArrayMap.put("page", mPageSize);
        objectArrayMap.put("cityName", TextUtils.isEmpty(mCity) ? "南昌市" : mCity);
        objectArrayMap.put("lnglat", WrapperApplication.isLocation() ? WrapperApplication.getLocationVo().location : "");

        // The whole map is serialised to JSON and sent as one "data" parameter.
        presenter.postData("store/oto_store_search",
                new RequestParams(_mActivity).put("data", JSON.toJSONString(objectArrayMap)).get(),
                LiveSearchVo.class);
    }

    private void setLiveData(LiveSearchVo liveSearchVo) {
        // Page 1 replaces the list and ends the refresh, while later pages are appended and end
        // the load-more.
        if (mPage == 1) {
            // An empty first page shows the empty view and disables load-more, and mPageCount
            // keeps its earlier value.
            if (liveSearchVo.count == 0 || liveSearchVo.store_list.size() == 0) {
                liveAdapter.setEmptyView(getEmptyView(rv_goods, "暂时没有店铺哦~", R.drawable.dysj_no_merchandise));
                refreshLayout.setEnableLoadMore(false);
            } else {
                // mPageCount is updated only here, from a first page that has stores.
                mPageCount = liveSearchVo.page_total;
            }
            liveAdapter.setNewData(liveSearchVo.store_list);
            refreshLayout.finishRefresh();
        } else {
            // The end of the data is not detected here; onLoadMore shows the end marker when mPage
            // reaches mPageCount.
            liveAdapter.addData(liveSearchVo.store_list);
            refreshLayout.finishLoadMore();
        }
    }

    private void setSelect(String id) {
        for (LiveVo.CashcardDataBean data : liveVo.cashcardData) {
            // Only entries whose Id equals id are marked, so "" selects the "全部" entry.
            data.is_select = data.Id.equals(id);
        }
        classAdapter.notifyDataSetChanged();
        classId = id;
        // Any selection restarts paging, re-enables load-more and hides the end marker before
        // requesting.
        mPage = 1;
        ll_load_more_end.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        if (presenter != null) {
            // Category changes show the loading dialog, whereas onRefresh and onLoadMore turn it
            // off.
            presenter.setNeedDialog(true);
        }
        getLiveData();
    }

    private void setConvenientBanner(ConvenientBanner mConvenientBanner, List<LiveVo.MbSlideBean> list) {
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new Holder<LiveVo.MbSlideBean>() {
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        // Each banner page is a single inflated ImageView, kept in the holder for
                        // UpdateUI.
                        imageView = (ImageView) LayoutInflater.from(_mActivity).inflate(com.ixmelin.bh.R.layout.dysj_item_find_image, null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, LiveVo.MbSlideBean data) {
                        // Loads the slide image with a placeholder, then binds a click action
                        // chosen by the slide's type.
                        ImageManager.load(_mActivity, imageView, data.banner_image, com.ixmelin.bh.R.drawable.ic_placeholder_2);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 1 opens goods details from link, type 2 a live store and
                                // type 3 a store in mode 2 from storeid, and type 5 routes link by
                                // link_type; other types, and empty link or storeid, do nothing.
                                switch (data.type) {
                                    case 1:
                                        if (!TextUtils.isEmpty(data.link)) {
                                            startActivity(GoodsDetailsActivity.getIntent(_mActivity, data.link));
                                        }
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(data.storeid)) {
                                            startActivity(LiveStoreActivity.getIntent(_mActivity, data.storeid));
                                        }
                                        break;
                                    case 3:
                                        if (!TextUtils.isEmpty(data.storeid)) {
                                            startActivity(StoreActivity.getIntent(_mActivity, data.storeid, 2));
                                        }
                                        break;
                                    case 5:
                                        if (!TextUtils.isEmpty(data.link)) {
                                            if (!WrapperApplication.isLogin()) {
                                                // Without login only the login flow starts, and the
                                                // user has to tap the slide again afterwards.
                                                presenter.startLogin();
                                                return;
                                            }
                                            switch (data.link_type) {
                                                case 0:
                                                    startActivity(WebViewActivity.getIntent(_mActivity, data.link, ""));
                                                    break;
                                                case 1:
                                                    startActivity(JuHeActivity.getIntent(_mActivity, data.link, WrapperApplication.getMember().key, "淘宝"));
                                                    break;
                                                case 2:
                                                    ArrayMap arrayMap = new ArrayMap();
                                                    arrayMap.put("url", data.link);
                                                    // The converted link comes back through the
                                                    // coupon/dealUrl branch of showContentView, which
                                                    // opens it in a WebView.
                                                    presenter.postData("coupon/dealUrl",
                                                            new RequestParams(_mActivity).put("data", JSON.toJSONString(arrayMap)).get(),
                                                            CouponJDVo.class);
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
        }, list).setCanLoop(false);
        // A single slide has no indicator, auto-turn or looping, while two or more get dots,
        // looping and a page turn every 3000 ms.
        if (list.size() > 1) {
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked}).startTurning(3000).setCanLoop(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 without the dialog, re-enables load-more and reloads
        // the index, which chains to the store list.
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        refreshLayout.setEnableLoadMore(true);
        ll_load_more_end.setVisibility(View.GONE);
        // The placeholder text means no city has been shown yet, so the cached location is used or
        // a new fix is started.
        if ("定位中..".equals(tv_city.getText().toString())){
            if (WrapperApplication.isLocation()) {
                mCity = WrapperApplication.getLocationVo().city;
                tv_city.setText(mCity);
            } else {
                AmapLocationUtils.getInstance(_mActivity).startLocation(true);
            }
        }
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with page_total 3, loads from pages 1 and 2 request pages 2 and 3, and the next
        // one shows the end marker and disables load-more.
        if (mPage < mPageCount) {
            mPage = mPage + 1;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getLiveData();
        } else {
            ll_load_more_end.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    private void smoothMoveToPosition(RecyclerView recyclerView, final int position, final int width) {
        // getChildAt counts only attached children, so the adapter position is offset by the
        // position of the first visible child.
        View domView = recyclerView.getChildAt(position - recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)));
        // Example: screen 1080 wide, item left at 900 and half width 60 give 900 - 540 + 60 = 420
        // px, which moves the item's centre to the screen centre.
        int scrollX = domView.getLeft() - (SystemUtil.getScreenWidth() / 2) + width;
        recyclerView.smoothScrollBy(scrollX, 0);
    }

}
