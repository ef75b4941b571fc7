/*
 * Shows one tab of the member's order list, filtered by the type passed to newInstance, with
 * pull-to-refresh and paged load-more. getList turns the tab type and current mPage into a request
 * through the base class. Replies come back to showContentView or onError, which tell requests
 * apart by URL substring. handleOrderList replaces or appends adapter rows depending on whether
 * mPage is 1. Row buttons start pay, cancel, receive, delete, review and navigation actions using
 * base-class helpers, and the results of cancel, delete and receive are broadcast as OrdersChanged
 * events, which ordersChanged answers by reloading from page one when the change concerns this
 * tab.
 */
package com.ixmelin.bh.module.order.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.cart.view.ConfirmOrderActivity;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.order.adapter.OrderAdapter;
import com.ixmelin.bh.module.order.vo.OrderPayVo;
import com.ixmelin.bh.module.order.vo.OrderVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseOrderFragement<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private OrderAdapter adapter;

    /**
     * Tab filter read from the arguments in initView; for a value outside the TYPE_ORDER_MALL_*
     * constants, getList sends no request and ordersChanged ignores every event.
     */
    private int type;
    /**
     * 1-based page being requested: raised before a load-more request and stepped back in onError
     * if that request fails.
     */
    private int mPage = 1;//第几页
    private int mPageSize = 10;//每页多少条数据
    /**
     * Set only from a non-empty first page, so it stays 0 until one arrives and
     * onLoadMoreRequested then ends paging at once.
     */
    private int mPageCount;//总共有多少页数据


    public static final int TYPE_ORDER_MALL_ALL = 0;//全部
    public static final int TYPE_ORDER_MALL_WAIT_PAY = 1;//待支付
    public static final int TYPE_ORDER_MALL_WAIT_DELIVERY = 2;//待发货
    public static final int TYPE_ORDER_MALL_WAIT_RECEIPT = 3;//待收货
    public static final int TYPE_ORDER_MALL_WAIT_AVALUATE = 4;//待评价

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    /**
     * For a failed list request past page 1, the page counter is stepped back so the next
     * load-more retries the same page; a failed request for page 3 leaves mPage at 2. For receive,
     * cancel and delete, an OrdersChanged event is still posted so subscribed lists reload.
     */
    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Runs for every failed request, not only list loads, so the pull-to-refresh spinner
        // cannot stay on.
        mNestedRefreshLayout.refreshFinish();
        if (responseInfo.getUrl().contains("member_order/order_list")) {
            if (mPage > 1) {
                mPage = mPage - 1;
                adapter.loadMoreFail();
            }
        } else if (responseInfo.getUrl().contains("member_order/order_receive")) {
            EventBus.getDefault().post(new OrdersChanged(3));
        } else if (responseInfo.getUrl().contains("member_order/order_cancel")) {
            EventBus.getDefault().post(new OrdersChanged(1));
        } else if (responseInfo.getUrl().contains("member_order/order_delete")) {
            EventBus.getDefault().post(new OrdersChanged(5));
        }
    }

    /**
     * The type travels in the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void initView(final Bundle state) {
        // getArguments() is non-null only for instances built through newInstance.
        type = getArguments().getInt("type");
        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new OrderAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        // Binding load-more to mRecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on OrderAdapter holding only OrderListBean items.
                OrderVo.OrderListBean orderListBean = (OrderVo.OrderListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_pay://支付
                        goToPay(orderListBean.order_id);
                        break;
                    case R.id.tv_cancel://取消订单
                        // Cancel reasons are fetched once: the first tap requests them and
                        // showContentView opens the picker when they arrive, while later taps
                        // reuse the cached list, record the order id and show the picker directly.
                        if (null == options1Items) {
                            getReason(orderListBean.order_id);
                        } else {
                            orderId = orderListBean.order_id;
                            mPV.show();
                        }
                        break;
                    case R.id.tv_buy_again://再次购买
                        // goods_type comes from the first goods entry only, so extend_order_goods
                        // must be non-empty here.
                        startActivity(ConfirmOrderActivity.getIntent(_mActivity, getCartId(orderListBean), "0").putExtra("goods_type", orderListBean.extend_order_goods.get(0).goods_type));
                        break;
                    case R.id.tv_evaluate_again://追加评价
                        orderEvaluate(orderListBean, true);
                        break;
                    case R.id.tv_evaluate://订单评价
                        orderEvaluate(orderListBean, false);
                        break;
                    case R.id.tv_accept://确认收货
                        // While if_locka is set, confirming receipt is refused with a toast and
                        // the return skips the dialog; deletion below is refused the same way.
                        if (orderListBean.if_locka) {
                            showToast("申请售后中，无法确认收货");
                            return;
                        }
                        showReceiveDialog(orderListBean.order_id);
                        break;
                    case R.id.tv_deliver://查看物流
                        startActivity(OrderDeliveryActivity.getIntent(_mActivity, orderListBean.order_id));
                        break;
                    case R.id.tv_delete://删除订单
                        if (orderListBean.if_locka) {
                            showToast("申请售后中，无法删除");
                            return;
                        }
                        showDeleteDialog(orderListBean.order_id);
                        break;
                    case R.id.ll_store://进入店铺
                        startActivity(StoreActivity.getIntent(_mActivity, orderListBean.store_id));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderVo.OrderListBean orderListBean = (OrderVo.OrderListBean) adapter.getData().get(position);
                startActivity(OrderDetailActivity.getIntent(_mActivity, orderListBean.order_id));
            }
        });

        initPickerView();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first page is requested here, not in initView or loadData.
        getList();
    }

    @Override
    public int getViewLayout() {
        return R.layout.common_refresh;
    }


    /**
     * For a payment lookup, a null result or a residue_time of 0 or less stops before PayActivity;
     * otherwise the remaining time goes on as left_time. The reason list is cached in
     * options1Items and the picker is shown at once. Cancel, delete and receive broadcast
     * OrdersChanged only when transCode is 10000.
     */
    @Override
    public void showContentView(String url, int transCode, BaseVo baseVo) {
        if (url.contains("member_order/order_list")) {//订单列表
            OrderVo orderVo = (OrderVo) baseVo;
            handleOrderList(orderVo);
        } else if (url.contains("member_order/get_order_pay")) {
            OrderPayVo orderPayVo = (OrderPayVo) baseVo;
            if (null == orderPayVo)
                return;
            if (orderPayVo.residue_time <= 0) {
                showToast("该订单已超时");
                return;
            }
            startActivity(PayActivity.getIntent(_mActivity, orderPayVo.order_sn, orderPayVo.order_amount).putExtra("left_time", orderPayVo.residue_time).putExtra("from_order", true));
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

    /**
     * Resets to page 1 and turns off the presenter's dialog, so the reply goes through the replace
     * branch of handleOrderList and old rows are dropped.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        if (null != presenter) {
            presenter.setNeedDialog(false);
        }
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // With mPageCount 3, pages 2 and 3 are requested in turn; once mPage is 3 the adapter is
        // told there is no more data.
        if (mPageCount > mPage) {
            mPage = mPage + 1;
            if (null != presenter) {
                presenter.setNeedDialog(false);
            }
            getList();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * The All tab reloads on every event; the other tabs reload only when one of the flags they
     * check is set, e.g. the wait-pay tab ignores an event that only has receipt set.
     */
    @Subscribe
    public void ordersChanged(OrdersChanged orders) {
        switch (type) {  //0全部 1待支付 2待发货 3待收货 4待评价
            default:
                break;
            case TYPE_ORDER_MALL_ALL://全部
                onRefresh();
                break;
            case TYPE_ORDER_MALL_WAIT_PAY://待付款
                if (orders.pay || orders.cancel)
                    onRefresh();
                break;
            case TYPE_ORDER_MALL_WAIT_DELIVERY://待发货
                if (orders.pay || orders.cancel || orders.refund)
                    onRefresh();
                break;
            case TYPE_ORDER_MALL_WAIT_RECEIPT://待收货
                if (orders.receipt || orders.refund) {
                    onRefresh();
                }
                break;
            case TYPE_ORDER_MALL_WAIT_AVALUATE://待评价
                if (orders.avaluate || orders.refund || orders.receipt)
                    onRefresh();
                break;
        }
    }

    /**
     * mPage decides whether the reply replaces or extends the list. On page 1 the spinner stops,
     * an empty result installs the empty view without touching mPageCount, and setNewData runs
     * either way so earlier rows are cleared. Later pages append and release the load-more footer.
     */
    private void handleOrderList(OrderVo orderVo) {
        if (mPage == 1) {
            mNestedRefreshLayout.refreshFinish();
            if (orderVo.order_list == null || orderVo.order_list.size() == 0) {
                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂时还没有订单哦", R.drawable.dysj_no_orders));
            } else {
                mPageCount = orderVo.page_total;
            }
            adapter.setNewData(orderVo.order_list);
        } else {
            adapter.addData(orderVo.order_list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Maps the tab type to the state string passed to the base getList; the All tab sends an empty
     * string, and a type outside 0 to 4 sends nothing.
     */
    private void getList() {
        switch (type) {
            case TYPE_ORDER_MALL_ALL:
                getList(mPage, mPageSize, "");
                break;
            case TYPE_ORDER_MALL_WAIT_PAY:
                getList(mPage, mPageSize, "state_new");
                break;
            case TYPE_ORDER_MALL_WAIT_DELIVERY:
                getList(mPage, mPageSize, "state_payed");
                break;
            case TYPE_ORDER_MALL_WAIT_RECEIPT:
                getList(mPage, mPageSize, "state_send");
                break;
            case TYPE_ORDER_MALL_WAIT_AVALUATE:
                getList(mPage, mPageSize, "state_noeval");
                break;
        }
    }
}
