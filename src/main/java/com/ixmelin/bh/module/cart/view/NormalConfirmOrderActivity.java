/*
 * Drives an order confirmation screen. It posts the cart id to "member_buy/buy_step1_new", shows
 * the returned stores, address, freight and points or voucher fields, and submits the order to
 * "member_buy/buy_step2_new". All server replies arrive in showContentView, which routes each one
 * by URL substring to setData, setCoupon, the invoice id or payment navigation. The latest step-1
 * reply sits in orderVo, while mCoupon and mAddress are sent again on every reload. The displayed
 * total is rebuilt from mTotalPrice, freightPrice, mScore and mTicket by the text watchers and by
 * rePlanningFreight. Picking a coupon runs getCoupon, then setCoupon, then getUseCoupon and
 * getData; submitting runs toUpload, then getInfo, then confirm.
 */
package com.ixmelin.bh.module.cart.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OrderCreateEvent;
import com.ixmelin.bh.module.cart.adapter.ConfirmCouponAdapter;
import com.ixmelin.bh.module.cart.adapter.ConfirmOrderAdapter;
import com.ixmelin.bh.module.cart.adapter.FreightAdapter;
import com.ixmelin.bh.module.cart.vo.ConfirmCouponVo;
import com.ixmelin.bh.module.cart.vo.ConfirmOrderVo;
import com.ixmelin.bh.module.cart.vo.ConfirmUploadVo;
import com.ixmelin.bh.module.cart.vo.InvoiceBackVo;
import com.ixmelin.bh.module.cart.vo.InvoiceVo;
import com.ixmelin.bh.module.me.view.AddressListActivity;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener for the views inside the invoice dialog, and RequestLoadMoreListener
 * for paging the coupon list.
 */
public class NormalConfirmOrderActivity extends WrapperSwipeActivity<MvpBasePresenter> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_e_coupons)
    TextView tv_e_coupons;
    @BindView(R.id.et_integral)
    EditText et_integral;
    @BindView(R.id.et_e_coupons)
    EditText et_e_coupons;
    @BindView(R.id.rl_integral)
    RelativeLayout rl_integral;
    @BindView(R.id.rl_e_coupons)
    RelativeLayout rl_e_coupons;
    @BindView(R.id.rl_ticket)
    RelativeLayout rl_ticket;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_address_empty)
    RelativeLayout rl_address_empty;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.tv_ticket)
    TextView tv_ticket;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;

    /**
     * Holds the store beans from the latest step-1 reply; rePlanningFreight sums freight over its
     * data.
     */
    private ConfirmOrderAdapter mAdapter;
    /**
     * Created eagerly and shared by every store's coupon request; the coupon marked in use is
     * reset on each store tap.
     */
    private ConfirmCouponAdapter couponAdapter = new ConfirmCouponAdapter();
    private FreightAdapter freightAdapter;
    /**
     * Read from the "goods_type" extra and defaulting to 1; the values 1, 2 and 3 choose which
     * rows setData shows and which amounts getInfo sends.
     */
    private int mGoodsType;
    private MaterialDialog couponDialog;
    private MaterialDialog freightDialog;
    private MaterialDialog invoiceDialog;
    private TextView tv_type_no;
    private TextView tv_type_e;
    private TextView tv_person;
    private TextView tv_company;
    private LinearLayout ll_type;
    private LinearLayout ll_person;
    private LinearLayout ll_company;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_company_name;
    private EditText et_code;
    private EditText et_company_phone;

    /**
     * Total page count from the first coupon page; it is updated only when that page has items.
     */
    private int mPageCount;
    /**
     * One-based coupon page number; a store tap resets it to 1, and onError steps it back after a
     * failed later page.
     */
    private int mPage = 1;
    /**
     * Sent under the "page" key, while the page number goes under "curpage".
     */
    private int mPageSize = 10;
    /**
     * Replaced on every step-1 reply; choosing a coupon also edits its store_voucher_info before
     * the reload.
     */
    private ConfirmOrderVo orderVo;
    /**
     * Address id returned by the address picker; while null, getData leaves out the "address_id"
     * key.
     */
    private String mAddress;
    /**
     * Comma-joined "storeId|voucherId" pairs built by getUseCoupon and sent again on every
     * refresh.
     */
    private String mCoupon;
    private String mCartId;
    private String mIfCart;
    /**
     * Order limit and store of the tapped store, sent as voucher_limit and voucher_store_id for
     * every coupon page.
     */
    private String limit;
    private String storeId;

    /**
     * Request body for step 2; invoice_id starts at "0" and is replaced by the inv_id from an
     * invoice_add reply.
     */
    private ConfirmUploadVo confirmVo;
    /**
     * Index of the store whose coupon row was tapped, so that the chosen coupon is added to that
     * store.
     */
    private int mPosition;
    /**
     * Goods ids of the tapped store, kept so that load-more pages query the same goods.
     */
    String voucher_goods = "";
    /**
     * 默认使用最大的积分，抵用券
     */
    private double mScore = 0;
    /**
     * Voucher amount taken from the voucher field; only couponWatcher writes it, just as only
     * integralWatcher writes mScore.
     */
    private double mTicket = 0;
    /**
     * Upper bound for the points field; setData loads it from max_score and rePlanningFreight
     * recomputes it.
     */
    private double useScore;
    private double useTicketA;
    /**
     * Upper bound for the voucher field, used only when goods type is 3.
     */
    private double useTicketB;
    /**
     * order_amount parsed as a number, that is, the goods total before freight and before any
     * deduction.
     */
    private double mTotalPrice = 0;
    /**
     * Sum of each store's freight_price, recomputed by rePlanningFreight.
     */
    private double freightPrice = 0;
    /**
     * Kept so setData can remove the previous watchers before adding new ones; otherwise every
     * refresh would stack another watcher on each field.
     */
    private TextWatcher integralWatcher;
    private TextWatcher couponWatcher;

    public NormalConfirmOrderActivity() {
    }

    /**
     * Message 0 triggers rePlanningFreight; setData posts it with a delay so the recalculation
     * runs after the field prefill.
     */
    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                rePlanningFreight();
            }
        }
    };

    /**
     * Does not set "goods_type", so initView falls back to 1 unless the caller adds that extra.
     * CLEAR_TOP removes any activities above an existing instance in the task.
     */
    public static Intent getIntent(Context context, String cartId, String ifCart) {
        return new Intent(context, NormalConfirmOrderActivity.class)
                .putExtra("cart_id", cartId)
                .putExtra("ifcart", ifCart)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        // The base class handles the error first; the checks below only add per-request handling.
        super.onError(responseInfo);
        // A failed later coupon page steps mPage back, so the next load-more asks for the same
        // page again.
        if (responseInfo.getUrl().contains("member_voucher/voucher_choice_list") && mPage > 1) {
            mPage--;
            couponAdapter.loadMoreFail();
        }
        // A step-1 failure with state 0 shows a dialog that cannot be cancelled; its button
        // finishes the screen with RESULT_OK.
        if (responseInfo.getUrl().contains("member_buy/buy_step1_new") && responseInfo.getState() == 0) {
            AlertTipsDialog dialog = new AlertTipsDialog(mActivity)
                    .setContent(responseInfo.getMsg())
                    .showImage()
                    .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView title, Intent intent) {
        mCartId = intent.getStringExtra("cart_id");
        mIfCart = intent.getStringExtra("ifcart");
        mGoodsType = intent.getIntExtra("goods_type", 1);

        title.setCenterText("确认订单");
        mAdapter = new ConfirmOrderAdapter(mGoodsType);
        rv_order.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_order.setAdapter(mAdapter);
        // Keeps the order list out of nested scrolling, so the outer container does the scrolling.
        rv_order.setNestedScrollingEnabled(false);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ConfirmOrderVo.StoreListBean bean = (ConfirmOrderVo.StoreListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_coupon:
                        // Stores the tapped store's context before the request, because setCoupon
                        // and load-more read it later. mPage = 1 makes setCoupon replace the list
                        // and open the dialog.
                        mPosition = position;
                        limit = bean.goods_total_price;
                        storeId = bean.store_id;
                        mPage = 1;
                        // Marks the store's current first voucher as the one in use within the
                        // coupon list.
                        if (bean.store_voucher_info.size() > 0)
                            couponAdapter.setUseId(bean.store_voucher_info.get(0).voucher_id);

                        // Joins goods_commonid values with commas; for example, goods "12" and
                        // "34" give "12,34".
                        voucher_goods = "";
                        for (ConfirmOrderVo.StoreListBean.GoodsListBean goodsListBean : bean.goods_list) {
                            if (TextUtils.isEmpty(voucher_goods))
                                voucher_goods = goodsListBean.goods_commonid;
                            else
                                voucher_goods += "," + goodsListBean.goods_commonid;
                        }
                        getCoupon(voucher_goods);
                        break;

                    case R.id.rl_freight:
                        // A store without freight options gets a toast asking for an address
                        // instead of the dialog.
                        if (bean.freight == null || bean.freight.size() == 0) {
                            showToast("请先选择收货地址");
                        } else {
                            showFreightDialog(bean);
                        }
                        break;
                }
            }
        });
        confirmVo = new ConfirmUploadVo();
        // "0" stands for no invoice, the same value the invoice dialog sets when "不开发票" is chosen.
        confirmVo.invoice_id = "0";
    }


    @Override
    public void showContentView(String url, int state, BaseVo vo) {
        // Routes each reply by URL substring; a URL that matches no branch is ignored.
        if (url.contains("member_buy/buy_step1_new")) {
            orderVo = (ConfirmOrderVo) vo;
            setData();
        } else if (url.contains("member_invoice/invoice_add")) {
            InvoiceBackVo invoiceBackVo = (InvoiceBackVo) vo;
            confirmVo.invoice_id = invoiceBackVo.inv_id;
        } else if (url.contains("member_buy/buy_step2_new")) {
            // Only states 10000 and 10003 are handled; any other step-2 state leaves the screen
            // open. 10000 opens PayActivity with pay_sn, total_pay and left_time.
            if (state == 10000) {// 线上支付
                // The event is posted before navigating so that subscribers learn an order was
                // created.
                EventBus.getDefault().post(new OrderCreateEvent());
                InvoiceBackVo confirmBackVo = (InvoiceBackVo) vo;
                startActivity(PayActivity
                        .getIntent(mActivity, confirmBackVo.pay_sn, confirmBackVo.total_pay)
                        .putExtra("left_time", confirmBackVo.time));
                finish();
            } else if (state == 10003) {
                EventBus.getDefault().post(new OrderCreateEvent());
                InvoiceBackVo confirmBackVo = (InvoiceBackVo) vo;
                startActivity(PayResultActivity
                        .getIntent(mActivity, confirmBackVo.pay_sn)
                        .putExtra("no_need_query", true));
                finish();
            }
        } else if (url.contains("member_voucher/voucher_choice_list")) {
            setCoupon((ConfirmCouponVo) vo);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The first load sends neither a voucher nor an address, since both are still null.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rl_address, R.id.rl_address_empty, R.id.rl_invoice, R.id.btn_confirm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // Both address rows open the same picker; onActivityResult handles request code
                // 10001.
                startActivityForResult(AddressListActivity.getIntent(mActivity, true), 10001);
                break;
            case R.id.rl_address_empty:
                startActivityForResult(AddressListActivity.getIntent(mActivity, true), 10001);
                break;
            case R.id.rl_invoice:
                showInvoiceDialog();
                break;
            case R.id.btn_confirm:
                // The same address check runs again in toUpload once the dialog is confirmed.
                if (orderVo.address_info == null || TextUtils.isEmpty(orderVo.address_info.address_id)) {
                    showToast("请先选择收货地址");
                } else {
                    // For goods type 2 the prompt shows mTotalPrice as the ticket amount; other
                    // types get a plain submit prompt.
                    AlertTipsDialog dialog = new AlertTipsDialog(mActivity)
                            .setContent(mGoodsType == 2 ?
                                    String.format("是否确认使用%s提货券兑换商品?", mTotalPrice)
                                    :
                                    "是否确认提交订单？"
                            )
                            .showImage()
                            .setCancel("取消", null)
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    toUpload();
                                }
                            });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which keeps the current address.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10001:
                // The new address reloads the order together with the current mCoupon, so chosen
                // coupons persist.
                mAddress = data.getStringExtra("address_id");
                refresh();
                break;
            default:
                break;
        }
    }


    /**
     * 刷新数据
     *
     */
    public void refresh() {
        getData(mCoupon, mAddress);
    }

    /**
     * 获取订单信息
     *
     * @param coupon    使用的优惠券
     * @param addressId 使用的收货地址
     */
    private void getData(String coupon, String addressId) {
        // The map goes to JSON under "data", for example
        // {"cart_id":"5","ifcart":"1","voucher":"7|90"}; empty coupon or address values leave
        // their keys out.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("cart_id", mCartId);
        map.put("ifcart", mIfCart);
        if (!TextUtils.isEmpty(coupon)) {
            map.put("voucher", coupon);
        }
        if (!TextUtils.isEmpty(addressId)) {
            map.put("address_id", addressId);
        }

        presenter.postData("member_buy/buy_step1_new",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
                ConfirmOrderVo.class);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Runs on every step-1 reply and rebuilds the whole screen from orderVo.
        mAdapter.setNewData(orderVo.store_list);
        mAdapter.setMaxPoverty(String.valueOf(orderVo.fcdata.maxPoverty));
        // Goods type 2 shows "合计：0" with no currency sign; the other types show order_amount.
        tv_total_price.setText(String.format(mGoodsType == 2 ? "合计：%s" : "合计：¥%s", mGoodsType == 2 ? "0" : orderVo.order_amount));

        useScore = orderVo.fcdata.max_score;
        useTicketA = orderVo.fcdata.useTicketA;
        useTicketB = orderVo.fcdata.useTicketB;

        mTotalPrice = Double.parseDouble(orderVo.order_amount);

        // Type 1 shows the points and gift-ticket rows, type 2 hides the payment and ticket rows,
        // and type 3 shows both the points and voucher fields.
        switch (mGoodsType) {
            case 1:
                ll_pay_type.setVisibility(View.VISIBLE);
                rl_integral.setVisibility(View.VISIBLE);
                rl_e_coupons.setVisibility(View.GONE);
                tv_integral.setText(String.format("积分消费（可用积分%s）", String.valueOf(useScore)));
                rl_ticket.setVisibility(View.VISIBLE);
                getTicket(orderVo);
                tv_ticket.setText(String.format("赠送: 购买后预计可获得%s提货券", orderVo.fcdata.post_ticketA));
                break;
            case 2:
                ll_pay_type.setVisibility(View.GONE);
                rl_ticket.setVisibility(View.GONE);
                break;
            case 3:
                ll_pay_type.setVisibility(View.VISIBLE);
                rl_integral.setVisibility(View.VISIBLE);
                rl_e_coupons.setVisibility(View.VISIBLE);
                tv_integral.setText(String.format("积分消费（可用积分%s）", String.valueOf(useScore)));
                tv_e_coupons.setText(String.format("抵用消费（可用抵用券%s）", String.valueOf(useTicketB)));
                rl_ticket.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // This exact cart id hides the ticket and points rows whatever the goods type.
        if (mCartId.equals("118923|1")) {
            rl_ticket.setVisibility(View.GONE);
            rl_integral.setVisibility(View.GONE);
        }

        // A missing address object or address id shows the empty-address row instead of the
        // details.
        if (orderVo.address_info == null || orderVo.address_info.address_id == null) {
            rl_address.setVisibility(View.GONE);
            rl_address_empty.setVisibility(View.VISIBLE);
        } else {
            rl_address.setVisibility(View.VISIBLE);
            rl_address_empty.setVisibility(View.GONE);
            tv_name.setText(String.format("收件人: %s（%s）", orderVo.address_info.true_name, orderVo.address_info.mob_phone));
            tv_address.setText(String.format("收货地址: %s", orderVo.address_info.area_info));
        }

        // The old watchers are removed before the new ones are added and before the prefill below,
        // so each field has exactly one watcher.
        if (integralWatcher != null) et_integral.removeTextChangedListener(integralWatcher);
        if (couponWatcher != null) et_e_coupons.removeTextChangedListener(couponWatcher);
        // An empty field or a lone "." counts as 0. Input above min(useScore, freight + total −
        // mTicket) is replaced by that cap and the method returns, and the setText call runs the
        // watcher again with the capped value. For example, with useScore 50, total 40, freight 5
        // and mTicket 0, the cap is 45, so typing 60 turns the field into "45.0", mScore becomes
        // 45 and the total shows 0.0.
        integralWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //由用户直接输入积分、抵用券
                String sc = s.toString();
                if (TextUtils.isEmpty(sc) || ".".equals(sc)) {
                    mScore = 0;
                    tv_total_price.setText(String.format("合计：¥%s", String.valueOf(DoubleUtil.sub(DoubleUtil.sum(freightPrice, mTotalPrice), DoubleUtil.sum(mScore, mTicket)))));
                } else {
                    if (Double.parseDouble(sc) > Math.min(useScore, DoubleUtil.sub(DoubleUtil.sum(freightPrice, mTotalPrice), mTicket))) {
                        et_integral.setText(String.valueOf(Math.min(useScore, DoubleUtil.sub(DoubleUtil.sum(freightPrice, mTotalPrice), mTicket))));
                        return;
                    }
                    mScore = Double.parseDouble(sc);
                    tv_total_price.setText(String.format("合计：¥%s", String.valueOf(DoubleUtil.sub(DoubleUtil.sum(freightPrice, mTotalPrice), DoubleUtil.sum(mScore, mTicket)))));
                    String order_ticket = String.valueOf(DoubleUtil.sub(mTotalPrice, DoubleUtil.sum(mScore, mTicket)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et_integral.addTextChangedListener(integralWatcher);
        // Same as the points watcher, but capped by min(useTicketB, freight + total − mScore), and
        // it writes mTicket.
        couponWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sc = s.toString();
                if (TextUtils.isEmpty(sc) || ".".equals(sc)) {
                    mTicket = 0;
                    tv_total_price.setText(String.format("合计：¥%s", String.valueOf(DoubleUtil.sub(DoubleUtil.sum(freightPrice, mTotalPrice), DoubleUtil.sum(mScore, mTicket)))));
                } else {
                    if (Double.parseDouble(sc) > Math.min(useTicketB, DoubleUtil.sub(DoubleUtil.sum(freightPrice, mTotalPrice), mScore))) {
                        et_e_coupons.setText(String.valueOf(Math.min(useTicketB, (DoubleUtil.sub(DoubleUtil.sum(freightPrice, mTotalPrice), mScore)))));
                        return;
                    }
                    mTicket = Double.parseDouble(sc);
                    tv_total_price.setText(String.format("合计：¥%s", String.valueOf(DoubleUtil.sub(DoubleUtil.sum(freightPrice, mTotalPrice), DoubleUtil.sum(mScore, mTicket)))));
                    String order_ticket = String.valueOf(DoubleUtil.sub(mTotalPrice, DoubleUtil.sum(mScore, mTicket)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et_e_coupons.addTextChangedListener(couponWatcher);

        // Prefills the fields through the watchers. Type 3 clears points first so the voucher cap
        // ignores them, then fills points against what is left. For example, with total 100,
        // freight 0, useTicketB 30 and useScore 90, the voucher becomes 30 and points are capped
        // at 70.
        switch (mGoodsType) {
            case 1:
                if (!mCartId.equals("118923|1")) {
                    et_integral.setText(String.valueOf(useScore));
                }
                break;
            case 3:
                et_integral.setText("");
                et_e_coupons.setText(String.valueOf(useTicketB));
                et_integral.setText(String.valueOf(useScore));
                break;
        }
        // Freight and the points cap are recomputed half a second later, after the prefill has
        // gone through the watchers.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 获取提货券
     *
     * @param vo
     */
    private void getTicket(ConfirmOrderVo vo) {
        // Sums deliveryTicket across stores into vo.order_ticket; for example, "1.5" and "2" give
        // "3.5".
        double order_ticket = 0;
        for (ConfirmOrderVo.StoreListBean storeListBean : vo.store_list) {
            order_ticket = DoubleUtil.sum(Double.parseDouble(storeListBean.deliveryTicket), order_ticket);
        }
        vo.order_ticket = String.valueOf(order_ticket);
    }

    /**
     * 获取已使用的优惠券信息
     *
     * @return
     */
    private String getUseCoupon() {
        // Collects "storeId|voucherId" for each store whose first voucher has an id. For example,
        // store 7 with voucher 90 and store 8 without one give "7|90"; no vouchers give "".
        StringBuffer buffer = new StringBuffer();
        for (ConfirmOrderVo.StoreListBean bean : orderVo.store_list) {
            if (bean.store_voucher_info.size() > 0 && !TextUtils.isEmpty(bean.store_voucher_info.get(0).voucher_id)) {
                String coupon = bean.store_id + "|" + bean.store_voucher_info.get(0).voucher_id;
                buffer.append(coupon + ",");
            }
        }

        if (TextUtils.isEmpty(buffer)) {
            return "";
        }

        // Removes the trailing comma left by the loop.
        String result = buffer.substring(0, buffer.length() - 1);
        return result;
    }

    /**
     * 获取优惠券列表
     *
     * @param goodsIds 订单中商品ID
     */
    private void getCoupon(String goodsIds) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        map.put("voucher_limit", limit);
        // The request always asks for voucher_state 1; the page number goes in "curpage" and the
        // page size in "page".
        map.put("voucher_state", 1);
        map.put("voucher_store_id", storeId);
        map.put("voucher_goods", goodsIds);
        presenter.postData("member_voucher/voucher_choice_list",
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
                ConfirmCouponVo.class);
    }

    /**
     * 设置优惠券信息
     *
     * @param vo
     */
    private void setCoupon(ConfirmCouponVo vo) {
        // Shows the coupon list for the tapped store and adds later pages to it.
        if (couponDialog == null) {
            // The coupon dialog is built once and reuses the freight dialog layout with its OK
            // button hidden.
            couponDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_freight_dialog, false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
            Window window = couponDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            TextView textView = (TextView) couponDialog.findViewById(R.id.tv_title_dialog);
            textView.setText("可选优惠券");
            couponDialog.findViewById(R.id.tv_dg_ok).setVisibility(View.GONE);

            RecyclerView rv_freight = (RecyclerView) couponDialog.findViewById(R.id.rv_freight);
            rv_freight.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_freight.setAdapter(couponAdapter);
            couponAdapter.setLoadMoreView(new CoustomLoadMoreView());
            couponAdapter.setOnLoadMoreListener(this, rv_freight);
            couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    final ConfirmCouponVo.ListBean bean = (ConfirmCouponVo.ListBean) adapter.getData().get(position);
                    switch (view.getId()){
                        case R.id.btn_use:
                            couponDialog.dismiss();

                            ConfirmOrderVo.StoreListBean.StoreVoucherListBean storeVoucherListBean = new ConfirmOrderVo.StoreListBean.StoreVoucherListBean();
                            storeVoucherListBean.voucher_id = bean.voucher_id;
                            storeVoucherListBean.voucher_limit = bean.voucher_limit;
                            storeVoucherListBean.voucher_price = bean.voucher_price;
                            // Inserting at index 0 makes the chosen voucher the store's first
                            // voucher, which getUseCoupon, getInfo and the next setUseId all read.
                            // getData then reloads orderVo with the new coupon set.
                            orderVo.store_list.get(mPosition).store_voucher_info.add(0, storeVoucherListBean);

                            mCoupon = getUseCoupon();
                            getData(mCoupon, mAddress);
                            break;
                        case R.id.btn_collect:
                            couponDialog.dismiss();
                            break;
                    }
                }
            });
        }

        // Page 1 replaces the list and opens the dialog, and an empty page shows the no-coupon
        // view. Later pages are appended and end the load-more spinner.
        if (mPage == 1) {
            if (vo.list == null || vo.list.size() == 0) {
                RecyclerView rv_coupon = (RecyclerView) couponDialog.findViewById(R.id.rv_freight);
                View emptyView = getEmptyView(rv_coupon, "您暂时没有可用优惠券哦~", R.drawable.dysj_no_coupons);
                couponAdapter.setEmptyView(emptyView);
            } else {
                mPageCount = vo.page_total;
            }

            couponAdapter.setNewData(vo.list);
            couponDialog.show();
        } else {
            couponAdapter.addData(vo.list);
            couponAdapter.loadMoreComplete();
        }
    }

    /**
     * 显示运费信息
     *
     * @param storeBean
     */
    private void showFreightDialog(final ConfirmOrderVo.StoreListBean storeBean) {
        // The dialog is built once, but the item listener is replaced on every call so that it
        // acts on the store just tapped.
        if (freightDialog == null) {
            freightDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_freight_dialog, false)
                    .cancelable(true)
                    .build();
            Window window = freightDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView rv_freight = (RecyclerView) freightDialog.findViewById(R.id.rv_freight);
            freightAdapter = new FreightAdapter();
            rv_freight.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_freight.setAdapter(freightAdapter);
            freightDialog.findViewById(R.id.tv_dg_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freightDialog.dismiss();
                }
            });
        }
        freightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final ConfirmOrderVo.StoreListBean.FreightListBean bean = storeBean.freight.get(position);
                // Tapping the option that is already selected only closes the dialog. Otherwise
                // the selection moves to the tapped option and the store's freight_name becomes
                // the type name plus the price, for example "… 8元".
                if (!bean.is_select) {
                    resetFreight(storeBean.freight);
                    bean.is_select = true;
                    storeBean.freight_price = bean.price;
                    storeBean.freight_name = freightAdapter.getName(bean.type) + " " + bean.price + "元";

                    mAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    // Recomputes the total and the points cap with the new freight.
                    rePlanningFreight();
                }
                freightDialog.dismiss();
            }
        });
        freightAdapter.setNewData(storeBean.freight);
        freightDialog.show();
    }

    /**
     * 显示发票信息
     */
    private void showInvoiceDialog() {
        // Built once; the dialog's views are cached in fields for onClick, and it starts with "no
        // invoice" and "person" selected.
        if (invoiceDialog == null) {
            invoiceDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_invoice_dialog, false)
                    .cancelable(true)
                    .build();
            Window window = invoiceDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            invoiceDialog.findViewById(R.id.tv_dg_ok).setOnClickListener(this);

            tv_type_no = (TextView) invoiceDialog.findViewById(R.id.tv_type_no);
            tv_type_e = (TextView) invoiceDialog.findViewById(R.id.tv_type_e);
            tv_person = (TextView) invoiceDialog.findViewById(R.id.tv_person);
            tv_company = (TextView) invoiceDialog.findViewById(R.id.tv_company);
            ll_type = (LinearLayout) invoiceDialog.findViewById(R.id.ll_type);
            ll_person = (LinearLayout) invoiceDialog.findViewById(R.id.ll_person);
            ll_company = (LinearLayout) invoiceDialog.findViewById(R.id.ll_company);
            et_name = (EditText) invoiceDialog.findViewById(R.id.et_name);
            et_phone = (EditText) invoiceDialog.findViewById(R.id.et_phone);
            et_company_name = (EditText) invoiceDialog.findViewById(R.id.et_company_name);
            et_code = (EditText) invoiceDialog.findViewById(R.id.et_code);
            et_company_phone = (EditText) invoiceDialog.findViewById(R.id.et_company_phone);

            tv_type_no.setOnClickListener(this);
            tv_type_e.setOnClickListener(this);
            tv_person.setOnClickListener(this);
            tv_company.setOnClickListener(this);

            tv_type_no.setSelected(true);
            tv_person.setSelected(true);
        }
        invoiceDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The type and title toggles keep exactly one option of each pair selected, and they show
        // the matching input block.
        switch (v.getId()) {
            case R.id.tv_type_no:
                tv_type_no.setSelected(true);
                tv_type_e.setSelected(false);
                ll_type.setVisibility(View.GONE);
                break;
            case R.id.tv_type_e:
                tv_type_e.setSelected(true);
                tv_type_no.setSelected(false);
                ll_type.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_person:
                tv_person.setSelected(true);
                tv_company.setSelected(false);
                ll_person.setVisibility(View.VISIBLE);
                ll_company.setVisibility(View.GONE);
                break;
            case R.id.tv_company:
                tv_company.setSelected(true);
                tv_person.setSelected(false);
                ll_company.setVisibility(View.VISIBLE);
                ll_person.setVisibility(View.GONE);
                break;
            case R.id.tv_dg_ok:
                // The dialog closes before validation, so a missing field shows only a toast and
                // tv_invoice stays unchanged.
                invoiceDialog.dismiss();
                // "No invoice" resets invoice_id to "0" locally without any request.
                if (tv_type_no.isSelected()) {
                    tv_invoice.setText("不开发票");
                    confirmVo.invoice_id = "0";
                } else {
                    InvoiceVo vo = new InvoiceVo();
                    if (tv_person.isSelected()) {
                        if (TextUtils.isEmpty(et_name.getText().toString())) {
                            showToast("请输入个人姓名");
                            return;
                        }

                        if (TextUtils.isEmpty(et_phone.getText().toString())) {
                            showToast("请输入个人电话");
                            return;
                        }

                        vo.inv_title_select = "person";
                        vo.inv_title = et_name.getText().toString();
                        vo.phone = et_phone.getText().toString();
                        tv_invoice.setText("个人");
                    } else if (tv_company.isSelected()) {
                        if (TextUtils.isEmpty(et_company_name.getText().toString())) {
                            showToast("请输入单位名称");
                            return;
                        }

                        if (TextUtils.isEmpty(et_code.getText().toString())) {
                            showToast("请输入识别号");
                            return;
                        }

                        if (TextUtils.isEmpty(et_company_phone.getText().toString())) {
                            showToast("请输入手机号码");
                            return;
                        }

                        vo.inv_title_select = "company";
                        vo.inv_title = et_company_name.getText().toString();
                        vo.inv_code = et_code.getText().toString();
                        vo.phone = et_company_phone.getText().toString();
                        tv_invoice.setText("公司");
                    }

                    // The reply's inv_id reaches confirmVo through showContentView, so a submit
                    // made before that reply uses the earlier invoice_id.
                    setInvoice(vo);
                }
                break;
        }
    }

    /**
     * 设置发票信息
     *
     * @param vo
     */
    private void setInvoice(InvoiceVo vo) {
        presenter.postData("member_invoice/invoice_add",
                new RequestParams(mActivity).put("data", JSON.toJSONString(vo)).get(), InvoiceBackVo.class);
    }

    /**
     * 确认订单
     */
    private void confirm() {
        // Sends the whole confirmVo, so toUpload must have filled it through getInfo first.
        presenter.postData("member_buy/buy_step2_new",
                new RequestParams(mActivity).put("data", JSON.toJSONString(confirmVo)).get(), InvoiceBackVo.class);
    }

    /**
     * 重置运费信息
     *
     * @param freight
     */
    private void resetFreight(List<ConfirmOrderVo.StoreListBean.FreightListBean> freight) {
        for (ConfirmOrderVo.StoreListBean.FreightListBean bean : freight) {
            bean.is_select = false;
        }
    }

    /**
     * 重新计算运费
     */
    private void rePlanningFreight() {
        // Sums each store's freight_price, skipping empty ones. It then shows order_amount −
        // mScore − mTicket + freight, while goods type 2 shows only the freight.
        freightPrice = 0;
        for (ConfirmOrderVo.StoreListBean bean : mAdapter.getData()) {
            if (!TextUtils.isEmpty(bean.freight_price))
                freightPrice = DoubleUtil.sum(freightPrice, Double.parseDouble(bean.freight_price));
        }
        double goodsPrice = DoubleUtil.sub(DoubleUtil.sub(Double.parseDouble(orderVo.order_amount), mScore), mTicket);
        tv_ticket.setText(String.format("赠送: 购买后预计可获得%s提货券", orderVo.fcdata.post_ticketA));
        String totalPrice = DoubleUtil.decimalToString(DoubleUtil.sum(freightPrice, goodsPrice));
        tv_total_price.setText(String.format("合计：¥%s", mGoodsType == 2 ? String.valueOf(freightPrice) : totalPrice));

        if (freightPrice != 0.0f) {
            tv_freight.setText(String.format("包含运费%s元", DoubleUtil.decimalToString(freightPrice)));
            tv_freight.setVisibility(View.VISIBLE);

            // With freight, the points cap grows by the freight but stays at most fcdata.Score;
            // for example, max_score 40, freight 10 and Score 45 give 45. Refilling the points
            // field runs it through integralWatcher again.
            useScore = Math.min(DoubleUtil.sum(orderVo.fcdata.max_score, freightPrice), orderVo.fcdata.Score);
            tv_integral.setText(String.format("积分消费（可用积分%s）", String.valueOf(useScore)));
            if (mGoodsType != 2 && !mCartId.equals("118923|1")) {
                et_integral.setText(String.valueOf(useScore));
            }
        } else {
            tv_freight.setVisibility(View.GONE);
            // With no freight, the cap goes back to max_score.
            useScore = orderVo.fcdata.max_score;
            tv_integral.setText(String.format("积分消费（可用积分%s）", String.valueOf(useScore)));
            if (mGoodsType != 2 && !mCartId.equals("118923|1")) {
                et_integral.setText(String.valueOf(useScore));
            }
        }
    }

    private void hideSoftInput(EditText et) {
        // Hides the keyboard only when the input method manager reports that it is active.
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 确认提交
     */
    private void toUpload() {
        // toUpload checks the address again because the dialog may be confirmed after a reload has
        // cleared it.
        if (orderVo.address_info == null || orderVo.address_info.address_id == null) {
            showToast("请设置收货地址");
            return;
        } else {
            confirmVo.address_id = orderVo.address_info.address_id;
        }

        confirmVo.cart_id = mCartId;
        confirmVo.ifcart = mIfCart;
        // The hash values come from the latest step-1 reply and go back with the order.
        confirmVo.offpay_hash = orderVo.hash.offpay_hash;
        confirmVo.offpay_hash_batch = orderVo.hash.offpay_hash_batch;
        confirmVo.vat_hash = orderVo.hash.vat_hash;

        // getInfo must run before confirm, because it fills fredkg, pay_message, voucher and the
        // score and ticket amounts.
        getInfo();

        confirm();
    }

    /**
     * 获取界面中相关信息
     */
    private void getInfo() {
        // Builds the comma-joined per-store strings. Freight goes as "storeId=price", remarks as
        // "storeId|remark" and each store's first voucher as "voucher_t_id|storeId|price"; for
        // example, store 7 with voucher template 3 worth 10 gives "3|7|10".
        StringBuffer fredkgBuffer = new StringBuffer();
        StringBuffer messageBuffer = new StringBuffer();
        StringBuffer couponBuffer = new StringBuffer();
        for (ConfirmOrderVo.StoreListBean bean : orderVo.store_list) {
            String fredkg = bean.store_id + "=" + bean.freight_price + ",";
            fredkgBuffer.append(fredkg);
            if (!TextUtils.isEmpty(bean.remark)) {
                String message = bean.store_id + "|" + bean.remark + ",";
                messageBuffer.append(message);
            }
            if (bean.store_voucher_info.size() > 0) {
                ConfirmOrderVo.StoreListBean.StoreVoucherListBean storeVoucherListBean = bean.store_voucher_info.get(0);
                String coupon = storeVoucherListBean.voucher_t_id + "|" + bean.store_id + "|" + storeVoucherListBean.voucher_price + ",";
                couponBuffer.append(coupon);
            }
        }
        // Removes the trailing comma; one freight entry is appended for every store.
        String fredkgInfo = fredkgBuffer.substring(0, fredkgBuffer.length() - 1).toString();
        confirmVo.fredkg = fredkgInfo;

        // Messages and vouchers are set only when at least one store has a remark or a voucher.
        if (!TextUtils.isEmpty(messageBuffer)) {
            String messageInfo = messageBuffer.substring(0, messageBuffer.length() - 1).toString();
            confirmVo.pay_message = messageInfo;
        }

        if (!TextUtils.isEmpty(couponBuffer)) {
            confirmVo.voucher = couponBuffer.substring(0, couponBuffer.length() - 1).toString();
        }

        // Points are always sent; ticketA carries mTotalPrice only for goods type 2, and ticketB
        // carries mTicket only for type 3; otherwise each is "0".
        confirmVo.fc_score = String.valueOf(mScore);
        confirmVo.fc_ticketA = mGoodsType == 2 ? String.valueOf(mTotalPrice) : "0";
        confirmVo.fc_ticketB = mGoodsType == 3 ? String.valueOf(mTicket) : "0";
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_normal_confirm_order;
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page while pages remain, turning off the presenter's loading dialog
        // for these background loads. For example, with page_total 3, pages 2 and 3 are fetched
        // and the next request ends load-more.
        if (mPageCount > mPage) {
            mPage += 1;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getCoupon(voucher_goods);
        } else {
            couponAdapter.loadMoreEnd();
        }
    }
}
