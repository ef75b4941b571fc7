/*
 * Shows one of three paged voucher lists for the member's shop, chosen by the integer type
 * argument: shop vouchers, sold vouchers or written-off vouchers. initView reads the type, builds
 * all three adapters and attaches only the matching one. First load, pull-to-refresh, load-more,
 * search and cancel all set mPage and the presenter dialog flag, then call getData, which posts
 * the request for the current type. Results come back through showContentView, which routes them
 * by URL to a setter that replaces the list on page 1 and appends on later pages. mPage,
 * mPageCount and keyword are shared by all these paths, and onError rolls mPage back after a
 * failed later page.
 */
package com.ixmelin.bh.module.me.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.me.adapter.VoucherCheckAdapter;
import com.ixmelin.bh.module.me.adapter.VoucherSaleAdapter;
import com.ixmelin.bh.module.me.adapter.VoucherShopAdapter;
import com.ixmelin.bh.module.me.vo.VoucherCheckVo;
import com.ixmelin.bh.module.me.vo.VoucherSaleVo;
import com.ixmelin.bh.module.me.vo.VoucherShopVo;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * @Describe 店铺、已售、核销代金券列表
 */

public class VoucherSellFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_search)
    TextView iv_search;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Search text sent as KeyWord, for the sale and write-off lists only; it starts empty and
     * cancel sets it back to empty.
     */
    private String keyword;
    private String mShopId;

    /**
     * One-based page that getData requests. Load-more raises it; refresh, search and cancel reset
     * it to 1; onError lowers it after a failed later page.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Total page count, set only from a non-empty first page; onLoadMoreRequested compares it with
     * mPage to decide whether another page exists.
     */
    private int mPageCount;

    private VoucherShopAdapter shopAdapter;
    private VoucherSaleAdapter saleAdapter;
    private VoucherCheckAdapter checkAdapter;

    /**
     * Type argument values: in every branch below, 1 selects the shop list, 2 the sold list and 3
     * the written-off list.
     */
    public static final int TYPE_UNUSED = 1;
    public static final int TYPE_USED = 2;
    public static final int TYPE_FAIL = 3;

    private int type;

    /**
     * 创建Fragment
     */
    public static VoucherSellFragment newInstance(int type) {
        // The type travels in the arguments Bundle under the key "type", which is the key initView
        // reads back.
        VoucherSellFragment fragment = new VoucherSellFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        type = getArguments().getInt("type");
        // The shop id comes from the logged-in member's cashcard field and is sent with every
        // request.
        mShopId = WrapperApplication.getMember().cashcard;
        keyword = "";
        mNestedRefreshLayout.setOnRefreshListener(this);
        // All three adapters always exist, but only the one matching type gets the load-more
        // listener and becomes the RecyclerView adapter.
        shopAdapter = new VoucherShopAdapter();
        shopAdapter.setLoadMoreView(new CoustomLoadMoreView());
        saleAdapter = new VoucherSaleAdapter();
        saleAdapter.setLoadMoreView(new CoustomLoadMoreView());
        checkAdapter = new VoucherCheckAdapter();
        checkAdapter.setLoadMoreView(new CoustomLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The shop list hides the search trigger, so its keyword is never set; the other two lists
        // show it.
        if (type == TYPE_UNUSED) {
            iv_img.setImageResource(R.drawable.dysj_shop_voucher);
            iv_search.setVisibility(View.GONE);
            shopAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(shopAdapter);
        } else if (type == TYPE_USED) {
            iv_img.setImageResource(R.drawable.dysj_sell_voucher);
            iv_search.setVisibility(View.VISIBLE);
            saleAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(saleAdapter);
        } else if (type == TYPE_FAIL) {
            iv_img.setImageResource(R.drawable.dysj_sale_voucher);
            iv_search.setVisibility(View.VISIBLE);
            checkAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(checkAdapter);
            // Only the write-off adapter is given the shop id.
            checkAdapter.setShopID(mShopId);
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    keyword = et_search.getText().toString();
                    // An empty query shows a toast and consumes the action, leaving mPage and the
                    // list unchanged, although keyword is already set to the empty text.
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("搜索内容不能为空");
                        return true;
                    }
                    // A new search restarts at page 1, so the setter replaces the list instead of
                    // appending to it.
                    mPage = 1;
                    if (presenter != null) presenter.setNeedDialog(true);
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The search trigger swaps the title bar for the search bar. Cancel swaps them back, clears
     * keyword and reloads page 1 with a dialog.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_search})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                ll_title.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                keyword = "";
                mPage = 1;
                if (presenter != null) presenter.setNeedDialog(true);
                getData();
                break;
            case R.id.iv_search:
                ll_title.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onError(ResponseInfo error) {
        super.onError(error);
        mNestedRefreshLayout.refreshFinish();
        // Only a failed load-more undoes its page increment, so the next attempt asks for the same
        // page: if page 3 fails, mPage goes back to 2 and the next load-more requests page 3
        // again. A failed first page only stops the refresh indicator.
        if (mPage > 1) {
            mPage--;
            if (type == TYPE_UNUSED) {
                shopAdapter.loadMoreFail();
            } else if (type == TYPE_USED) {
                saleAdapter.loadMoreFail();
            } else if (type == TYPE_FAIL) {
                checkAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first request is made here, because loadData is empty.
        getData();
    }

    @Override
    public void showContentView(String url, int state, BaseVo result) {
        // Results are routed by a substring of the request URL; each cast relies on getData having
        // passed the matching VO class for that URL.
        if (url.contains("cash_card/MyCashCardShopList")) {
            setShopData((VoucherShopVo) result);
        } else if (url.contains("cash_card/MyCashCardSaleList")) {
            setSaleData((VoucherSaleVo) result);
        } else if (url.contains("cash_card/MyCashCardWriteOff")) {
            setCheckData((VoucherCheckVo) result);
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Refresh and load-more pass false to setNeedDialog, while search and cancel pass true.
        if (presenter != null) presenter.setNeedDialog(false);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // With mPageCount 3 and mPage 2, mPage becomes 3 and that page is fetched; at mPage 3 the
        // next request ends loading instead. While mPageCount is still 0, loading ends at once.
        if (mPageCount > mPage) {
            mPage++;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            if (type == TYPE_UNUSED) {
                shopAdapter.loadMoreEnd();
            } else if (type == TYPE_USED) {
                saleAdapter.loadMoreEnd();
            } else if (type == TYPE_FAIL) {
                checkAdapter.loadMoreEnd();
            }
        }
    }

    private void setShopData(VoucherShopVo result) {
        // Page 1 sets the header total, stops the refresh, and either shows the empty view or
        // computes mPageCount from TotalItems and mPageSize. Later pages append their items and
        // mark the load-more as complete.
        if (mPage == 1) {
            tv_name.setText(String.format("店铺代金券总数: %d", result.TotalItems));
            mNestedRefreshLayout.refreshFinish();
            if (result.Data == null || result.Data.size() == 0) {
                shopAdapter.setEmptyView(getEmptyView(mRecyclerView, "您暂时没有店铺代金券哦~", R.drawable.dysj_no_coupons));
            } else {
                mPageCount = CommonTools.getTotalPage(result.TotalItems, mPageSize);
            }
            shopAdapter.setNewData(result.Data);
        } else {
            shopAdapter.addData(result.Data);
            shopAdapter.loadMoreComplete();
        }
    }

    private void setSaleData(VoucherSaleVo result) {
        if (mPage == 1) {
            // The sold header shows the first Sum entry's text, or "0" when that text is empty, so
            // it uses %s rather than %d.
            tv_name.setText(String.format("已售代金券总数: %s", TextUtils.isEmpty(result.Sum.get(0).Sum) ? "0" : result.Sum.get(0).Sum));
            mNestedRefreshLayout.refreshFinish();
            if (result.Data == null || result.Data.size() == 0) {
                saleAdapter.setEmptyView(getEmptyView(mRecyclerView, "您暂时没有已售代金券哦~", R.drawable.dysj_no_coupons));
            } else {
                mPageCount = CommonTools.getTotalPage(result.TotalItems, mPageSize);
            }
            saleAdapter.setNewData(result.Data);
        } else {
            saleAdapter.addData(result.Data);
            saleAdapter.loadMoreComplete();
        }
    }

    /**
     * Same flow as setShopData, applied to write-off results and checkAdapter.
     */
    private void setCheckData(VoucherCheckVo result) {
        if (mPage == 1) {
            tv_name.setText(String.format("核销代金券总数: %d", result.TotalItems));
            mNestedRefreshLayout.refreshFinish();
            if (result.Data == null || result.Data.size() == 0) {
                checkAdapter.setEmptyView(getEmptyView(mRecyclerView, "您暂时没有核销代金券哦~", R.drawable.dysj_no_coupons));
            } else {
                mPageCount = CommonTools.getTotalPage(result.TotalItems, mPageSize);
            }
            checkAdapter.setNewData(result.Data);
        } else {
            checkAdapter.addData(result.Data);
            checkAdapter.loadMoreComplete();
        }
    }

    /**
     * Builds the JSON "data" parameter from the page, page size and shop id, and posts it to the
     * endpoint for type along with the VO class that showContentView later casts to. presenter
     * must already be set when this runs.
     */
    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("CurrPage", mPage);
        params.put("PageSize", mPageSize);
        params.put("ShopId", mShopId);
        if (type == TYPE_UNUSED) {
            presenter.postData("cash_card/MyCashCardShopList", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), VoucherShopVo.class);
        } else if (type == TYPE_USED) {
            // KeyWord is added only for the sale and write-off endpoints.
            params.put("KeyWord", keyword);
            presenter.postData("cash_card/MyCashCardSaleList", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), VoucherSaleVo.class);
        } else if (type == TYPE_FAIL) {
            params.put("KeyWord", keyword);
            presenter.postData("cash_card/MyCashCardWriteOff", new RequestParams(_mActivity).put("data", JSON.toJSONString(params)).get(), VoucherCheckVo.class);
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_sell;
    }

    /**
     * Left empty; loading starts in onLazyInitView.
     */
    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

}
