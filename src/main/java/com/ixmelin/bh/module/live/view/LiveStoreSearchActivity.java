/*
 * Shows a paged list of stores that match a keyword, with two drop-down filters, class and area,
 * that narrow the same search. The keyword comes from the launching intent. loadData calls
 * onRefresh, which records the keyword in a search history list and asks getData for page 1; later
 * pages come from onLoadMoreRequested. Every server reply reaches showContentView, which routes it
 * by URL: store results go to setData, while class and area lists are cached in liveVo and areaVo
 * and then shown in popups. Picking a filter item updates classId or areaId, resets mPage to 1 and
 * searches again, and finish writes the history back to preferences.
 */
package com.ixmelin.bh.module.live.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.ixmelin.bh.module.live.adapter.LiveAdapter;
import com.ixmelin.bh.module.live.adapter.SearchAreaAdapter;
import com.ixmelin.bh.module.live.adapter.SearchClassAdapter;
import com.ixmelin.bh.module.live.vo.LiveAreaVo;
import com.ixmelin.bh.module.live.vo.LiveSearchVo;
import com.ixmelin.bh.module.live.vo.LiveVo;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.SpaceItemVerticalDecoration;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.adapter.ViewHelper;
import com.ixmelin.wrapper.base.listener.OnViewHelper;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

public class LiveStoreSearchActivity extends WrapperSwipeActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Builds the launch intent with only the keyword extra. mCity, read in initView, stays null
     * unless the caller adds a city extra, and requests then fall back to the fixed default city
     * name.
     */
    public static Intent getIntent(Context context, String keyword) {
        return new Intent(context, LiveStoreSearchActivity.class)
                .putExtra("keyword", keyword);
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    @BindView(R.id.rl_class)
    RelativeLayout rl_class;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.iv_class)
    ImageView iv_class;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.iv_area)
    ImageView iv_area;
    @BindView(R.id.tv_search)
    TextView tv_search;

    private LiveAdapter mAdapter;
    /**
     * mPage is the 1-based page being requested and mPageSize the rows asked for per request.
     * mPageCount is the total page count from the last non-empty page-1 reply; while it is 0,
     * onLoadMoreRequested loads no further page.
     */
    private int mPage = 1, mPageSize = 10, mPageCount;

    private String keyword;
    private List<String> searchHistory;
    /**
     * classId starts equal to the Id given to the prepended all-classes entry, so the first search
     * already matches that entry. areaId starts null and is left out of the request until an area
     * is chosen.
     */
    private String classId = "", areaId;
    /**
     * Cached filter lists. While one is null, a tap on its filter bar fetches the list instead of
     * opening the popup.
     */
    private LiveVo liveVo;
    private LiveAreaVo areaVo;
    private SearchClassAdapter classAdapter;
    private SearchAreaAdapter areaAdapter;
    private PopupWindow mClassPop;
    private PopupWindow mAreaPop;

    private String mCity;

    @SuppressWarnings("unchecked")
    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        keyword = intent.getStringExtra("keyword");
        mCity = intent.getStringExtra("city");
        tv_search.setText(keyword);
        mNestedRefreshLayout.setOnRefreshListener(this);
        mAdapter = new LiveAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new SpaceItemVerticalDecoration(20, true));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to StoreListBean, so the adapter's data must be the store_list
                // set in setData.
                LiveSearchVo.StoreListBean listBean = (LiveSearchVo.StoreListBean) adapter.getData().get(position);
                startActivity(LiveStoreActivity.getIntent(mActivity, listBean.store_id));
            }
        });
        // A missing search_history entry starts an empty list, so addToHistory can always add to
        // it.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_history");
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        classAdapter = new SearchClassAdapter();
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveVo.CashcardDataBean classBean = (LiveVo.CashcardDataBean) adapter.getData().get(position);
                // The popup closes and the label loses its highlight on any tap, but tapping the
                // entry that is already selected returns early and starts no new search.
                mClassPop.dismiss();
                tv_class.setSelected(false);
                if (classBean.is_select) return;
                tv_class.setText(classBean.LabelName);
                selectClass(classBean.Id);
            }
        });
        areaAdapter = new SearchAreaAdapter();
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveAreaVo.AreaListBean areaBean = (LiveAreaVo.AreaListBean) adapter.getData().get(position);
                mAreaPop.dismiss();
                tv_area.setSelected(false);
                if (areaBean.is_select) return;
                tv_area.setText(areaBean.area_name);
                selectArea(areaBean.area_id);
            }
        });
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_live_store_search_activity;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The first search reuses the pull-to-refresh path, so an empty keyword only shows a toast
        // and loads nothing.
        onRefresh();
    }

    @Override
    public void showContentView(String mURL, int statusCode, BaseVo result) {
        // Replies are told apart by a substring of the request URL, matching the three paths
        // posted by getData, getLiveClass and getAreaClass.
        if (mURL.contains("store/oto_store_search")) {
            setData((LiveSearchVo) result);
        } else if (mURL.contains("index/oto_index")) {
            liveVo = (LiveVo) result;
            // An all-classes entry with an empty Id is put at index 0 and marked selected,
            // matching the starting classId. getLiveClass runs only while liveVo is null, so the
            // entry is added once. If the server list is empty, no entry is added.
            if (liveVo.cashcardData.size() > 0) {
                LiveVo.CashcardDataBean bean = new LiveVo.CashcardDataBean();
                bean.LabelName = "全部分类";
                bean.Id = "";
                bean.is_select = true;
                liveVo.cashcardData.add(0, bean);
                classAdapter.setNewData(liveVo.cashcardData);
            }
            showClassPop();
        } else if (mURL.contains("area/area_list_name")) {
            areaVo = (LiveAreaVo) result;
            showAreaPop();
        }
    }

    @Override
    public void finish() {
        // History is saved on every path through finish, including both closing buttons in click.
        if (searchHistory != null) {
            PreferenceUtils.putBean(mActivity, "search_history", searchHistory);
        }
        super.finish();
    }

    @OnClick({R.id.iv_cancel, R.id.rl_class, R.id.rl_area, R.id.ll_jump_search})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel: {
                // Cancel sets RESULT_OK before finishing, while ll_jump_search finishes without
                // setting a result.
                setResult(RESULT_OK);
                finish();
                break;
            }
            case R.id.ll_jump_search: {
                finish();
                break;
            }
            case R.id.rl_class: {
                if (liveVo == null) {
                    getLiveClass();
                } else {
                    showClassPop();
                }
                break;
            }
            case R.id.rl_area: {
                if (areaVo == null) {
                    getAreaClass();
                } else {
                    showAreaPop();
                }
                break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // mPage is raised before the request so that onError can step it back. Example: with
        // mPageCount 3 after page 1, the next two calls fetch pages 2 and 3, and the third call
        // ends loading with loadMoreEnd.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) {
                // Passes false to setNeedDialog here and in onRefresh, while selectClass and
                // selectArea pass true.
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        // Each refresh moves the keyword to the head of the history before the request is sent.
        addToHistory(keyword);
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(false);
        }
        getData();
    }

    private void getLiveClass() {
        presenter.postData("index/oto_index", new RequestParams(mActivity).get(), LiveVo.class);
    }

    private void getAreaClass() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Falls back to a fixed city name when the intent carried no city. getData uses the same
        // fallback, so both requests name the same city.
        params.put("cityName", TextUtils.isEmpty(mCity) ? "南昌市" : mCity);
        presenter.postData("area/area_list_name", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), LiveAreaVo.class);
    }

    private void getData() {
        // All search parameters travel as one JSON string under the data key. Example: on page 2
        // with no area picked, the map holds keyword, scId, curpage 2, page 10, cityName and
        // lnglat, but no categoryId.
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(areaId)) {
            params.put("categoryId", areaId);
        }
        params.put("keyword", keyword);
        params.put("scId", classId);
        params.put("curpage", mPage);
        params.put("page", mPageSize);
        params.put("cityName", TextUtils.isEmpty(mCity) ? "南昌市" : mCity);
        // lnglat is sent as an empty string when the application reports no location.
        params.put("lnglat", WrapperApplication.isLocation() ? WrapperApplication.getLocationVo().location : "");
        presenter.postData("store/oto_store_search", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), LiveSearchVo.class);
    }

    private void setData(LiveSearchVo vo) {
        // Page 1 replaces the list and ends pull-to-refresh; later pages append and end the
        // load-more footer. mPageCount is updated only from a non-empty page-1 reply.
        if (mPage == 1) {
            if (vo.count == 0 || vo.store_list.size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无相关店铺", R.drawable.dysj_no_merchandise));
            } else {
                mPageCount = vo.page_total;
            }
            mAdapter.setNewData(vo.store_list);
            mNestedRefreshLayout.refreshFinish();
        } else {
            mAdapter.addData(vo.store_list);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 添加历史记录。
     */
    private void addToHistory(String word) {
        // Trimming first makes words that differ only in surrounding spaces count as one entry.
        word = word.trim();
        if (TextUtils.isEmpty(word)) return;
        // A word already present is moved to the front, so no duplicates build up. The list is
        // capped at 15: at full size, a new word drops the entry at index 14 before it goes to the
        // front.
        if (!searchHistory.contains(word)) {
            if (searchHistory.size() < 15) {
                searchHistory.add(0, word);
            } else {
                searchHistory.remove(14);
                searchHistory.add(0, word);
            }
        } else {
            searchHistory.remove(word);
            searchHistory.add(0, word);
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        // The refresh spinner stops on any error. The page counter steps back only when a
        // load-more request failed, so a retry asks for the same page again.
        super.onError(info);
        mNestedRefreshLayout.refreshFinish();
        if (mPage > 1 && mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    private void selectClass(String classId) {
        for (LiveVo.CashcardDataBean classBean : liveVo.cashcardData) {
            // Only the entry whose Id equals classId stays selected. The popup's item click reads
            // this flag to ignore repeat taps.
            classBean.is_select = classBean.Id.equals(classId);
        }
        classAdapter.notifyDataSetChanged();
        this.classId = classId;
        // A new filter restarts from page 1, so setData replaces the list instead of appending to
        // it.
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }
        getData();
    }

    private void selectArea(String areaId) {
        for (LiveAreaVo.AreaListBean areaBean : areaVo.area_list) {
            // Same flow as selectClass. The chosen area_id is later sent under the categoryId key.
            areaBean.is_select = areaBean.area_id.equals(areaId);
        }
        areaAdapter.notifyDataSetChanged();
        this.areaId = areaId;
        mPage = 1;
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }
        getData();
    }

    private void showClassPop() {
        // The popup is built on first use and reused after that. It is not focusable, but a
        // background drawable plus outside-touchable lets taps outside close it, and the dismiss
        // listener turns the arrow back down.
        if (mClassPop == null) {
            mClassPop = new PopupWindow();
            mClassPop.setFocusable(false);
            mClassPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mClassPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mClassPop.setContentView(getHelperView(null, R.layout.dysj_dialog_live_search, new OnViewHelper() {
                @Override
                public void help(ViewHelper helper) {
                    RecyclerView rv_class = (RecyclerView) helper.getView(R.id.rv_class);
                    rv_class.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_class.setAdapter(classAdapter);
                }
            }));
            // The adapter is filled here from the cached list, which showContentView has already
            // set before the first call.
            classAdapter.setNewData(liveVo.cashcardData);
            mClassPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_class.setImageResource(R.drawable.dysj_down);
                }
            });
            mClassPop.setBackgroundDrawable(new BitmapDrawable());
            mClassPop.setOutsideTouchable(true);
        }
        // When the popup is already open, it is not shown again and the label and arrow are left
        // as they are.
        if (mClassPop.isShowing()) return;
        mClassPop.showAsDropDown(rl_class, 0, 0);
        tv_class.setSelected(true);
        iv_class.setImageResource(R.drawable.dysj_up);
    }

    private void showAreaPop() {
        if (mAreaPop == null) {
            mAreaPop = new PopupWindow();
            mAreaPop.setFocusable(false);
            mAreaPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mAreaPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mAreaPop.setContentView(getHelperView(null, R.layout.dysj_dialog_live_search, new OnViewHelper() {
                @Override
                public void help(ViewHelper helper) {
                    // Uses the same layout as the class popup, but looks up its list by rv_area.
                    RecyclerView rv_area = (RecyclerView) helper.getView(R.id.rv_area);
                    rv_area.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_area.setAdapter(areaAdapter);
                }
            }));
            areaAdapter.setNewData(areaVo.area_list);
            mAreaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_area.setImageResource(R.drawable.dysj_down);
                }
            });
            mAreaPop.setBackgroundDrawable(new BitmapDrawable());
            mAreaPop.setOutsideTouchable(true);
        }
        if (mAreaPop.isShowing()) return;
        mAreaPop.showAsDropDown(rl_area, 0, 0);
        tv_area.setSelected(true);
        iv_area.setImageResource(R.drawable.dysj_up);
    }
}
