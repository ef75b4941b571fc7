/*
 * Shows a paged product list found either by keyword or by category, with sort and coupon-only
 * filters, and sends item taps to detail, partner or share screens. The mode is fixed by gc_id
 * from the launch intent: -1 means keyword search, and any other value means a category listing.
 * Every query goes through refresh(), which resets to page 1, or through onLoadMoreRequested(),
 * which advances the page. Both call getData() to post goods/goods_list, and showContentView then
 * dispatches each response by its URL. The keyword history is loaded from preferences in initView,
 * updated on each keyword refresh and written back in finish().
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.ixmelin.bh.module.coupon.view.PlatformDetailActivity;
import com.ixmelin.bh.module.coupon.vo.CouponJDVo;
import com.ixmelin.bh.module.coupon.vo.JdShareVo;
import com.ixmelin.bh.module.enter.view.WebViewActivity;
import com.ixmelin.bh.module.home.adapter.GoodsSearchAdapter;
import com.ixmelin.bh.module.home.vo.GoodsSearchVo;
import com.ixmelin.bh.module.juhe.JuHeActivity;
import com.ixmelin.bh.utils.CommonTools;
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
import java.util.Map;

/**
 * 商品搜索
 */

public class GoodsSearchActivity extends WrapperSwipeActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_newest)
    TextView tv_newest;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_only_coupon)
    TextView tv_only_coupon;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private GoodsSearchAdapter mAdapter;
    private List<GoodsSearchVo.GoodsListBean> mList = new ArrayList<>();
    private String keyword;
    /**
     * Passed unchanged in every goods_list request; it is 0 when the intent carries no value.
     */
    private int ex;
    /**
     * mPage is the 1-based page last requested, and mPageCount is the page total computed from the
     * first page's count. mPageSize is both the request size and the divisor for that total.
     */
    private int mPage = 1, mPageCount, mPageSize = 10;
    private int key = 1;    //排序键（1--销量，2--最新，3--价格）
    private int voucher = 0;    //标识(0--不过滤券商品，1--过滤券商品)
    private int order = 1;    //1--升序，0--降序
    /**
     * -1, the default when the intent omits it, selects keyword search; any other value is sent as
     * the category id in place of the keyword.
     */
    private int gc_id;

    /**
     * Keyword search entry: no gc_id extra is set, so initView reads -1 and the screen runs in
     * keyword mode.
     */
    public static Intent getIntent(Context context, String keyword, int ex) {
        return new Intent(context, GoodsSearchActivity.class)
                .putExtra("keyword", keyword)
                .putExtra("ex", ex);
    }

    /**
     * @功能描述: 搜索种类下的商品
     */
    public static Intent getIntent(Context context, String keyword, int ex, int gc_id) {
        // Adding gc_id switches the screen to category mode; the keyword is still stored but is
        // neither sent to the server nor shown in the search box.
        return new Intent(context, GoodsSearchActivity.class)
                .putExtra("keyword", keyword)
                .putExtra("ex", ex)
                .putExtra("gc_id", gc_id);
    }

    @Override
    protected int getTitleState() {
        return -1;
    }


    @Override
    public int getViewLayout() {
        return R.layout.dysj_goods_search_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        keyword = intent.getStringExtra("keyword");
        ex = intent.getIntExtra("ex", 0);
        gc_id = intent.getIntExtra("gc_id", -1);
        // Only keyword mode echoes the query into the search box; in category mode the box is left
        // untouched.
        if (gc_id == -1) {
            tv_search.setText(keyword);
        }

        // Sales sort (key 1) is the default, so its tab starts selected to match.
        tv_sales.setSelected(true);

        mAdapter = new GoodsSearchAdapter(mList);
        //设置自定义行为状态
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsSearchVo.GoodsListBean item = mAdapter.getItem(position);
                // Items with a non-empty type are handled outside the own catalogue. Type "1"
                // opens JuHeActivity and needs a logged-in member. Any other type first posts
                // coupon/dealUrl, and showContentView opens the returned URL.
                if (!TextUtils.isEmpty(item.type)) {
                    if ("1".equals(item.type)) {//淘宝
                        if (!WrapperApplication.isLogin()) {
                            presenter.startLogin();
                            return;
                        }
                        startActivity(JuHeActivity.getIntent(mActivity, item.url, WrapperApplication.getMember().key, "淘宝"));
                    } else {//京东
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("url", item.url);
                        presenter.postData("coupon/dealUrl", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), CouponJDVo.class);
                    }
                    return;
                }
                // Own-platform items with no vouchers open the plain goods details screen; one or
                // more vouchers open the platform detail screen with the store id.
                if (item.voucher == null || item.voucher.size() == 0) {//直接购买
                    startActivity(GoodsDetailsActivity.getIntent(mActivity, item.goods_id));
                } else {//平台购买
                    startActivity(PlatformDetailActivity.getIntent(mActivity, item.goods_id, item.store_id));
                }
            }
        });

        //分享
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because the share screen opens only when the
                // coupon/dealOpenIdUrl response arrives, and it needs the tapped item then; a
                // second tap before that response replaces it.
                item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.img_share:
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("url", mAdapter.getItem(position).url);
                        presenter.postData("coupon/dealOpenIdUrl", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), JdShareVo.class);
                        break;
                }
            }
        });

        //搜索历史
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_history");
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }

    }

    /**
     * Last item whose share button was tapped; showContentView reads it for the share response.
     */
    GoodsSearchVo.GoodsListBean item;

    @Override
    public void showContentView(String url, int code, BaseVo response) {
        // Responses are told apart by a substring of the request URL, matching the three paths
        // posted in this class.
        if (url.contains("goods/goods_list")) {
            setData((GoodsSearchVo) response);
        } else if (url.contains("coupon/dealUrl")) {
            CouponJDVo data = (CouponJDVo) response;
            startActivity(WebViewActivity.getIntent(mActivity, data.url, "京东"));
        } else if (url.contains("coupon/dealOpenIdUrl")) {
            JdShareVo jdShareVo = (JdShareVo) response;
            startActivity(JDGoodsShareActivity.getIntent(mActivity, item, jdShareVo));
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The first query also runs through refresh(), so in keyword mode an empty keyword shows a
        // toast instead of loading.
        refresh();
    }

    private List<String> searchHistory;

    @Override
    public void finish() {
        // History is written back to preferences only when finish() runs on this activity.
        if (searchHistory != null)
            PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
        super.finish();

    }

    @OnClick({R.id.iv_cancel, R.id.ll_price, R.id.ll_jump_search, R.id.tv_sales, R.id.tv_newest, R.id.tv_only_coupon})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_jump_search:
                // In category mode the search box first opens SearchActivity; in both modes this
                // screen then closes.
                if (gc_id != -1) {
                    startActivity(SearchActivity.getIntent(mActivity, false));
                }
                finish();
                break;
            case R.id.tv_sales://销量
                // checkKeyword stops sorting with a toast when there is nothing to search, and
                // tapping the tab that is already selected does not reload.
                if (checkKeyword()) return;
                if (tv_sales.isSelected()) return;
                // resetKey clears all tabs and the coupon filter, so switching sort also turns
                // coupon-only off.
                resetKey();
                tv_sales.setSelected(true);
                key = 1;
                refresh();
                break;
            case R.id.tv_newest://最新
                if (checkKeyword()) return;
                if (tv_newest.isSelected()) return;
                resetKey();
                tv_newest.setSelected(true);
                key = 2;
                refresh();
                break;
            case R.id.ll_price://价格
                // Price cycles its direction: the first tap selects it ascending (order 1), and
                // later taps flip between descending (0) and ascending. For example, three taps
                // send order 1, then 0, then 1, and each reloads page 1.
                if (!tv_price.isSelected()) {
                    order = 1;
                    resetKey();
                    tv_price.setSelected(true);
                    iv_price.setImageResource(R.drawable.dysj_price_low);
                } else if (order == 1) {
                    order = 0;
                    iv_price.setImageResource(R.drawable.dysj_price_high);
                } else if (order == 0) {
                    order = 1;
                    iv_price.setImageResource(R.drawable.dysj_price_low);
                }
                key = 3;
                refresh();
                break;

            case R.id.tv_only_coupon:
                if (checkKeyword()) return;
                // Coupon-only toggles on its own and keeps the current sort key.
                if (tv_only_coupon.isSelected()) {
                    tv_only_coupon.setSelected(false);
                    voucher = 0;
                } else {
                    tv_only_coupon.setSelected(true);
                    voucher = 1;
                }
                refresh();
                break;

        }


    }

    @Override
    public void onLoadMoreRequested() {
        // With mPageCount 3, scrolling loads pages 2 and 3, and the next request at mPage 3 ends
        // loading. setNeedDialog(false) keeps paging requests without the dialog that refresh
        // turns back on.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null){
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // A failed load-more offers a retry of the same page in its footer.
        if (mAdapter.isLoading()) {
            // mPage was already advanced in onLoadMoreRequested, so stepping it back makes the
            // retried request ask for the page that failed.
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    private void refresh() {
        // Keyword mode needs a non-empty keyword; category mode needs none.
        if (TextUtils.isEmpty(keyword) && gc_id == -1) {
            showToast("请输入搜索内容");
            return;
        }
        if (gc_id == -1) {
            // Reached only with a non-empty keyword, so addToHistory never sees null here.
            addToHistory(keyword);
        }
        mPage = 1;
        if (presenter != null){
            presenter.setNeedDialog(true);
        }
        getData();
    }

    private void getData() {
        // Parameters are serialized to JSON and posted under a single "data" field.
        Map<String, Object> map = new ArrayMap<>();
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        map.put("ex", ex);
        map.put("key", key);
        map.put("order", order);
        map.put("voucher", voucher);
        // Category mode sends gc_id with third_party 1; keyword mode sends the keyword with
        // third_party 0.
        if (gc_id != -1) {
            map.put("gc_id", gc_id);
            map.put("third_party", 1);
        } else {
            map.put("keyword", keyword);
            map.put("third_party", 0);
        }
        presenter.postData("goods/goods_list", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), GoodsSearchVo.class);
    }

    private void setData(GoodsSearchVo response) {
        // The first page replaces the list and sets the page total, while later pages append and
        // close the load-more footer. A count of 0 installs an empty view whose text depends on
        // the mode, and mPageCount is not recomputed in that case.
        if (mPage == 1) {
            if (response.count == 0) {
                if (gc_id ==-1){
                    mAdapter.setEmptyView(getSearchEmptyView(mRecyclerView, keyword, "”相关的商品", -1));
                }else  {
                    mAdapter.setEmptyView(getEmptyView(mRecyclerView, "没有找到相关的商品", R.drawable.dysj_can_not_find));
                }
            } else
                mPageCount = CommonTools.getTotalPage(response.count, mPageSize);
            mAdapter.setNewData(response.goods_list);
        } else {
            mAdapter.addData(response.goods_list);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Called before a sort tab is selected. It also resets the price arrow to its neutral icon and
     * voucher to 0, but leaves order unchanged.
     */
    private void resetKey() {
        tv_sales.setSelected(false);
        tv_newest.setSelected(false);
        tv_price.setSelected(false);
        tv_only_coupon.setSelected(false);
        iv_price.setImageResource(R.drawable.dysj_price_regelar);
        voucher = 0;
    }

    /**
     * @函数名: checkKeyword
     * @功能描述: 校验搜索内容
     */
    private boolean checkKeyword() {
        // Returns true when the action must stop, which happens only in keyword mode with an empty
        // keyword.
        if (TextUtils.isEmpty(keyword) && gc_id == -1) {
            showToast("请输入搜索内容");
            return true;
        }
        return false;
    }


    /**
     * @参数 keyword 需要添加到历史列表的关键词
     * @函数名: addToHistory
     * @功能描述: 将搜索关键词保存到历史列表
     */
    private void addToHistory(String keyword) {
        // Trimmed first, so " shoes" and "shoes" count as the same entry and blank input is
        // ignored.
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        //如果不含重复数据
        if (!searchHistory.contains(keyword)) {
            if (searchHistory.size() < 15) {
                searchHistory.add(0, keyword);
            } else {
                searchHistory.remove(14);
                searchHistory.add(0, keyword);
            }
        } else {
            searchHistory.remove(keyword);
            searchHistory.add(0, keyword);
        }
    }
}
