/*
 * Shows a paged list of browsed goods, with an edit mode for multi-select delete and a per-row
 * favourite toggle. Every request goes through presenter.postData with a fastjson "data"
 * parameter. showContentView dispatches each response by URL: the list response fills or appends
 * rows, a delete reloads from page one, and a favourite add or delete flips the flag on the row at
 * collectIndex. page is shared state: refresh and delete reset it to 1, load-more increments it,
 * and a failed later-page load decrements it again.
 */
package com.ixmelin.bh.module.me.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.me.adapter.BrowsingHistoryAdapter;
import com.ixmelin.bh.module.me.vo.BrowsingHistoryVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * 描述：浏览历史
 */

public class BrowsingHistoryActivity extends WrapperMvpActivity<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_bh_all)
    CheckBox cbBhAll;
    @BindView(R.id.ll_bh_delete)
    LinearLayout llBhDelete;

    /**
     * Taken from the TitleView in initView rather than bound by annotation, though clicks on
     * R.id.title_tv_right are still routed to onViewClicked.
     */
    TextView titleTvRight;

    private BrowsingHistoryAdapter mAdapter;
    /**
     * Toggled by the title's right text and mirrored into the adapter and the delete bar's
     * visibility.
     */
    private boolean isEdit = false;
    /**
     * One-based number of the page last requested; pagesize is the row count asked for per
     * request.
     */
    private int page = 1;
    private int pagesize = 24;
    /**
     * Holds the position of the row whose favourite icon was tapped last. The favourite responses
     * update that row.
     */
    private int collectIndex = 0;

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, BrowsingHistoryActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("浏览记录");
        titleTvRight = titleView.title_tv_right;
        titleTvRight.setVisibility(View.VISIBLE);
        titleTvRight.setText("编辑");
        mNestedRefreshLayout.setOnRefreshListener(this);
        mAdapter = new BrowsingHistoryAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Ties load-more to the RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.sriv_item_goods_icon:
                        startActivity(GoodsDetailsActivity.getIntent(mActivity, mAdapter.getItem(position).getGoods_id()));
                        break;
                    case R.id.iv_item_goods_collect:
                        collectIndex = position;
                        // Picks add or cancel from the row's current flag. The flag itself changes
                        // only after the server succeeds, in showContentView.
                        if (mAdapter.getItem(position).isIs_favorate()) {
                            cancelCollect(mAdapter.getItem(position).getGoods_id());
                        } else {
                            addCollect(mAdapter.getItem(position).getGoods_id());
                        }
                        break;
                    case R.id.cb_item_goods_sel:
                        // Flips this row's selection, then resyncs the select-all box from the
                        // adapter's isCheckAll.
                        mAdapter.getItem(position).setPitch_on(!mAdapter.getItem(position).isPitch_on());
                        if (mAdapter.isCheckAll()) {
                            cbBhAll.setChecked(true);
                        } else {
                            cbBhAll.setChecked(false);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getHistory();
    }

    private void getHistory() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // The page size goes under the key "page" and the page number under "curpage". For the
        // first page this sends type 1, page 24, curpage 1 as the JSON "data" value.
        arrayMap.put("type", 1);
        arrayMap.put("page", pagesize);
        arrayMap.put("curpage", page);
        presenter.postData("member_goodsbrowse/browse_list", new RequestParams(mActivity).put("data", JSON.toJSONString(arrayMap)).get(), BrowsingHistoryVo.class);
    }

    private void deleteHistory(String ids) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // An empty ids string leaves out goods_ids and sends an empty JSON object. The only caller
        // here always passes a non-empty list.
        if (!StringUtil.isEmpty(ids)) {
            arrayMap.put("goods_ids", ids);
        }
        presenter.postData("member_goodsbrowse/browse_clearall", new RequestParams(mActivity).put("data", JSON.toJSONString(arrayMap)).get(), BaseVo.class);
    }

    private void addCollect(String ids) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("goods_id", ids);
        presenter.postData("member_favorites/favorites_add", new RequestParams(mActivity).put("data", JSON.toJSONString(arrayMap)).get(), BaseVo.class);
    }

    private void cancelCollect(String id) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("fav_id", id);
        presenter.postData("member_favorites/favorites_del", new RequestParams(mActivity).put("data", JSON.toJSONString(arrayMap)).get(), BaseVo.class);
    }

    @Override
    public void showContentView(String url, int method, BaseVo data) {
        if (url.contains("member_goodsbrowse/browse_list")) {
            BrowsingHistoryVo vo = (BrowsingHistoryVo) data;
            setDataForEmpty(vo);
        } else if (url.contains("member_goodsbrowse/browse_clearall")) {
            // After a delete, the list reloads from the first page, so removed rows disappear and
            // paging restarts.
            page = 1;
            getHistory();
        } else if (url.contains("member_favorites/favorites_add")) {
            // Marks the remembered row and redraws the whole list.
            mAdapter.getItem(collectIndex).setIs_favorate(true);
            mAdapter.notifyDataSetChanged();
        } else if (url.contains("member_favorites/favorites_del")) {
            mAdapter.getItem(collectIndex).setIs_favorate(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.title_tv_right, R.id.cb_bh_all, R.id.tv_bh_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_right:
                isEdit = !isEdit;
                if (isEdit) {
                    titleTvRight.setText("完成");
                } else {
                    titleTvRight.setText("编辑");
                }
                mAdapter.setEdit(isEdit);
                llBhDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_bh_all:
                cbBhAll.setChecked(cbBhAll.isChecked());
                // Applies the box's current checked state to every loaded item.
                mAdapter.setPitchOnAll(cbBhAll.isChecked());
                break;
            case R.id.tv_bh_delete:
                // Joins the selected goods ids with commas, then trims the trailing comma. For
                // example, ids 7 and 9 give "7,9," and are sent as "7,9". With nothing selected, a
                // toast is shown and no request is made.
                StringBuffer ids = new StringBuffer();
                for (BrowsingHistoryVo.GoodsListBean bean : mAdapter.getData()) {
                    if (bean.isPitch_on()) {
                        ids.append(bean.getGoods_id() + ",");
                    }
                }
                if (StringUtil.isEmpty(ids.toString())) {
                    showToast("请选择要删除的记录");
                    return;
                }
                deleteHistory(ids.substring(0, ids.length() - 1));
                break;
        }
    }

    private void setDataForEmpty(BrowsingHistoryVo vo) {
        // For page one, the refresh spinner stops, an empty view is set if the list is null or
        // empty, and the data is replaced. Later pages append and mark load-more complete.
        if (page == 1) {
            mNestedRefreshLayout.refreshFinish();
            if (vo.getGoods_list() == null || vo.getGoods_list().size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无浏览记录～", R.drawable.dysj_no_collection));
            }
            mAdapter.setNewData(vo.getGoods_list());
        } else {
            mAdapter.addData(vo.getGoods_list());
            mAdapter.loadMoreComplete();
        }
        // Recomputes select-all after the data changes, because newly loaded rows may be
        // unselected.
        if (mAdapter.isCheckAll()) {
            cbBhAll.setChecked(true);
        } else {
            cbBhAll.setChecked(false);
        }
        // Once the server reports no more pages, the adapter stops asking for them.
        if (!vo.isHasmore()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request; onError rolls it back if that page fails.
        page++;
        getHistory();
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only list failures beyond the first page roll back page and mark load-more failed, so
        // the same page is requested again on retry.
        if (responseInfo.getUrl().contains("member_goodsbrowse/browse_list") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getHistory();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_browsing_history;
    }
}
