/*
 * Shows one tab of the user's voucher orders as a paged list with pull-to-refresh and load-more.
 * Each row can open its store, cancel the order, pay, or open its details. getData posts the page
 * and mType as Status, and handleOrderList replaces or appends rows until the page total is
 * reached. Cancel asks for confirmation, posts, and reloads page 1 on code 10000. Pay first stores
 * the tapped row in dataBean, then posts a pre-pay request whose reply opens PayActivity with the
 * remaining seconds.
 */
package com.ixmelin.bh.module.order.view;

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
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.live.view.LiveStoreActivity;
import com.ixmelin.bh.module.live.vo.LiveBuyVo;
import com.ixmelin.bh.module.me.view.VoucherDetailsActivity;
import com.ixmelin.bh.module.order.adapter.VoucherOrderAdapter;
import com.ixmelin.bh.module.order.vo.OrderPayVo;
import com.ixmelin.bh.module.order.vo.VoucherOrderVo;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

/**
 * 代金券订单
 */
public class VoucherOrderFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Tab types; getData sends the number itself as the Status filter, so tab 1 sends Status 1.
     */
    public static final int TYPE_ORDER_MALL_ALL = 0;
    public static final int TYPE_ORDER_MALL_WAIT_PAY = 1;//待支付
    public static final int TYPE_ORDER_MALL_WAIT_FINISH = 2;//已支付
    public static final int TYPE_ORDER_MALL_WAIT_CANCEL = 3;//已取消
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNestedRefreshLayout)
    protected NestedRefreshLayout mNestedRefreshLayout;
    /**
     * Derived from the total item count of a page-1 reply that has items; it is 0 until then.
     */
    private int mPageCount;//总页数
    private int mPage = 1;//页码
    private int mPageSize = 10;//每页item个数
    private VoucherOrderAdapter adapter;
    private int mType;//订单类型
    /**
     * Row chosen by the last pay tap; the rest-time reply branch reads its order number and price
     * from here.
     */
    private VoucherOrderVo.DataBean dataBean;

    public static VoucherOrderFragment newInstance(int type) {
        VoucherOrderFragment view = new VoucherOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        view.setArguments(bundle);
        return view;
    }

    @Override
    public int getViewLayout() {
        return R.layout.common_refresh;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getArguments().getInt("type");

        mNestedRefreshLayout.setOnRefreshListener(this);
        adapter = new VoucherOrderAdapter();
        adapter.setLoadMoreView(new CoustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data, and the id of the tapped child view chooses
                // the action.
                final VoucherOrderVo.DataBean dataBean = (VoucherOrderVo.DataBean) adapter.getData()
                                                                                           .get(
                                                                                                   position);
                switch (view.getId()) {
                    case R.id.ll_store:
                        //去店铺
                        startActivity(LiveStoreActivity.getIntent(_mActivity, dataBean.ShopId));
                        break;
                    case R.id.tv_cancel:
                        //取消订单
                        orderCancel(dataBean.Id);
                        break;
                    case R.id.tv_pay:
                        //去支付
                        if ("0.00".equals(dataBean.PaySalePrice)) {
                            showToast("该订单无需支付");
                            return;
                        }
                        // Stored before the request so that the reply handlers can read the tapped
                        // row.
                        VoucherOrderFragment.this.dataBean = dataBean;
                        goToPay(dataBean.OrderNo, dataBean.ShopId);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VoucherOrderVo.DataBean bean = (VoucherOrderVo.DataBean) adapter.getData()
                                                                                  .get(position);
                // A tap elsewhere on the row opens the voucher details for the order id.
                startActivity(VoucherDetailsActivity.getIntent(_mActivity, bean.Id));
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void showContentView(String url, int code, BaseVo resultVo) {
        // Replies are routed by a substring of the request URL, so each branch must match the path
        // that was posted.
        if (url.contains("cash_card/MyCashCardOrderList")) {
            //代金券订单列表的回调
            handleOrderList((VoucherOrderVo) resultVo);
        } else if (url.contains("cash_card/MyCashCardCancelOrder")) {
            //取消代金券支付回调
            if (code == 10000) {
                // Only code 10000 counts as success; the list is then reloaded from page 1 so it
                // reflects the cancel.
                showToast("订单取消成功");
                onRefresh();
            }
        } else if (url.contains("cash_card/MyCashCardPrePay")) {
            //代金券订单预支付的回调
            LiveBuyVo vo = (LiveBuyVo) resultVo;
            if (vo == null) return;
            // A remaining time of zero or less stops here with a timeout message, and PayActivity
            // is not opened.
            if (vo.rest_second <= 0) {
                showToast("该订单已超时");
                return;
            }
            // The order number and amount come from the pre-pay reply; left_time carries the
            // remaining seconds, and from_live is set to true.
            startActivity(PayActivity.getIntent(_mActivity, vo.CardOrderNo, vo.Amount)
                                     .putExtra("left_time", vo.rest_second).putExtra("from_live", true));
        } else if (url.contains("cash_card/MyCashCardgetRestTime")) {
            //代金娟订单点击去支付的回调，获取剩余时间和订单编号
            OrderPayVo vo = (OrderPayVo) resultVo;
            if (vo == null) return;
            if (vo.rest_second <= 0) {
                showToast("该订单已超时");
                return;
            }
            // Unlike the pre-pay branch, the order number and price come from the stored dataBean,
            // so a pay tap must come before this reply.
            startActivity(PayActivity.getIntent(_mActivity, dataBean.OrderNo, dataBean.PaySalePrice)
                                     .putExtra("left_time", vo.rest_second).putExtra("from_live", true));
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only a failed list request on a later page is rolled back: failing on page 3 returns
        // mPage to 2. A failed cancel or pay request leaves the paging alone.
        if (responseInfo.getUrl().contains("cash_card/MyCashCardOrderList") && mPage > 1) {
            mPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        if (presenter != null) presenter.setNeedDialog(false);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // With mPageCount 3, load-more at page 2 fetches page 3, and at page 3 it ends the list.
        // mPageCount is 0 before the first reply with items.
        if (mPageCount > mPage) {
            mPage++;
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    //更新代金券订单数据
    private void handleOrderList(VoucherOrderVo vo) {
        if (mPage == 1) {
            //第一次加载数据
            mNestedRefreshLayout.refreshFinish();
            // A first page counts as empty when TotalItems is 0 or Data is missing; mPageCount
            // then keeps its earlier value.
            if (vo.Data == null || vo.TotalItems == 0) {
                adapter.setEmptyView(getEmptyView(mRecyclerView, "暂时还没有订单哦", R.drawable.dysj_no_orders));
            } else {
                // The page total comes from CommonTools.getTotalPage, given the item count and the
                // page size of 10.
                mPageCount = CommonTools.getTotalPage(vo.TotalItems, mPageSize);
            }
            // Replacing the data clears rows kept from before a refresh.
            adapter.setNewData(vo.Data);
        } else {
            adapter.addData(vo.Data);
            adapter.loadMoreComplete();
        }
    }

    //获取代金券列表
    private void getData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("CurrPage", mPage);
        map.put("PageSize", mPageSize);
        // mType goes out unchanged, so tab 0 sends Status 0.
        map.put("Status", mType);

        presenter.postData("cash_card/MyCashCardOrderList", new RequestParams(_mActivity).put("data", JSON.toJSONString(map))
                                                                                         .get(), VoucherOrderVo.class);
    }

    //取消订单
    private void orderCancel(final String id) {
        // Nothing is sent unless the user confirms; the cancel button has no listener attached.
        new AlertTipsDialog(_mActivity).setContent("是否取消订单？")
                                       .showImage()
                                       .setCancel("取消", null)
                                       .setConfirm("确定",
                                               new AlertTipsDialog.OnAlertClickListener() {
                                                   @Override
                                                   public void onClick() {
                                                       //确定取消订单
                                                       if (presenter != null) {
                                                           // Cancel and pay turn the presenter's dialog on,
                                                           // while refresh and load-more turn it off.
                                                           presenter.setNeedDialog(true);
                                                       }
                                                       Map<String, Object> mapInfo = new ArrayMap<>();
                                                       mapInfo.put("OrderId", id);
                                                       // showContentView handles the reply only by URL and
                                                       // code; it does not read the body.
                                                       presenter.postData("cash_card/MyCashCardCancelOrder", new RequestParams(_mActivity).put("data", JSON.toJSONString(mapInfo))
                                                                                                                                          .get(), OrderPayVo.class);
                                                   }
                                               })
                                       .show();
    }

    //点击去支付
    private void goToPay(String CardOrderNo, String ShopId) {
        // The order number and store id go out as CardOrderNo and StoreId; the reply is parsed as
        // LiveBuyVo for the pre-pay branch.
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }
        Map<String, Object> mapInfo = new ArrayMap<>();
        mapInfo.put("CardOrderNo", CardOrderNo);
        mapInfo.put("StoreId", ShopId);
        presenter.postData("cash_card/MyCashCardPrePay", new RequestParams(_mActivity).put("data", JSON.toJSONString(mapInfo))
                                                                                      .get(), LiveBuyVo.class);
    }

}
