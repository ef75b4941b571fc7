/*
 * Shows orders matching a search key from the launching Intent, with pull-to-refresh and paged
 * load-more, and keeps a most-recent-first search history in preferences. initView reads the key,
 * wires the list and its row actions and loads the saved history; loadData then records the key
 * and requests page 1 through getData, relying on both fields set in initView. Replies reach
 * showContentView or onError by URL substring, and setData replaces or appends rows by page.
 * Cancel, delete and receive outcomes are broadcast as OrdersChanged, which this screen also
 * answers by reloading, and the history is written back to preferences in finish.
 */
package com.ixmelin.bh.module.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.cart.view.ConfirmOrderActivity;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.order.adapter.OrderAdapter;
import com.ixmelin.bh.module.order.vo.OrderPayVo;
import com.ixmelin.bh.module.order.vo.OrderVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderSearchActivity extends BaseOrderActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, NestedRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;
    private OrderAdapter adapter;
    /**
     * 1-based page being requested: raised before a load-more request and stepped back in onError
     * if that request fails.
     */
    private int mPage = 1;//第几页
    private int mPageSize = 10;//每页多少条数据
    /**
     * Set only from a non-empty first page; while it is 0, load-more ends at once.
     */
    private int mPageCount;//总共有多少页数据
    /**
     * addToHistory calls trim on this, so the launching Intent must carry a non-null key extra.
     */
    private String key;
    /**
     * Most recent entry at index 0; addToHistory caps the entries it adds at 15.
     */
    private List<String> searchHistory;

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Needs key and searchHistory already set by initView; the key is recorded before the
        // first page is requested.
        addToHistory(key);
        getData();
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        mNestedRefreshLayout.refreshFinish();
        // The list rollback is checked on its own, apart from the action branches below. A failed
        // request for page 4 leaves mPage at 3 so the next load-more asks for page 4 again.
        if (responseInfo.getUrl().contains("member_order/order_list") && mPage > 1) {
            mPage = mPage - 1;
            adapter.loadMoreFail();
        }
        // The receive, cancel and delete failures still post OrdersChanged, which this screen
        // handles itself by reloading page 1.
        if (responseInfo.getUrl().contains("member_order/order_receive")) {
            EventBus.getDefault().post(new OrdersChanged(3));
        } else if (responseInfo.getUrl().contains("member_order/order_cancel")) {
            EventBus.getDefault().post(new OrdersChanged(1));
        } else if (responseInfo.getUrl().contains("member_order/order_delete")) {
            EventBus.getDefault().post(new OrdersChanged(5));
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.common_refresh;
    }

    @Override
    protected void initView(final Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // Read before any request is built, since getData sends it as order_key.
        key = intent.getStringExtra("key");
        titleView.setCenterText("搜索结果");
        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new OrderAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderVo.OrderListBean orderListBean = (OrderVo.OrderListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_pay://支付
                        goToPay(orderListBean.order_id);
                        break;
                    case R.id.tv_cancel://取消订单
                        // The first cancel tap fetches the reasons and the picker opens when they
                        // arrive; later taps reuse options1Items, set orderId and show the picker.
                        if (null == options1Items) {
                            getReason(orderListBean.order_id);
                        } else {
                            orderId = orderListBean.order_id;
                            mPV.show();
                        }
                        break;
                    case R.id.tv_buy_again://再次购买
                        // goods_type is taken from the first goods entry, so extend_order_goods
                        // must be non-empty.
                        startActivity(ConfirmOrderActivity.getIntent(mActivity, getCartId(orderListBean), "0").putExtra("goods_type", orderListBean.extend_order_goods.get(0).goods_type));
                        break;
                    case R.id.tv_evaluate_again://追加评价
                        orderEvaluate(orderListBean, true);
                        break;
                    case R.id.tv_evaluate://订单评价
                        orderEvaluate(orderListBean, false);
                        break;
                    case R.id.tv_accept://确认收货
                        // While if_locka is set, confirming receipt and deleting are both refused
                        // with a toast.
                        if (orderListBean.if_locka) {
                            showToast("申请售后中，无法确认收货");
                            return;
                        }
                        showReceiveDialog(orderListBean.order_id);
                        break;
                    case R.id.tv_deliver://查看物流
                        startActivity(OrderDeliveryActivity.getIntent(mActivity, orderListBean.order_id));
                        break;
                    case R.id.tv_delete://删除订单
                        if (orderListBean.if_locka) {
                            showToast("申请售后中，无法删除");
                            return;
                        }
                        showDeleteDialog(orderListBean.order_id);
                        break;
                    case R.id.ll_store://进入店铺
                        startActivity(StoreActivity.getIntent(mActivity, orderListBean.store_id));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderVo.OrderListBean orderListBean = (OrderVo.OrderListBean) adapter.getData().get(position);
                startActivity(OrderDetailActivity.getIntent(mActivity, orderListBean.order_id));
            }
        });

        initPickerView();

        // The cast expects a List of String under this key; when nothing is stored, the null
        // result is replaced by an empty list so addToHistory can use it.
        searchHistory = (List<String>) PreferenceUtils.getBean(mActivity, "search_order_history");
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
    }

    /**
     * Payment goes ahead only for a non-null result with residue_time above 0, passed to
     * PayActivity as left_time. Cancel reasons are cached and the picker shown at once. Cancel,
     * delete and receive broadcast OrdersChanged only when transCode is 10000.
     */
    @Override
    public void showContentView(String url, int transCode, BaseVo baseVo) {
        if (url.contains("member_order/order_list")) {//订单列表
            OrderVo orderVo = (OrderVo) baseVo;
            setData(orderVo);
        } else if (url.contains("member_order/get_order_pay")) {
            OrderPayVo orderPayVo = (OrderPayVo) baseVo;
            if (null == orderPayVo)
                return;
            if (orderPayVo.residue_time <= 0) {
                showToast("该订单已超时");
                return;
            }
            startActivity(PayActivity.getIntent(mActivity, orderPayVo.order_sn, orderPayVo.order_amount).putExtra("left_time", orderPayVo.residue_time).putExtra("from_order", true));
        } else if (url.contains("member_order/reason_info")) {
            OrderPayVo reasonVo = (OrderPayVo) baseVo;
            options1Items = reasonVo.refund_return;
            mPV.setPicker(options1Items);
            mPV.show();
        } else if (url.contains("member_order/order_cancel")) {
            //取消订单
            if (transCode == 10000) {
                EventBus.getDefault().post(new OrdersChanged(1));
            }
        } else if (url.contains("member_order/order_delete")) {
            //删除订单
            if (transCode == 10000) {
                EventBus.getDefault().post(new OrdersChanged(5));
            }
        } else if (url.contains("member_order/order_receive")) {
            //确认收货
            if (transCode == 10000) {
                EventBus.getDefault().post(new OrdersChanged(3));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With mPageCount 2, one more page is requested; once mPage is 2 the adapter is told there
        // is no more data.
        if (mPage < mPageCount) {
            mPage = mPage + 1;
            if (null != presenter) {
                presenter.setNeedDialog(false);
            }
            getData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Sends curpage, the page size under page, and order_key as a single JSON string in the data
     * parameter; mPage must already hold the wanted page.
     */
    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curpage", mPage);
        params.put("page", mPageSize);
        params.put("order_key", key);
        presenter.postData("member_order/order_list", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), OrderVo.class);
    }

    /**
     * On page 1 an empty result installs the empty view and leaves mPageCount unchanged, and
     * setNewData runs either way so earlier rows are cleared before the spinner stops; later pages
     * append and release the footer.
     */
    private void setData(OrderVo orderVo) {
        if (mPage == 1) {
            if (orderVo.order_list == null || orderVo.order_list.size() == 0) {
                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂时还没有订单哦", R.drawable.dysj_no_orders));
            } else {
                mPageCount = orderVo.page_total;
            }
            adapter.setNewData(orderVo.order_list);
            mNestedRefreshLayout.refreshFinish();
        } else {
            adapter.addData(orderVo.order_list);
            adapter.loadMoreComplete();
        }

    }

    /**
     * Reloads page 1 on every OrdersChanged event whatever its flags, including events this screen
     * posted itself.
     */
    @Subscribe
    public void ordersChanged(OrdersChanged orders) {
        onRefresh();
    }

    /**
     * Resets to page 1 and turns off the presenter's dialog so setData takes its replace branch.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        if (null != presenter) {
            presenter.setNeedDialog(false);
        }
        getData();
    }

    /**
     * The only place the history is saved, and only when the screen closes through finish.
     */
    @Override
    public void finish() {
        if (searchHistory != null) {
            PreferenceUtils.putBean(mActivity, "search_order_history", searchHistory);
        }
        super.finish();
    }

    /**
     * Moves an existing key to the front or puts a new one there. Surrounding spaces are removed
     * before comparing, so " shoes " and "shoes" count as one entry, and a key that is blank after
     * trimming is ignored. With 15 entries stored, a new key removes index 14 and is inserted at
     * index 0, leaving 15.
     */
    private void addToHistory(String key) {
        String trimmedKey = key.trim();
        if (TextUtils.isEmpty(trimmedKey)) {
            return;
        }
        if (!searchHistory.contains(trimmedKey)) {
            if (searchHistory.size() < 15) {
                searchHistory.add(0, trimmedKey);
            } else {
                searchHistory.remove(14);
                searchHistory.add(0, trimmedKey);
            }
        } else {
            // remove by value drops the old copy first, so the key is not listed twice after
            // moving to the front.
            searchHistory.remove(trimmedKey);
            searchHistory.add(0, trimmedKey);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of this screen instead
     * of stacking a second copy.
     */
    public static Intent getIntent(Context context, String key) {
        return new Intent(context, OrderSearchActivity.class).putExtra("key", key).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
