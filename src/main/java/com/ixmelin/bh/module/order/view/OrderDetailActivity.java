/*
 * Shows one order's details and lets the user act on it: it fetches the order, fills the goods
 * list, the amounts, the timestamps and the action buttons from the response, and shows one status
 * panel for the order state. Every server reply comes back through showContentView, which picks
 * its branch by the request path it finds in the URL. Cancelling, deleting and receiving all post
 * an OrdersChanged event, and ordersChanged reloads the order whenever it gets one. A single
 * Handler runs a one-second countdown for unpaid orders and for orders awaiting receipt, and when
 * the time runs out it either receives the order or reports that it was cancelled.
 */
package com.ixmelin.bh.module.order.view;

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

    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    @BindView(R.id.ll_after_sale)
    LinearLayout ll_after_sale;

    @BindView(R.id.tv_close_reason)
    TextView tv_close_reason;//关闭原因

    @BindView(R.id.tv_left_time)
    TextView tv_left_time;
    @BindView(R.id.tv_left_date)
    TextView tv_left_date;


    @BindView(R.id.tv_order_no)
    TextView tv_order_no;//订单编号
    @BindView(R.id.tv_order_create_time)
    TextView tv_order_create_time;//创建时间
    @BindView(R.id.tv_order_pay_time)
    TextView tv_order_pay_time;//支付时间
    @BindView(R.id.tv_order_send_time)
    TextView tv_order_send_time;//发货时间
    @BindView(R.id.tv_order_finish_time)
    TextView tv_order_finish_time;//成交时间
    @BindView(R.id.tv_name)
    TextView tv_name;//收货人信息
    @BindView(R.id.tv_address)
    TextView tv_address;//收货地址
    @BindView(R.id.tv_shop)
    TextView tv_shop;//商家信息
    @BindView(R.id.ll_store)
    LinearLayout ll_store;

    @BindView(R.id.tv_price)
    TextView tv_price;//商品金额
    @BindView(R.id.tv_freight)
    TextView tv_freight;//运费
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;//优惠券
    @BindView(R.id.rl_voucher)
    RelativeLayout rl_voucher;
    @BindView(R.id.tv_voucher)
    TextView tv_voucher;//抵用券
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;//实付

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;//支付方式
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;//支付信息
    @BindView(R.id.tv_invoice_info)
    TextView tv_invoice_info;//发票信息
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;//发票类型
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;//配送方式
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;//备注


    @BindView(R.id.tv_cancel)
    TextView tv_cancel;//取消
    @BindView(R.id.tv_pay)
    TextView tv_pay;//付款
    @BindView(R.id.tv_delete)
    TextView tv_delete;//删除
    @BindView(R.id.tv_buy_again)
    TextView tv_buy_again;//再次购买
    @BindView(R.id.tv_evaluate_again)
    TextView tv_evaluate_again;//追加评论
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;//评论
    @BindView(R.id.tv_deliver)
    TextView tv_deliver;//配送
    @BindView(R.id.tv_accept)
    TextView tv_accept;//收货

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    private OrderDetailAdapter detailAdapter;
    /**
     * Null until the first order_info reply arrives; click returns early while it is null.
     */
    private OrderDetailVo detailVo;

    private int goodsType;//1积分 2提货券
    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the activities
     * above it are cleared rather than a further copy being stacked on top.
     */
    public static Intent getIntent(Context mContext, String order_id) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("order_id", order_id);
        return intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_order_detail;
    }

    @Override
    protected void initView(Bundle _savedInstance, TitleView titleView, Intent _Intent) {
        // Every later request (reload, cancel reason, pay, delete, delivery) uses this id, so it
        // must be set before loadData runs.
        orderId = _Intent.getStringExtra("order_id");
        titleView.setCenterText("订单详情");

        detailAdapter = new OrderDetailAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(mActivity));
        // Turns off the list's own nested scrolling so the goods rows move with the rest of the
        // page instead of scrolling on their own.
        rv_goods.setNestedScrollingEnabled(false);
        rv_goods.setAdapter(detailAdapter);

        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailVo.OrderInfoBean.GoodsListBean item = (OrderDetailVo.OrderInfoBean.GoodsListBean) adapter.getData().get(position);
                startActivity(GoodsDetailsActivity.getIntent(mActivity, item.goods_id));
            }
        });
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailVo.OrderInfoBean.GoodsListBean item = (OrderDetailVo.OrderInfoBean.GoodsListBean) adapter.getData().get(position);
                // Only the after-sale button is handled; a goods item with refund == 1 can still
                // apply, and any other value opens the existing refund record by refund_id.
                if (view.getId() == R.id.tv_after_sale) {
                    if (item.refund == 1) {
                        // Order state 20 is the awaiting-shipment state in setOrderStatus, and the
                        // application screen then gets hide_return = true; for other states the
                        // intent goes without that extra.
                        startActivity(detailVo.order_info.order_state == 20 ?
                                OrderAfterSaleActivity.getIntent(mActivity, item, orderId).putExtra("hide_return", true) :
                                OrderAfterSaleActivity.getIntent(mActivity, item, orderId)
                        );
                    } else {
                        startActivity(AfterSaleDetailActivity.getIntent(mActivity, item.refund_id));
                    }
                }
            }
        });
        initPickerView();
    }

    @Override
    protected void loadData(Bundle _savedInstance, Intent _Intent) {
        getData();
    }

    @Override
    public void showContentView(String url, int resultCode, BaseVo baseVo) {
        // Matching is by substring of the request URL, so each branch keys on a distinct path
        // fragment.
        if (url.contains("member_order/order_info")) {
            if (handler != null) {
                // Clears any countdown still queued from an earlier load before setData may start
                // a new one; without this, two chains would tick at once and the clock would drop
                // two seconds each second.
                handler.removeCallbacksAndMessages(null);
            }
            detailVo = (OrderDetailVo) baseVo;
            setData();
        } else if (url.contains("member_order/get_order_pay")) {
            OrderPayVo vo = (OrderPayVo) baseVo;
            if (vo == null) {
                return;
            }
            // The payment screen gets the remaining seconds as left_time, so an order with no time
            // left never reaches it and only a toast is shown.
            if (vo.residue_time <= 0) {
                showToast("该订单已超时");
                return;
            }
            startActivity(PayActivity.getIntent(mActivity, vo.order_sn, vo.order_amount)
                    .putExtra("left_time", vo.residue_time)
                    .putExtra("from_order", true));
        } else if (url.contains("member_order/reason_info")) {
            OrderPayVo vo = (OrderPayVo) baseVo;
            // The reasons list is cached, so later taps on cancel reopen the same picker without
            // asking the server again.
            options1Items = vo.refund_return;
            mPV.setPicker(options1Items);
            mPV.show();
        } else if (url.contains("member_order/order_cancel")) {
            // 10000 is the success code checked by all three mutating calls; on any other code
            // nothing is posted, so the page does not reload.
            if (resultCode == 10000) {
                EventBus.getDefault().post(new OrdersChanged(1));
            }
        } else if (url.contains("member_order/order_delete")) {
            if (resultCode == 10000) {
                EventBus.getDefault().post(new OrdersChanged(2));
                // A deleted order has nothing left to show, so the screen closes instead of
                // reloading.
                finish();
            }
        } else if (url.contains("member_order/order_receive")) {
            if (resultCode == 10000) {
                EventBus.getDefault().post(new OrdersChanged(3));
            }
        }
    }

    @OnClick({R.id.tv_accept, R.id.ll_store, R.id.tv_buy_again, R.id.tv_cancel, R.id.tv_pay,
            R.id.tv_delete, R.id.tv_evaluate_again, R.id.tv_evaluate, R.id.tv_deliver, R.id.tv_copy})
    void click(View view) {
        if (detailVo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_store://店铺
                startActivity(StoreActivity.getIntent(mActivity, detailVo.order_info.store_id));
                break;
            case R.id.tv_accept://确认收货
                // if_locka marks an order under after-sale; both receive and delete are blocked
                // while it is set.
                if (detailVo.order_info.if_locka) {
                    showToast("申请售后中，无法确认收货");
                    return;
                }
                showReceiveDialog(orderId);
                break;
            case R.id.tv_buy_again://再来一单
                // The goods type for the new order is taken from the first goods item only, just
                // as setData does.
                startActivity(ConfirmOrderActivity.getIntent(mActivity, getCartId(detailVo.order_info), "0")
                        .putExtra("goods_type", detailVo.order_info.goods_list.get(0).goods_type));
                break;
            case R.id.tv_cancel://取消
                // The first tap loads the reasons and the picker opens from the reply; later taps
                // show the cached picker at once.
                if (options1Items == null) {
                    getReason(orderId);
                } else {
                    mPV.show();
                }
                break;
            case R.id.tv_copy://复制
                if (TextUtils.isEmpty(detailVo.order_info.order_sn)) {
                    showToast("单号错误，无法复制");
                    return;
                }
                SystemUtil.copyToClipboard(mActivity, detailVo.order_info.order_sn);
                break;
            case R.id.tv_delete://删除订单
                if (detailVo.order_info.if_locka) {
                    showToast("申请售后中，无法删除");
                    return;
                }
                showDeleteDialog(orderId);
                break;
            case R.id.tv_deliver://物流
                startActivity(OrderDeliveryActivity.getIntent(mActivity, orderId));
                break;
            case R.id.tv_evaluate_again://追加评论
                orderEvaluate(detailVo.order_info, true);
                break;
            case R.id.tv_evaluate://评论
                orderEvaluate(detailVo.order_info, false);
                break;
            case R.id.tv_pay://立即支付
                goToPay(orderId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler does not update views or open a dialog
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Receives this activity's own OrdersChanged posts (and any others on the default bus) while
     * it is registered, and refetches so the buttons and status match the new state.
     */
    @Subscribe
    public void ordersChanged(OrdersChanged ordersChanged) {
        getData();
    }

    private void getData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The id is sent as a JSON string under the single "data" parameter, for example order_id
        // 123 becomes data={"order_id":"123"}.
        map.put("order_id", orderId);
        presenter.postData("member_order/order_info", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), OrderDetailVo.class);
    }

    private void setData() {
        // Without order_info nothing is filled in, so the views keep their earlier contents.
        if (detailVo.order_info == null) {
            return;
        }
        // Pickup-voucher orders (type 2) show the goods amount as a voucher count rather than with
        // a currency sign; the pay info line below also branches on this value.
        goodsType = detailVo.order_info.goods_list.get(0).goods_type;
        detailAdapter.setNewData(detailVo.order_info.goods_list);

        tv_name.setText(String.format("收件人: %s（%s）", detailVo.order_info.reciver_name, detailVo.order_info.reciver_phone));
        tv_address.setText(String.format("收货地址: %s", detailVo.order_info.reciver_addr));

        tv_shop.setText(detailVo.order_info.store_name);

        tv_price.setText(goodsType == 2 ? detailVo.order_info.goods_amount + "提货券" : "¥" + detailVo.order_info.goods_amount);
        tv_freight.setText("¥" + detailVo.order_info.shipping_fee);

        // Coupon and voucher rows are shown only when the server sends a non-empty amount; the
        // text is still set when the row is hidden.
        rl_coupon.setVisibility(TextUtils.isEmpty(detailVo.order_info.voucher) ? View.GONE : View.VISIBLE);
        tv_coupon.setText("-¥" + detailVo.order_info.voucher);

        rl_voucher.setVisibility(TextUtils.isEmpty(detailVo.order_info.cashcard) ? View.GONE : View.VISIBLE);
        tv_voucher.setText("-¥" + detailVo.order_info.cashcard);

        tv_pay_price.setText("¥" + detailVo.order_info.real_pay_amount);

        tv_order_no.setText(String.format("订单编号： %s", detailVo.order_info.order_sn));
        tv_order_create_time.setText(String.format("创建时间： %s", detailVo.order_info.add_time));
        // Each timestamp line is hidden until the server fills its time, so a newly placed order
        // shows only its creation time.
        tv_order_pay_time.setVisibility(TextUtils.isEmpty(detailVo.order_info.payment_time) ? View.GONE : View.VISIBLE);
        tv_order_pay_time.setText(String.format("付款时间： %s", detailVo.order_info.payment_time));
        tv_order_send_time.setVisibility(TextUtils.isEmpty(detailVo.order_info.shipping_time) ? View.GONE : View.VISIBLE);
        tv_order_send_time.setText(String.format("发货时间： %s", detailVo.order_info.shipping_time));
        tv_order_finish_time.setVisibility(TextUtils.isEmpty(detailVo.order_info.finnshed_time) ? View.GONE : View.VISIBLE);
        tv_order_finish_time.setText(String.format("成交时间： %s", detailVo.order_info.finnshed_time));

        tv_pay_type.setText(String.format("支付方式： %s", detailVo.order_info.payment_name));
        // Points orders (1) list cash and points, voucher orders (2) list cash and vouchers, and
        // every other type lists cash, vouchers and points together.
        tv_pay_info.setText(goodsType == 1 ?
                String.format("支付信息： 现金%s; 积分%s", detailVo.order_info.fc_monry, detailVo.order_info.fc_score) :
                (goodsType == 2 ? String.format("支付信息： 现金%s; 提货券%s", detailVo.order_info.fc_monry, detailVo.order_info.fc_ticket) :
                        String.format("支付信息： 现金%s; 抵用券%s; 积分%s", detailVo.order_info.fc_monry, detailVo.order_info.fc_ticket, detailVo.order_info.fc_score))
        );

        tv_invoice_info.setText(String.format("发票信息： %s", detailVo.order_info.invoice_conte));
        tv_invoice_type.setText(String.format("发票类型： %s", detailVo.order_info.invoice_type));
        tv_delivery.setText(String.format("配送方式： %s", detailVo.order_info.shipping_express));
        tv_remarks.setText(String.format("买家留言： %s", detailVo.order_info.order_message));

        // Which action buttons appear is decided entirely by the server's if_* flags, not by
        // order_state.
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

    private void setOrderStatus(int state) {
        // All panels are hidden first so that only one is visible after a reload that changes the
        // state.
        ll_pay.setVisibility(View.GONE);
        ll_send.setVisibility(View.GONE);
        ll_receive.setVisibility(View.GONE);
        ll_evaluation.setVisibility(View.GONE);
        ll_success.setVisibility(View.GONE);
        ll_close.setVisibility(View.GONE);
        ll_after_sale.setVisibility(View.GONE);

        // An order under after-sale shows only the after-sale panel, and no countdown starts,
        // whatever its state.
        if (detailVo.order_info.if_locka) {
            ll_after_sale.setVisibility(View.VISIBLE);
            return;
        }

        // A state not listed here leaves every panel hidden.
        switch (state) {
            case 40:
            case 60:
                ll_success.setVisibility(View.VISIBLE);
                break;
            case 30:
                ll_receive.setVisibility(View.VISIBLE);
                // fa_time is the number of seconds left before receipt is confirmed automatically;
                // if it is already zero or less, receipt is confirmed at once without a countdown.
                if (detailVo.order_info.fa_time > 0) {
                    handler.sendEmptyMessage(detailVo.order_info.fa_time);
                } else {
                    autoReceive();
                }
                break;
            case 20:
                ll_send.setVisibility(View.VISIBLE);
                break;
            case 10:
                ll_pay.setVisibility(View.VISIBLE);
                // Unlike case 30, this starts the countdown even when residue_time is zero or
                // negative; a negative value reaches the expiry branch on the first message.
                handler.sendEmptyMessage(detailVo.order_info.residue_time);
                break;
            case 0:
                ll_close.setVisibility(View.VISIBLE);
                tv_close_reason.setText(String.format("原因：%s", detailVo.order_info.refund_info));
                break;
            case 50:
                ll_evaluation.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void autoReceive() {//自动收货
        if (detailVo == null) {
            return;
        }
        showToast("超时自动确认收货");
        ArrayMap<String, String> map = new ArrayMap<>();
        // The reply goes through the order_receive branch of showContentView, which on success
        // posts OrdersChanged(3) and so reloads this page.
        map.put("order_id", detailVo.order_info.order_id);
        presenter.postData("member_order/order_receive", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    /**
     * The message's what field carries the seconds still left, so each tick needs no separate
     * counter field.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only states 10 and 30 start a countdown, so when time runs out the else branch
            // always means an unpaid order whose time has lapsed.
            if (msg.what < 0) {
                handler.removeCallbacksAndMessages(null);
                if (detailVo.order_info.order_state == 30) {//待收货
                    autoReceive();
                } else {//待支付
                    (new AlertTipsDialog(mActivity)).setContent("该订单超时未支付，系统已自动取消，如还需购买，请重新下单")
                            .showImage().setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }).setCanCancel(false).show();
                }
            } else {
                tv_left_time.setText(DateUtils.secToTime(msg.what));
                tv_left_date.setText(DateUtils.secToTime(msg.what));
                // Posts the next second one second later; for example, starting at 3 shows 3, 2,
                // 1, 0, and the value −1 triggers expiry about four seconds after the start.
                this.sendEmptyMessageDelayed(--msg.what, 1000);
            }
        }
    };
}
