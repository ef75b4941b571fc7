/*
 * Shows a paged, sortable list of coupon goods for the keyword and platform type passed in the
 * intent. initView reads the extras and wires the list adapter. loadData calls refresh, which
 * resets to page 1 and calls getData. getData posts to either coupon/coupon_all or
 * coupon/coupon_list, and showContentView hands that response to setData. The fields mPage,
 * mPageCount, key and order are shared by the sort taps, load-more paging and error rollback, so
 * every request reflects the current sort and page.
 */
package com.ixmelin.bh.module.coupon.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.coupon.adapter.CouponJDAdapter;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.juhe.JuHeActivity;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Responses from the presenter come back through showContentView and onError, keyed by the request
 * URL. The adapter calls onLoadMoreRequested when the user scrolls to the end of the list.
 */
public class JDSearchActivity extends WrapperSwipeActivity<MvpBasePresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_newest)
    TextView tv_newest;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search_head)
    LinearLayout ll_search_head;

    private CouponJDAdapter mAdapter;

    /**
     * mPage is 1-based and is sent as "curpage". mPageCount is taken from the first page's
     * page_total. mPageSize is sent as "page".
     */
    private int mPage = 1;
    private int mPageCount;
    private int mPageSize = 10;

    /**
     * When true, requests go to coupon/coupon_all, the sort header is hidden and the search
     * history is not written back on finish.
     */
    private boolean searchAll;
    private String keyword;
    private int mType;
    /**
     * Sort selector sent to coupon_list: 1 when the newest tab is chosen, 3 for sales and 2 for
     * price.
     */
    private int key = 1;
    /**
     * Never reassigned here, so every coupon_list request sends voucher=1.
     */
    private int voucher = 1;
    /**
     * Flipped only by repeated taps on the price header.
     */
    private int order = 1;       // 0降序　1升序

    /**
     * Loaded in initView and saved again in finish, except in searchAll mode.
     */
    private List<String> searchHistory;

    /**
     * Sets no "search_all" extra, so activities opened through this method read searchAll as
     * false.
     */
    public static Intent getIntent(Context context, String keyword, int type) {
        return new Intent(context, JDSearchActivity.class)
                .putExtra("keyword", keyword)
                .putExtra("type", type);
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_platfrom_search_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        searchAll = intent.getBooleanExtra("search_all", false);

        keyword = intent.getStringExtra("keyword");
        tv_search.setText(keyword);
        // A missing "type" extra defaults to 1.
        mType = intent.getIntExtra("type", 1);

        tv_type.setText(getType(mType));
        // Marks the newest tab as selected at start, to match the initial key of 1.
        tv_newest.setSelected(true);

        mAdapter = new CouponJDAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Type 2 posts the item's short URL to coupon/dealUrl and opens the page only when that
        // response reaches showContentView. Every other type opens JuHeActivity directly, but only
        // for a logged-in member.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CouponJDVo.GoodsListBean bean = (CouponJDVo.GoodsListBean)adapter.getData().get(position);
            if (mType == 2) {
                ArrayMap map = new ArrayMap();
                map.put("url", bean.mobileYqfShortUrl);

                presenter.postData("coupon/dealUrl",
                        new RequestParams(mActivity)
                                .put("data", JSON.toJSONString(map))
                                .get(), CouponJDVo.class);
            } else {
                // The user is sent to login and the tap is dropped. They must tap the item again
                // after logging in.
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                    return;
                }
                startActivity(JuHeActivity.getIntent(mActivity, bean.mobileYqfShortUrl, WrapperApplication.getMember().key, "淘宝"));
            }
        });

        // Unchecked cast of the stored bean. The value is null when nothing has been saved yet,
        // which the next line replaces with an empty list.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_history");
        if (searchHistory == null) { searchHistory = new ArrayList<>(); }
        if (searchAll) {
            ll_search_head.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the type code to its display label. Any value other than 1, 2 or 3 gives null.
     */
    private String getType(int type) {
        switch (type) {
            case 1:
                return "淘宝";
            case 2:
                return "京东";
            case 3:
                return "平台";
        }

        return null;
    }

    @Override
    public void showContentView(String url, int retCode, BaseVo d) {
        // Dispatches on a substring of the request URL. Both list endpoints share setData, and the
        // coupon/dealUrl response supplies the url that is opened in WebViewActivity.
        if (url.contains("coupon/coupon_list")) {
            CouponJDVo vo = (CouponJDVo) d;
            setData(vo);
        } else if (url.contains("coupon/dealUrl")) {
            CouponJDVo vo = (CouponJDVo) d;
            startActivity(WebViewActivity.getIntent(mActivity, vo.url, "京东"));
        } else if (url.contains("coupon/coupon_all")) {
            CouponJDVo vo = (CouponJDVo) d;
            setData(vo);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        refresh(); // 刷新接口
    }

    /**
     * Saves the history before super.finish(), so every route out through finish(), including the
     * back button, persists it.
     */
    @Override
    public void finish() {
        if (searchHistory != null && !searchAll){
            PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
        }

        super.finish();
    }

    @OnClick({R.id.tv_newest, R.id.tv_sales, R.id.ll_price, R.id.ll_jump_search, R.id.iv_back, R.id.ll_type})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_newest:
                // checkKeyword shows a toast when the keyword is empty, and the tap is ignored.
                if (checkKeyword()) return;
                // Tapping the tab that is already active does nothing and starts no new request.
                if (tv_newest.isSelected()) { return; }

                resetKey();
                tv_newest.setSelected(true);
                key = 1;
                refresh();
                break;
            case R.id.tv_sales:
                if (checkKeyword()) return;
                if (tv_sales.isSelected()) { return; }

                resetKey();

                tv_sales.setSelected(true);
                key = 3;
                refresh();
                break;
            // The first tap selects price ascending (order 1, low icon). Each later tap toggles
            // the order. Example: tap 1 gives order 1, tap 2 gives 0, tap 3 gives 1 again. Every
            // tap refreshes, and refresh checks the keyword itself.
            case R.id.ll_price:
                if (!tv_price.isSelected()) {
                    order = 1;
                    resetKey();
                    tv_price.setSelected(true);
                    iv_price.setImageResource(R.drawable.dysj_price_low);
                } else {
                    if (order == 1) {
                        order = 0;
                        iv_price.setImageResource(R.drawable.dysj_price_high);
                    } else if (order == 0){
                        order = 1;
                        iv_price.setImageResource(R.drawable.dysj_price_low);
                    }
                }

                key = 2;
                refresh();
                break;
            // Only the back button sets RESULT_OK. The search box and type selector close the
            // screen with no result.
            case R.id.iv_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_jump_search:
            case R.id.ll_type:
                finish();
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: with mPageCount 3, pages 2 and 3 are fetched in turn, and the next request
        // calls loadMoreEnd. Paging runs without the loading dialog.
        if (mPage < mPageCount) {
            mPage += 1;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // An empty keyword stops the refresh here, so no request is sent with a blank query.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }

        // Resets to page 1 so that setData replaces the list instead of appending to it.
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }

        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // coupon_all receives only paging, type and query, and its type is inverted: 1 becomes 2,
        // and anything else becomes 1. The sort key, order and voucher are sent only to
        // coupon_list.
        if (searchAll) {
            ArrayMap map = new ArrayMap();
            map.put("curpage", mPage);
            map.put("page", mPageSize);
            map.put("type", mType == 1 ? 2 : 1);
            map.put("query", keyword);

            presenter.postData("coupon/coupon_all",
                    new RequestParams(mActivity)
                            .put("data", JSON.toJSONString(map))
                            .get(), CouponJDVo.class);
        } else {
            ArrayMap map = new ArrayMap();
            map.put("curpage", mPage);
            map.put("page", mPageSize);
            map.put("type", mType);
            map.put("key", key);
            map.put("order", order);
            map.put("voucher", voucher);
            map.put("keyword", keyword);

            presenter.postData("coupon/coupon_list",
                    new RequestParams(mActivity)
                            .put("data", JSON.toJSONString(map))
                            .get(), CouponJDVo.class);
        }
    }

    /**
     * 设置数据
     */
    private void setData(CouponJDVo vo) {
        // Page 1 replaces the adapter data. mPageCount is updated only when the list is non-empty,
        // and an empty or null list shows the "not found" empty view instead.
        if (mPage == 1) {
            if (vo.goods_list != null && vo.goods_list.size() != 0) {
                mPageCount = vo.page_total;
            } else {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "没有找到相关的商品", R.drawable.dysj_can_not_find));
            }
            mAdapter.setNewData(vo.goods_list);
        } else {
            // Later pages append their items and end the load-more spinner. Failures are handled
            // in onError.
            mAdapter.addData(vo.goods_list);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * reset key
     */
    private void resetKey() {
        // Clears all three sort tabs and resets the price icon to neutral. Callers then select the
        // new tab themselves.
        tv_sales.setSelected(false);
        tv_newest.setSelected(false);
        tv_price.setSelected(false);
        iv_price.setImageResource(R.drawable.dysj_price_regelar);
    }

    /**
     * 检查keyword
     */
    private boolean checkKeyword() {
        // Returns true when the keyword is empty, meaning the caller must stop.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return true;
        }
        return false;
    }

    @Override
    public void onError(ResponseInfo info) {
        // Only a failed load-more is rolled back. Example: if page 3 fails, mPage returns to 2 and
        // the next load-more asks for page 3 again. A failed page 1 leaves the state unchanged.
        super.onError(info);
        if (mPage > 1 && mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }
}
