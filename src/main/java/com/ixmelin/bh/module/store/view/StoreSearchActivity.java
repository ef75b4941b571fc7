/*
 * Shows a store's goods that match a keyword in a paged list, with sales, newest and price sort
 * tabs. initView reads the store id and keyword from the Intent and wires up the adapter, item
 * clicks and the keyboard search action; loadData then calls refresh for page 1. Every search, tab
 * change and load-more request goes through getData, which posts the page, page size, store id,
 * sort key, order and keyword to store/store_goods as one JSON string. The response comes back
 * through showContentView into setData, which replaces the list on page 1 and appends on later
 * pages; onError steps mPage back when a later page fails.
 */
package com.ixmelin.bh.module.store.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.ixmelin.bh.module.coupon.view.PlatformDetailActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.store.adapter.StoreCategoryAdapter;
import com.ixmelin.bh.module.store.vo.StoreCategoryVo;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * Implements RequestLoadMoreListener so the adapter can ask it for the next page.
 */
public class StoreSearchActivity extends WrapperSwipeActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.et_search)
    EditText et_search;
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

    private StoreCategoryAdapter mAdapter;
    /**
     * 1-based page number sent as curpage; refresh resets it to 1 and onLoadMoreRequested advances
     * it.
     */
    private int mPage = 1;
    /**
     * Total pages, set only from a first-page response with a non-zero count.
     */
    private int mPageCount;
    /**
     * Sent as the request's page parameter and also used to work out mPageCount.
     */
    private int mPageSize = 10;

    /**
     * Read from the store_id extra; also passed on to the platform detail screen.
     */
    private String mStoreId;
    /**
     * Starts as the Intent's keyword and is replaced by the field's text only when the search
     * action fires.
     */
    private String keyword;
    // sort key: 1 = sales, 2 = newest, 3 = price
    private int key = 1;
    // price order: 1 = low icon, 0 = high icon
    private int order = 1;

    @Override
    protected int getTitleState() {
        return -1;
    }

    /**
     * Builds a launch Intent with the store_id and keyword extras, the two that initView reads.
     */
    public static Intent getIntent(Context context, String storeId, String keyword) {
        return new Intent(context, StoreSearchActivity.class)
                .putExtra("store_id", storeId)
                .putExtra("keyword", keyword);
    }

    /**
     * Of the three extras put here, initView reads only the keyword.
     */
    public static Intent getIntent(Context context, String keyword, int ex, int gc) {
        return new Intent(context, StoreSearchActivity.class)
                .putExtra("keyword", keyword).putExtra("ex", ex).putExtra("gc_id", gc);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent bundle) {
        mStoreId = bundle.getStringExtra("store_id");
        keyword = bundle.getStringExtra("keyword");
        et_search.setText(keyword);
        // Sales starts selected, matching the initial key of 1.
        tv_sales.setSelected(true);
        mAdapter = new StoreCategoryAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the list scrolls.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreCategoryVo.GoodsListBean bean = (StoreCategoryVo.GoodsListBean) adapter.getData().get(position);
                // Goods with at least one voucher open the platform detail screen with the store
                // id; a null or empty voucher list opens the plain goods detail.
                if (bean.voucher_list != null && bean.voucher_list.size() != 0) {
                    startActivity(PlatformDetailActivity.getIntent(mActivity, bean.goods_id, mStoreId));
                } else {
                    startActivity(GoodsDetailsActivity.getIntent(mActivity, bean.goods_id));
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false so default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    // The keyword is captured here, so text typed without pressing search is
                    // ignored by tab changes and paging.
                    keyword = et_search.getText().toString();
                    refresh();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void showContentView(String action, int requestCode, BaseVo vo) {
        // Substring match on the action; any other response delivered here is ignored.
        if (action.contains("store/store_goods")) {
            setData((StoreCategoryVo) vo);
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // A failed later page is stepped back and the footer shows its failed state.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent bundle) {
        // The first load uses the Intent's keyword and the default sales sort.
        refresh();
    }

    @OnClick({R.id.iv_cancel, R.id.tv_sales, R.id.tv_newest, R.id.ll_price})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_sales:
                // Tapping the already selected tab does nothing, so no duplicate request is sent.
                if (tv_sales.isSelected()) return;
                // Clears all tabs and the price arrow before the new tab is marked.
                resetKey();
                tv_sales.setSelected(true);
                key = 1;
                refresh();
                break;
            case R.id.tv_newest:
                if (tv_newest.isSelected()) return;
                resetKey();
                tv_newest.setSelected(true);
                key = 2;
                refresh();
                break;
            case R.id.ll_price:
                // The first tap on price selects it with order 1 and the low icon; each later tap
                // flips order and the icon, so repeated taps give order 1, 0, 1. Every tap reloads
                // page 1 with key 3.
                if (!tv_price.isSelected()) {
                    order =1;
                    resetKey();
                    tv_price.setSelected(true);
                    iv_price.setImageResource(R.drawable.dysj_price_low);
                } else {
                    if (order ==1) {
                        order =0;
                        iv_price.setImageResource(R.drawable.dysj_price_high);
                    } else if (order ==0){
                        order = 1;
                        iv_price.setImageResource(R.drawable.dysj_price_low);
                    }
                }
                key = 3;
                refresh();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with mPageCount 3 pages 2 and 3 are fetched, and the next request calls
        // loadMoreEnd instead.
        if (mPage < mPageCount) {
            mPage++;
            // Later pages switch the presenter's dialog off; refresh switches it back on.
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void refresh() {
        // Page 1 makes setData replace the list instead of appending to it.
        mPage = 1;
        if (presenter != null) presenter.setNeedDialog(true);
        getData();
    }

    private void getData() {
        // All parameters travel as one JSON string under the data key.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curpage", mPage);
        // The page key carries the page size, while curpage carries the page number.
        params.put("page", mPageSize);
        params.put("store_id", mStoreId);
        params.put("key", key);
        params.put("order", order);
        params.put("keyword", keyword);
        presenter.postData("store/store_goods", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), StoreCategoryVo.class);
    }

    private void setData(StoreCategoryVo vo) {
        // mPage, not the response, decides whether the list is replaced or appended.
        if (mPage == 1) {
            // With zero results only the empty view is set and mPageCount is left as it was.
            if (vo.count == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "没有找到相关的商品", R.drawable.dysj_can_not_find));
            } else {
                mPageCount = CommonTools.getTotalPage(vo.count, mPageSize);
            }
            mAdapter.setNewData(vo.goods_list);
        } else {
            // Appends the goods, then ends the footer's loading state so the next load-more can
            // fire.
            mAdapter.addData(vo.goods_list);
            mAdapter.loadMoreComplete();
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Leaves every sort tab unselected with the neutral price icon; callers then select one tab
     * and set key.
     */
    private void resetKey() {
        tv_sales.setSelected(false);
        tv_newest.setSelected(false);
        tv_price.setSelected(false);
        iv_price.setImageResource(R.drawable.dysj_price_regelar);
    }

    /**
     * Returns true after a toast when the keyword is null or empty, and false otherwise.
     */
    private boolean checkKeyword() {
        if (TextUtils.isEmpty(keyword)){
            showToast("请输入搜索内容");
            return true;
        }
        return false;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_store_search_activity;
    }
}
