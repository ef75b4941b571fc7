/*
 * Shows the detail of one order, fetched by the "order_id" extra, and routes the order's actions
 * (pay, cancel, delete, receive, evaluate, buy again, after-sale) to requests or to other screens.
 * initView wires the goods list and picker, loadData calls getData, and every server reply comes
 * back through showContentView, which dispatches on the api path. An open_order_info reply is
 * drawn by setData, which calls setOrderStatus to pick the one status panel and, for some states,
 * start the Handler countdown. Cancel, delete and receive replies post OrdersChanged, and
 * ordersChanged re-fetches the detail when it receives that event.
 */
package com.ixmelin.bh.module.order.view.third;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.cart.view.ConfirmOrderActivity;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.home.view.GoodsDetailsActivity;
import com.ixmelin.bh.module.order.adapter.OrderDetailAdapter;
import com.ixmelin.bh.module.order.view.AfterSaleDetailActivity;
import com.ixmelin.bh.module.order.view.BaseOrderActivity;
import com.ixmelin.bh.module.order.view.OrderAfterSaleActivity;
import com.ixmelin.bh.module.order.view.OrderDeliveryActivity;
import com.ixmelin.bh.module.order.vo.OrderDetailVo;
import com.ixmelin.bh.module.order.vo.OrderPayVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.SystemUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseOrderActivity<MvpBasePresenter> {
    private OrderDetailAdapter detailAdapter;
    /**
     * Latest open_order_info reply; it stays null until the first reply arrives, which is why
     * click() ignores taps before then.
     */
    private OrderDetailVo detailVo;
    /**
     * Set in setData from the first goods item; value 2 switches amounts to the ticket format, and
     * 1 and 2 each pick their own payment-info text.
     */
    private int goodsType;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_after_sale)
    LinearLayout ll_after_sale;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    @BindView(R.id.ll_receive)
    LinearLayout ll_receive;
    @BindView(R.id.ll_evaluation)
    LinearLayout ll_evaluation;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.tv_left_time)
    TextView tv_left_time;
    @BindView(R.id.tv_left_date)
    TextView tv_left_date;
    @BindView(R.id.tv_close_reason)
    TextView tv_close_reason;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.rl_voucher)
    RelativeLayout rl_voucher;
    @BindView(R.id.tv_voucher)
    TextView tv_voucher;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @BindView(R.id.tv_order_pay_time)
    TextView tv_order_pay_time;
    @BindView(R.id.tv_order_send_time)
    TextView tv_order_send_time;
    @BindView(R.id.tv_order_finish_time)
    TextView tv_order_finish_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_invoice_info)
    TextView tv_invoice_info;
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_deliver)
    TextView tv_deliver;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_buy_again)
    TextView tv_buy_again;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;
    @BindView(R.id.tv_evaluate_again)
    TextView tv_evaluate_again;
    @BindView(R.id.tv_accept)
    TextView tv_accept;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that, if this activity is already in the task, the activities
     * above it are closed rather than stacking a second detail screen.
     */
    public static Intent getIntent(Context context, String id) {
        return new Intent(context, OrderDetailActivity.class)
                .putExtra("order_id", id).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_other_order_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, TitleView tv, Intent getIntent) {
        // orderId lives in the base class; getData, pay, cancel, delete and the after-sale screens
        // all take it from here.
        orderId = getIntent.getStringExtra("order_id");

        tv.setCenterText("订单详情");

        detailAdapter = new OrderDetailAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(mActivity));
        // Turned off so the goods list does not run its own nested scroll inside the page.
        rv_goods.setNestedScrollingEnabled(false);
        rv_goods.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a goods row opens that product's detail by goods_id.
                OrderDetailVo.OrderInfoBean.GoodsListBean goodsVo = (OrderDetailVo.OrderInfoBean.GoodsListBean) adapter.getData().get(position);
                startActivity(GoodsDetailsActivity.getIntent(mActivity, goodsVo.goods_id));
            }
        });
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailVo.OrderInfoBean.GoodsListBean goodsVo = (OrderDetailVo.OrderInfoBean.GoodsListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_after_sale:
                        // refund == 1 opens the after-sale request screen, adding hide_return when
                        // order_state is 20; any other refund value opens the existing after-sale
                        // record by refund_id.
                        if (goodsVo.refund == 1) {
                            startActivity(detailVo.order_info.order_state == 20 ?
                                    OrderAfterSaleActivity.getIntent(mActivity, goodsVo, orderId).putExtra("hide_return", true)
                                    : OrderAfterSaleActivity.getIntent(mActivity, goodsVo, orderId));
                        } else {
                            startActivity(AfterSaleDetailActivity.getIntent(mActivity, goodsVo.refund_id));
                        }
                        break;
                }
            }
        });

        // Builds the reason picker that the cancel button and the reason_info reply later fill and
        // show.
        initPickerView();
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState, Intent getIntent) {
        getData();
    }

    @Override
    public void showContentView(String api, int errno, BaseVo vo) {
        // Replies are matched by substring of the api path, so each branch casts vo to the type
        // its request asked for.
        if (api.contains("member_order/open_order_info")) {
            if (handler != null) {
                // Drops any countdown still pending before re-drawing, otherwise a re-fetch would
                // start a second countdown beside the first and the shown time would fall twice
                // per second.
                handler.removeCallbacksAndMessages(null);
            }
            detailVo = (OrderDetailVo) vo;
            setData();
        } else if (api.contains("member_order/get_order_pay")) {
            OrderPayVo orderVo = (OrderPayVo) vo;
            if (orderVo == null) {
                return;
            }
            // A pay reply with residue_time 0 or below only shows a toast; a positive value opens
            // the pay screen and passes that time on as left_time.
            if (orderVo.residue_time <= 0) {
                showToast("该订单已超时");
            } else {
                startActivity(PayActivity.getIntent(mActivity, orderVo.order_sn, orderVo.order_amount)
                        .putExtra("left_time", orderVo.residue_time)
                        .putExtra("from_order", true));
            }
        } else if (api.contains("member_order/reason_info")) {
            // The reasons are cached in options1Items, so later cancel taps show the picker
            // without asking the server again.
            options1Items = ((OrderPayVo) vo).refund_return;
            mPV.setPicker(options1Items);
            mPV.show();
        } else if (api.contains("member_order/order_cancel")) {
            // Only errno 10000 counts as success here; other codes post nothing, so the screen is
            // not refreshed.
            if (errno == 10000) {
                EventBus.getDefault().post(new OrdersChanged(1));
            }
        } else if (api.contains("member_order/order_delete")) {
            if (errno == 10000) {
                EventBus.getDefault().post(new OrdersChanged(2));
                // After a successful delete the order no longer exists, so the screen closes
                // instead of re-fetching.
                finish();
            }
        } else if (api.contains("member_order/order_receive")) {
            if (errno == 10000) {
                EventBus.getDefault().post(new OrdersChanged(3));
            }
        }
    }

    @OnClick({R.id.ll_store, R.id.tv_buy_again, R.id.tv_cancel, R.id.tv_copy, R.id.tv_delete,
            R.id.tv_pay, R.id.tv_deliver, R.id.tv_accept, R.id.tv_evaluate, R.id.tv_evaluate_again})
    void click(View v) {
        if (detailVo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_store:
                startActivity(StoreActivity.getIntent(mActivity, detailVo.order_info.store_id));
                break;
            case R.id.tv_buy_again:
                // goods_type comes from the first goods item, so this path expects goods_list to
                // hold at least one entry.
                startActivity(ConfirmOrderActivity.getIntent(mActivity,
                        getCartId(detailVo.order_info), "0")
                        .putExtra("goods_type", detailVo.order_info.goods_list.get(0).goods_type));
                break;
            case R.id.tv_pay:
                goToPay(orderId);
                break;
            case R.id.tv_cancel:
                // The first cancel tap requests the reasons, and the reason_info branch shows the
                // picker when they arrive; once options1Items is set, later taps show it directly.
                if (options1Items == null) {
                    getReason(orderId);
                } else {
                    mPV.show();
                }
                break;
            case R.id.tv_delete:
                // While if_locka is set, delete and confirm-receipt are refused with a toast
                // before any dialog opens.
                if (detailVo.order_info.if_locka) {
                    showToast("申请售后中，无法删除");
                    return;
                }
                showDeleteDialog(orderId);
                break;
            case R.id.tv_deliver:
                startActivity(OrderDeliveryActivity.getIntent(mActivity, orderId, true));
                break;
            case R.id.tv_accept:
                if (detailVo.order_info.if_locka) {
                    showToast("申请售后中，无法确认收货");
                    return;
                }
                showReceiveDialog(orderId);
                break;
            case R.id.tv_evaluate:
                orderEvaluate(detailVo.order_info, false);
                break;
            case R.id.tv_evaluate_again:
                orderEvaluate(detailVo.order_info, true);
                break;
            case R.id.tv_copy:
                // An empty order_sn is refused so that nothing blank is put on the clipboard.
                if (TextUtils.isEmpty(detailVo.order_info.order_sn)) {
                    showToast("单号错误，无法复制");
                    return;
                }
                SystemUtil.copyToClipboard(mActivity, detailVo.order_info.order_sn);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears pending countdown messages so handleMessage does not keep running, or open a
        // dialog, after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe
    public void ordersChanged(OrdersChanged orderVo) {
        getData();
    }

    /**
     * The order id is sent as a JSON string under the "data" key; the reply arrives in
     * showContentView as OrderDetailVo.
     */
    private void getData() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("order_id", orderId);
        presenter.postData("member_order/open_order_info", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params))
                .get(), OrderDetailVo.class);
    }

    private void setData() {
        // With no order_info nothing is drawn and no countdown starts.
        if (detailVo.order_info == null) {
            return;
        }
        // Reads the first goods item, so an order whose goods_list is empty would fail here.
        goodsType = detailVo.order_info.goods_list.get(0).goods_type;
        detailAdapter.setNewData(detailVo.order_info.goods_list);

        tv_name.setText(String.format("收件人: %s（%s）", detailVo.order_info.reciver_name, detailVo.order_info.reciver_phone));
        tv_address.setText(String.format("收货地址: %s", detailVo.order_info.reciver_addr));

        tv_shop.setText(detailVo.order_info.store_name);
        // For example, goods_amount 50 shows "50提货券" when goodsType is 2 and "¥50" otherwise.
        tv_price.setText(goodsType == 2 ? detailVo.order_info.goods_amount + "提货券" : "¥" + detailVo.order_info.goods_amount);
        tv_freight.setText("¥" + detailVo.order_info.shipping_fee);


        // Each discount row is shown only when its string is non-empty; the text is set either
        // way, so a hidden row still carries "-¥" followed by the empty value.
        rl_coupon.setVisibility(TextUtils.isEmpty(detailVo.order_info.voucher) ? View.GONE : View.VISIBLE);
        tv_coupon.setText("-" + "¥" + detailVo.order_info.voucher);

        rl_voucher.setVisibility(TextUtils.isEmpty(detailVo.order_info.cashcard) ? View.GONE : View.VISIBLE);
        tv_voucher.setText("-" + "¥" + detailVo.order_info.cashcard);

        tv_pay_price.setText("¥" + detailVo.order_info.real_pay_amount);

        tv_order_no.setText(String.format("订单编号： %s", detailVo.order_info.order_sn));
        tv_order_create_time.setText(String.format("创建时间： %s", detailVo.order_info.add_time));
        // Each time row is hidden when its time string is empty, so only the steps the order has
        // reached appear.
        tv_order_pay_time.setVisibility(TextUtils.isEmpty(detailVo.order_info.payment_time) ? View.GONE : View.VISIBLE);
        tv_order_pay_time.setText(String.format("付款时间： %s", detailVo.order_info.payment_time));
        tv_order_send_time.setVisibility(TextUtils.isEmpty(detailVo.order_info.shipping_time) ? View.GONE : View.VISIBLE);
        tv_order_send_time.setText(String.format("发货时间： %s", detailVo.order_info.shipping_time));
        tv_order_finish_time.setVisibility(TextUtils.isEmpty(detailVo.order_info.finnshed_time) ? View.GONE : View.VISIBLE);
        tv_order_finish_time.setText(String.format("成交时间： %s", detailVo.order_info.finnshed_time));

        tv_pay_type.setText(String.format("支付方式： %s", detailVo.order_info.payment_name));
        // goodsType 1 shows cash and fc_score, goodsType 2 shows cash and fc_ticket, and any other
        // value shows all three amounts.
        tv_pay_info.setText(goodsType == 1 ?
                String.format("支付信息： 现金%s; 积分%s", detailVo.order_info.fc_monry, detailVo.order_info.fc_score)
                : goodsType == 2 ?
                String.format("支付信息： 现金%s; 提货券%s", detailVo.order_info.fc_monry, detailVo.order_info.fc_ticket)
                : String.format("支付信息： 现金%s; 抵用券%s; 积分%s",
                detailVo.order_info.fc_monry, detailVo.order_info.fc_ticket, detailVo.order_info.fc_score));

        tv_invoice_info.setText(String.format("发票信息： %s", detailVo.order_info.invoice_conte));
        tv_invoice_type.setText(String.format("发票类型： %s", detailVo.order_info.invoice_type));
        tv_delivery.setText(String.format("配送方式： %s", detailVo.order_info.shipping_express));
        tv_remarks.setText(String.format("买家留言： %s", detailVo.order_info.order_message));

        // Each action button follows its own server flag, independent of order_state, so the
        // server decides which actions are offered.
        tv_cancel.setVisibility(detailVo.order_info.if_buyer_cancel ? View.VISIBLE : View.GONE);
        tv_pay.setVisibility(detailVo.order_info.if_pay ? View.VISIBLE : View.GONE);
        tv_delete.setVisibility(detailVo.order_info.if_delete ? View.VISIBLE : View.GONE);
        tv_buy_again.setVisibility(detailVo.order_info.if_buy ? View.VISIBLE : View.GONE);
        tv_evaluate.setVisibility(detailVo.order_info.if_evaluation ? View.VISIBLE : View.GONE);
        tv_deliver.setVisibility(detailVo.order_info.if_deliver ? View.VISIBLE : View.GONE);
        tv_accept.setVisibility(detailVo.order_info.if_receive ? View.VISIBLE : View.GONE);
        tv_evaluate_again.setVisibility(detailVo.order_info.if_evaluation_again ? View.VISIBLE : View.GONE);

        setOrderStatus(detailVo.order_info.order_state);
    }

    /**
     * Hides all seven panels first, so a re-draw after a state change never leaves the previous
     * panel showing; a state not listed below leaves them all hidden.
     */
    private void setOrderStatus(int state) {
        ll_pay.setVisibility(View.GONE);
        ll_send.setVisibility(View.GONE);
        ll_receive.setVisibility(View.GONE);
        ll_evaluation.setVisibility(View.GONE);
        ll_success.setVisibility(View.GONE);
        ll_close.setVisibility(View.GONE);
        ll_after_sale.setVisibility(View.GONE);

        // An order with if_locka shows only the after-sale panel, and the state switch is skipped,
        // so no countdown or auto-receive runs.
        if (detailVo.order_info.if_locka) {
            ll_after_sale.setVisibility(View.VISIBLE);
            return;
        }
        switch (state) {
            case 0:
                ll_close.setVisibility(View.VISIBLE);
                tv_close_reason.setText(String.format("原因：%s", detailVo.order_info.refund_info));
                break;
            case 10:
                ll_pay.setVisibility(View.VISIBLE);
                // Starts the countdown at residue_time seconds; the first tick is handled right
                // away, without a delay.
                handler.sendEmptyMessage(detailVo.order_info.residue_time);
                break;
            case 20:
                ll_send.setVisibility(View.VISIBLE);
                break;
            case 30:
                ll_receive.setVisibility(View.VISIBLE);
                // A positive fa_time starts the countdown, while 0 or below sends the receive
                // request at once.
                if (detailVo.order_info.fa_time > 0) {
                    handler.sendEmptyMessage(detailVo.order_info.fa_time);
                } else {
                    autoReceive();
                }
                break;
            case 40:
            case 60:
                ll_success.setVisibility(View.VISIBLE);
                break;
            case 50:
                ll_evaluation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sends order_receive without asking the user; a reply with errno 10000 posts
     * OrdersChanged(3), which leads ordersChanged to re-fetch the order.
     */
    private void autoReceive() {
        if (detailVo == null) {
            return;
        }
        showToast("超时自动确认收货");

        ArrayMap<String, String> params = new ArrayMap<>();
        // Uses the order_id from the reply, not the orderId extra that the other requests send.
        params.put("order_id", detailVo.order_info.order_id);

        presenter.postData("member_order/order_receive", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params))
                .get(), BaseVo.class);
    }

    // Counts down the remaining seconds (msg.what); once expired, auto-receives or reports the cancelled order
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds still left; once it drops below zero the countdown
            // stops, and the current order_state decides what follows.
            if (msg.what < 0) {
                handler.removeCallbacksAndMessages(null);
                // State 30 receives the order automatically; any other state shows a dialog the
                // user cannot dismiss, and its confirm button closes this screen.
                if (TextUtils.equals("30", "" + detailVo.order_info.order_state)) {
                    autoReceive();
                } else {
                    new AlertTipsDialog(mActivity).setContent("该订单超时未支付，系统已自动取消，如还需购买，请重新下单")
                            .showImage().setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }).setCanCancel(false).show();
                }
                return;
            }
            // Both labels are set to the same formatted time.
            tv_left_time.setText(DateUtils.secToTime(msg.what));
            tv_left_date.setText(DateUtils.secToTime(msg.what));
            // Re-posts one second less after a one-second delay; for example, a start of 2 shows
            // 2, 1 and 0, and the -1 message about three seconds later ends the countdown.
            handler.sendEmptyMessageDelayed(--msg.what, 1000);
        }
    };
}
