/*
 * Shows one paged list of coupons for the single state passed in as "type", with pull-to-refresh
 * and load-more. getData posts the page number, page size and state to the voucher list endpoint.
 * The reply comes back through showContentView, which hands it to setData. mPage is the shared
 * state: onRefresh resets it to 1, onLoadMoreRequested raises it while it is below mPageCount, and
 * onError steps it back after a failed load-more. setData treats page 1 as a full replacement of
 * the list and any later page as an append.
 */
package com.ixmelin.bh.module.me.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.coupon.CouponCenterActivity;
import com.ixmelin.bh.module.me.adapter.CouponAdapter;
import com.ixmelin.bh.module.me.vo.CouponVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * <pre>
 *     desc   : 优惠券
 *     remark :
 * </pre>
 */

public class CouponFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 未使用，使用，失效
     */
    public static final int TYPE_UNUSED = 1;
    /**
     * These values are sent unchanged as voucher_state in getData, and setData uses them to choose
     * the empty view.
     */
    public static final int TYPE_USED = 2;
    public static final int TYPE_FAIL = 3;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    protected NestedRefreshLayout mNestedRefreshLayout;
    private CouponAdapter adapter;
    /**
     * 1-based index of the page last requested; getData sends it as curpage.
     */
    private int mPage = 1;
    /**
     * Sent under the "page" key as the number of rows asked for per request.
     */
    private int mPageSize = 10;
    /**
     * Total pages, taken only from a non-empty first page. It starts at 0, so until such a reply
     * arrives onLoadMoreRequested ends loading at once.
     */
    private int mPageCount;
    private int type;

    /**
     * The type travels in the arguments Bundle, so it survives recreation of the fragment;
     * initView reads it back.
     */
    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty; the first request is made in onLazyInitView.
     */
    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments is used without a check, so the fragment must be created through
        // newInstance.
        type = getArguments().getInt("type");
        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new CouponAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        mNestedRefreshLayout.refreshFinish();
        // Only a failed load-more is undone. For example, a failed request for page 3 sets mPage
        // back to 2, so the next load-more asks for page 3 again. The refresh indicator is
        // finished on any error.
        if (mPage > 1) {
            mPage = mPage - 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * Makes the first fetch with mPage still at 1, so the reply fills the list from scratch.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        // Replies from other endpoints are ignored; the match is a substring test on the request
        // path.
        if (url.contains("member_voucher/voucher_list")) {
            setData((CouponVo) vo);
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_common_refresh_white;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes setData replace the list instead of appending to it.
        mPage = 1;
        // Asks the presenter not to show its dialog for this request.
        if (presenter != null) presenter.setNeedDialog(false);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mPageCount 3 and mPage 2, mPage becomes 3 and that page is fetched; at
        // mPage 3 the adapter is told there is no more data.
        if (mPageCount > mPage) {
            mPage = mPage + 1;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void setData(CouponVo vo) {
        // The first page ends the refresh indicator and replaces all rows; later pages append and
        // end the load-more footer.
        if (mPage == 1) {
            mNestedRefreshLayout.refreshFinish();
            // On an empty first page the empty view is chosen by type, and a type outside the
            // three constants sets none. mPageCount keeps its earlier value.
            if (vo.voucher_list == null || vo.voucher_list.size() == 0) {
                if(type==TYPE_UNUSED){
                    adapter.setEmptyView(getCartEmptyView(mRecyclerView, "您暂时没有优惠券哦，去领券中心看看吧~", R.drawable.dysj_no_coupons, "去领券中心", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(CouponCenterActivity.getIntent(_mActivity, 3));
                        }
                    }));
                }else if(type==TYPE_USED){
                    adapter.setEmptyView(getEmptyView(mRecyclerView, "您暂时没有已使用的优惠券哦~", R.drawable.dysj_no_coupons));
                }else if(type==TYPE_FAIL){
                    adapter.setEmptyView(getEmptyView(mRecyclerView, "您暂时没有已失效的优惠券哦~", R.drawable.dysj_no_coupons));
                }
            } else {
                mPageCount = vo.page_total;
            }
            // This also runs for an empty or null list, which clears any rows already shown.
            adapter.setNewData(vo.voucher_list);
        } else {
            adapter.addData(vo.voucher_list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * The three paging fields are turned into JSON and sent as the single "data" parameter.
     * CouponVo is the reply class that showContentView later casts to.
     */
    private void getData() {
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("curpage", mPage);
        data.put("page", mPageSize);
        data.put("voucher_state", type);
        presenter.postData("member_voucher/voucher_list",
                new RequestParams(_mActivity)
                        .put("data", JSON.toJSONString(data))
                        .get(), CouponVo.class
        );
    }
}
