/*
 * Shows the user's followed goods as a paged list with pull-to-refresh, load-more and an edit mode
 * for deleting several entries at once. getData posts the current page to favorites_list, and
 * showContentView routes each reply by URL: list replies go to setData, which replaces the list on
 * page 1 and appends on later pages, while a favorites_del reply with code 10000 leaves edit mode
 * and reloads from page 1. mPage is shared by refresh, load-more and error handling: load-more
 * increments it before requesting, and onError steps it back if a load-more was in flight.
 * Selection lives on each bean's is_select flag, and getSelectAllStatus keeps the select-all
 * checkbox in step after each toggle or page load.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.me.adapter.CollectionGoodsAdapter;
import com.ixmelin.bh.module.me.vo.CollectionGoodsVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * 关注商品
 */
public class CollectionGoodsActivity extends WrapperSwipeActivity<MvpBasePresenter>
        implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code checked in onActivityResult; a RESULT_OK result carrying it triggers a full
     * refresh.
     */
    public static final int ADDRESS_SELECT = 10001;

    @BindView(R.id.mRecyclerView)       RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)NestedRefreshLayout mNestedRefreshLayout;
    @BindView(R.id.rl_bottom)           RelativeLayout rl_bottom;
    @BindView(R.id.iv_select_all)       ImageView iv_select_all;

    private CollectionGoodsAdapter mAdapter;
    /**
     * mPage is the 1-based page to request and is sent as curpage; mPageSize is sent as page;
     * mPageCount is set from page_total only when page 1 comes back non-empty, so it stays 0 until
     * then and load-more ends at once.
     */
    private int mPage = 1, mPageSize = 10, mPageCount;

    /**
     * selectMode shows the bottom bar and decides whether a row tap selects the row or opens its
     * details; selectAll is the state the select-all tap flips.
     */
    private boolean selectMode;
    private boolean selectAll;

    private TitleView mTitleView;

    private CollectionGoodsVo mGoodsVo;

    public static Intent getIntent(Context context) {
        return new Intent(context, CollectionGoodsActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mNestedRefreshLayout.setOnRefreshListener(this);

        this.mTitleView = mTitleView;
        this.mTitleView
                .setCenterText("关注商品")
                .setRightText("编辑")
                .setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving edit mode here does not clear the beans' is_select flags, so a selection
                // made earlier reappears on the next entry; notifyDataSetChanged rebinds the rows
                // so they show or hide their select controls.
                selectMode = !selectMode;
                rl_bottom.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                mTitleView.setRightText(selectMode ? "完成" : "编辑");
                mAdapter.setSelect(selectMode);
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter = new CollectionGoodsAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the iv_select child is handled: it flips that bean's flag and then rechecks
                // whether every row is now selected.
                CollectionGoodsVo.GoodsListBean bean = (CollectionGoodsVo.GoodsListBean) adapter.getData().get(i);
                if (view.getId() == R.id.iv_select) {

                    bean.is_select = !bean.is_select;
                    adapter.notifyDataSetChanged();

                    getSelectAllStatus();

                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                CollectionGoodsVo.GoodsListBean bean = (CollectionGoodsVo.GoodsListBean) adapter.getData().get(i);

                if (selectMode) {
                    bean.is_select = !bean.is_select;
                    adapter.notifyDataSetChanged();

                    getSelectAllStatus();

                } else {
                    // Outside edit mode, beans with goods_state false open nothing; these are the
                    // same beans getFailed collects for the failed-goods delete.
                    if (bean.goods_state) {
                        startActivity(GoodsDetailsActivity.getIntent(mActivity, bean.goods_id));
                    }
                }

            }
        });
    }

    @Override
    public void showContentView(String url, int code, BaseVo response) {
        // Replies are told apart by a substring of the request URL; replies from any other URL are
        // ignored.
        if (url.contains("member_favorites/favorites_list")) {
            mGoodsVo = (CollectionGoodsVo) response;
            setData(mGoodsVo);
        } else if (url.contains("member_favorites/favorites_del")) {
            // Only code 10000 counts as a successful delete; edit mode is then left and the list
            // reloaded from page 1.
            if (code == 10000) {
                mTitleView.setRightText("编辑");
                selectMode = false;
                rl_bottom.setVisibility(View.GONE);
                mAdapter.setSelect(false);
                mPage = 1;
                getData();
            }
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // The refresh spinner is stopped on every error, whether the failed request was a refresh
        // or not.
        mNestedRefreshLayout.refreshFinish();
        if (mAdapter.isLoading()) {
            // Undoes the increment made in onLoadMoreRequested so a retry asks for the same page:
            // with mPage at 2 after a failed load, it drops back to 1, and the next load-more
            // requests page 2 again.
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_select_all, R.id.btn_fail, R.id.btn_del})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // Flips the stored state and applies it to every loaded bean; getSelectAllStatus
                // keeps this field true whenever all rows are selected by hand, so the next tap
                // clears them.
                selectAll = !selectAll;
                selectAll(selectAll);
                break;
            case R.id.btn_fail:
                // Ids are computed before the dialog opens and captured as final, so confirming
                // deletes the set that existed at the time of the tap.
                final String failedId = getFailed();
                if (TextUtils.isEmpty(failedId)) {
                    showToast("没有失效商品");
                } else {
                    new AlertTipsDialog(mActivity).setContent("是否删除失效关注商品？")
                            .showImage()
                            .setCancel("取消", null)
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    toDelete(failedId);
                                }
                            })
                            .show();
                }
                break;
            case R.id.btn_del:
                final String selectId = getSelect();
                if (TextUtils.isEmpty(selectId)) {
                    showToast("请选择关注商品");
                } else {
                    new AlertTipsDialog(mActivity).setContent("是否删除选中关注商品？")
                            .showImage()
                            .setCancel("取消", null)
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    toDelete(selectId);
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Presenter is null-checked here; turning off its dialog keeps a loading dialog from
        // covering the pull-to-refresh spinner.
        if (presenter != null) presenter.setNeedDialog(false);
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored; only ADDRESS_SELECT is acted on, and other request codes
        // fall through with no effect.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ADDRESS_SELECT:
                onRefresh();
                break;
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_collection_goods;
    }

    /**获取数据*/
    private void getData() {
        // Parameters are serialized by fastjson into one JSON string sent as the "data" field; for
        // example, the second page holds curpage 2 and page 10.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        presenter.postData("member_favorites/favorites_list",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), CollectionGoodsVo.class);
    }

    /**删除商品*/
    private void toDelete(String fav_id){
        ArrayMap<String, Object> map = new ArrayMap<>();
        // fav_id is the comma-joined goods_id string built by getSelect or getFailed; the reply is
        // parsed only as BaseVo and is handled by its code in showContentView.
        map.put("fav_id", fav_id);
        presenter.postData("member_favorites/favorites_del",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    /**
     * Joins the goods_id of every selected loaded bean with commas and cuts the trailing comma, so
     * ids 5 and 9 give "5,9"; it returns null when nothing is selected, which the caller treats as
     * empty.
     */
    private String getSelect(){
        StringBuffer sb = new StringBuffer();
        for (CollectionGoodsVo.GoodsListBean bean : mAdapter.getData()){
            if (bean.is_select){
                sb.append(bean.goods_id + ",");
            }
        }
        return TextUtils.isEmpty(sb.toString()) ? null : sb.substring(0, sb.length()-1);
    }

    /**
     * Same join as getSelect, but it collects beans whose goods_state is false, so the
     * failed-goods delete needs no selection.
     */
    private String getFailed(){
        StringBuffer sb = new StringBuffer();
        for (CollectionGoodsVo.GoodsListBean bean : mAdapter.getData()){
            if (!bean.goods_state){
                sb.append(bean.goods_id + ",");
            }
        }
        return TextUtils.isEmpty(sb.toString()) ? null : sb.substring(0, sb.length()-1);
    }

    private void selectAll(boolean isSelect){
        for (CollectionGoodsVo.GoodsListBean bean : mAdapter.getData()){
            bean.is_select = isSelect;
        }
        // The checkbox image is set here because selectAll(boolean) is called directly from the
        // click handler rather than through getSelectAllStatus.
        iv_select_all.setImageResource(isSelect ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * True only when every bean in the adapter's list is selected; an empty list gives true.
     */
    private void getSelectAllStatus(){
        boolean temp = true;
        for (CollectionGoodsVo.GoodsListBean bean : mAdapter.getData()){
            if (!bean.is_select){
                temp = false;
                break;
            }
        }
        // Storing the computed state makes the next select-all tap flip from what is shown, not
        // from the last tap.
        selectAll = temp;
        iv_select_all.setImageResource(selectAll ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);
    }

    private void setData(CollectionGoodsVo goodsVo){
        // Page 1 replaces the whole list; an empty or null first page installs the empty view and
        // leaves mPageCount at its previous value.
        if (mPage == 1) {
            if (goodsVo.goods_list != null && goodsVo.goods_list.size() != 0) {
                mPageCount = goodsVo.page_total;
            } else {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, "暂无关注商品", R.drawable.dysj_no_collection));
            }
            mAdapter.setNewData(goodsVo.goods_list);
            mNestedRefreshLayout.refreshFinish();
        } else {
            // Later pages are appended and the adapter's load-more state is reset so it can fire
            // again.
            mAdapter.addData(goodsVo.goods_list);
            mAdapter.loadMoreComplete();
        }
        // Rechecked after each load because newly appended beans start unselected, which clears
        // the select-all mark.
        getSelectAllStatus();
    }

    @Override
    public void onLoadMoreRequested() {
        // With mPageCount 3, requests go out at mPage 1 and 2, raising it to 2 and 3; at 3 the
        // adapter is told there is no more data.
        if (mPage < mPageCount) {
            mPage++;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
