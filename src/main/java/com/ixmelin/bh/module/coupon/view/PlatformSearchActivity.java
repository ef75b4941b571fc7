/*
 * Shows a paged goods search for a keyword passed in the launching Intent, with sort tabs for
 * sales, newest and price. initView sets up the adapter and reads the saved search history, then
 * loadData calls refresh, which resets to page 1 before getData posts the keyword, sort key, order
 * and page to goods/goods_list. Responses come back through showContentView to setData, which
 * replaces the list for page 1 and appends for later pages. onLoadMoreRequested advances mPage up
 * to mPageCount, and onError rolls it back. finish writes the history back to preferences.
 */
package com.ixmelin.bh.module.coupon.view;

import android.app.Activity;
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
import com.ixmelin.bh.module.home.adapter.GoodsSearchAdapter;
import com.ixmelin.bh.module.home.vo.GoodsSearchVo;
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

public class PlatformSearchActivity extends WrapperSwipeActivity<MvpBasePresenter>  implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sales)
    TextView       tv_sales;
    @BindView(R.id.tv_newest)
    TextView       tv_newest;
    @BindView(R.id.tv_price)
    TextView       tv_price;
    @BindView(R.id.iv_price)
    ImageView      iv_price;
    @BindView(R.id.tv_type)
    TextView       tv_type;
    @BindView(R.id.tv_search)
    TextView       tv_search;

    /**
     * 1-based current page, sent as curpage; refresh resets it and load-more advances it.
     */
    private int    mPage     = 1;
    private int    mPageSize = 10;
    /**
     * Total pages, updated only when a first-page response has a nonzero count; load-more stops
     * once mPage reaches it.
     */
    private int mPageCount;
    private String keyword;
    /**
     * Values set by click: 1 sales, 2 newest, 3 price.
     */
    private int    key       = 1;//排序字段
    /**
     * Sent unchanged with every request.
     */
    private int    voucher   = 1;
    /**
     * Only meaningful with the price sort: a first price tap sets 1 (low icon), and later taps
     * toggle between 0 (high icon) and 1.
     */
    private int    order     = 1;//排列方式
    private List<String>               searchHistory;
    private GoodsSearchAdapter         mAdapter;
    private List<GoodsSearchVo.GoodsListBean> mList = new ArrayList<>();

    /**
     * Pairs with initView: the keyword fills the search box and fromType picks the label,
     * defaulting to 3 when absent.
     */
    public static Intent getIntent(Context context, String keyword, int fromType) {
        Intent intent = new Intent(context, PlatformSearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", fromType);
        return intent;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_platfrom_search_activity;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        keyword = intent.getStringExtra("keyword");
        tv_search.setText(keyword);
        tv_type.setText(getType(intent.getIntExtra("type", 3)));
        tv_sales.setVisibility(View.VISIBLE);
        tv_sales.setSelected(true);
        mAdapter = new GoodsSearchAdapter(mList);
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in the adapter's current data so the position matches
                // what is displayed.
                GoodsSearchVo.GoodsListBean bean = mAdapter.getData().get(position);
                startActivity(PlatformDetailActivity.getIntent(mActivity, bean.goods_id, bean.store_id));
            }
        });
        // Unchecked cast of whatever was stored under search_history; a missing entry yields an
        // empty list, so finish has a list to save.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_history");
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
    }

    @Override
    public void showContentView(String url, int tag, BaseVo data) {
        // Only goods list responses are handled; other URLs are ignored.
        if(url.contains("goods/goods_list")){
            GoodsSearchVo goodsSearchVo = (GoodsSearchVo) data;
            setData(goodsSearchVo);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        refresh();
    }


    @Override
    public void finish() {
        // Saves under the same key initView read from, before the activity closes.
        if (searchHistory != null) {
            PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
        }
        super.finish();
    }

    @OnClick({R.id.iv_back, R.id.ll_type, R.id.ll_price, R.id.ll_jump_search, R.id.tv_sales, R.id.tv_newest})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Only the back button reports RESULT_OK; the type and search-box areas close
                // without setting a result.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.ll_jump_search:
            case R.id.ll_type:
                finish();
                break;
            case R.id.ll_price:
                // Trace: the first tap selects price with order 1 and the low icon, the second
                // sets order 0 and the high icon, and the third sets order 1 again. Choosing sales
                // or newest in between deselects price, so the next price tap starts again at
                // order 1.
                if (!tv_price.isSelected()){
                    order = 1;
                    resetKey();
                    tv_price.setSelected(true);
                    iv_price.setImageResource(R.drawable.dysj_price_low);
                }else{
                    if(order == 1){
                        order = 0;
                        iv_price.setImageResource(R.drawable.dysj_price_high);
                    }else if(order == 0){
                        order = 1;
                        iv_price.setImageResource(R.drawable.dysj_price_low);
                    }
                }
                // Unlike the other tabs, a price tap reloads even when price is already selected,
                // because each tap changes the order; the keyword check happens inside refresh.
                key = 3;
                refresh();
                break;
            case R.id.tv_newest:
                if(checkKeyword()){
                    return;
                }
                // Tapping the active tab does nothing, which avoids a duplicate reload.
                if(tv_newest.isSelected()){
                    return;
                }
                resetKey();
                tv_newest.setSelected(true);
                key = 2;
                refresh();
                break;
            case R.id.tv_sales:
                if(checkKeyword()){
                    return;
                }
                if(tv_sales.isSelected()){
                    return;
                }
                resetKey();
                tv_sales.setSelected(true);
                key = 1;
                refresh();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: if mPageCount is 3, load-more fetches pages 2 and 3, and the next request ends
        // loading.
        if(mPage < mPageCount){
            mPage++;
            if(presenter != null){
                // Load-more relies on the adapter's footer instead of the blocking dialog that
                // refresh turns on.
                presenter.setNeedDialog(false);
            }
            getData();
        }else {
            mAdapter.loadMoreEnd();
        }
    }

    private void refresh(){
        // An empty keyword stops the reload here with a toast, so no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        // Resets paging so setData treats the response as a fresh list.
        mPage = 1;
        if(presenter != null){
            presenter.setNeedDialog(true);
        }
        getData();
    }
    private void getData(){
        ArrayMap<String,Object> map = new ArrayMap<>();
        // curpage carries the page number and page carries the page size; the whole map is sent as
        // a JSON string in a single data parameter.
        map.put("curpage",mPage);
        map.put("page",mPageSize);
        map.put("ex",0);
        map.put("key",key);
        map.put("order",order);
        map.put("voucher",voucher);
        map.put("keyword",keyword);
        map.put("noplatform",1);
        presenter.postData("goods/goods_list", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), GoodsSearchVo.class);
    }

    private void setData(GoodsSearchVo data){
        // Decides by mPage, which the caller of getData set before the request was sent.
        if(mPage == 1){
            if(data.count == 0){
                // An empty result shows the not-found view and leaves mPageCount as it was.
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "没有找到相关的商品", R.drawable.dysj_can_not_find));
            }else{
                mPageCount = CommonTools.getTotalPage(data.count,mPageSize);
            }
            mAdapter.setNewData(data.goods_list);
        }else{
            mAdapter.addData(data.goods_list);
            // Signals the footer that this page finished so further load-more requests can fire.
            mAdapter.loadMoreComplete();
        }
    }
    private void resetKey() {
        tv_sales.setSelected(false);
        tv_newest.setSelected(false);
        tv_price.setSelected(false);
        iv_price.setImageResource(R.drawable.dysj_price_regelar);
    }

    /**
     * Returns true when the caller should stop because no keyword is set.
     */
    private boolean checkKeyword(){
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return true;
        }
        return false;
    }

    /**
     * Maps fromType 1 to 3 to the label shown in tv_type; other values give null.
     */
    private String getType(int type){
        switch (type){
            case 1:
                return "京东";
            case 2:
                return "淘宝";
            case 3:
                return "平台";
        }
        return null;
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        // Only a failed load-more is undone: mPage steps back so the next request retries the same
        // page. Example: a failure while fetching page 3 leaves mPage at 2, and the next load-more
        // asks for page 3 again.
        if (mPage > 1 && mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }
}
