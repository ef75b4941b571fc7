/*
 * Shows a priced order preview for the cart items named in the launch intent and turns the user's
 * choices into a submitted order. loadData and refresh call getData, which posts buy_step1_new,
 * and showContentView routes each response by its API path. setData fills the store list, totals
 * and payment rows, installs the points and voucher text watchers, and 500 ms later has
 * rePlanningFreight add freight into the total. Choosing an address or a coupon re-posts step one,
 * so orderVo is replaced and setData runs again. The confirm button leads to toUpload, which with
 * getInfo fills confirmVo and posts buy_step2_new; the step-two result opens either the payment
 * page or the payment result page. The shared running state is orderVo, confirmVo, mScore,
 * mTicket, mTotalPrice and freightPrice.
 */
package com.ixmelin.bh.module.cart.view;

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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import me.winds.widget.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单页
 */
public class ConfirmOrderActivity extends WrapperSwipeActivity<MvpBasePresenter> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Exactly one of rl_address and rl_address_empty is visible after setData, depending on
     * whether the loaded order carries an address id; both open the address picker.
     */
    @BindView(R.id.rl_address)
    RelativeLayout             rl_address;
    @BindView(R.id.tv_name)
    TextView                   tv_name;
    @BindView(R.id.tv_address)
    TextView                   tv_address;
    @BindView(R.id.rl_address_empty)
    RelativeLayout             rl_address_empty;
    @BindView(R.id.rl_ticket)
    RelativeLayout rl_ticket;
    @BindView(R.id.ll_pay_type)
    LinearLayout   ll_pay_type;
    @BindView(R.id.rl_integral)
    RelativeLayout rl_integral;
    @BindView(R.id.rl_e_coupons)
    RelativeLayout    rl_e_coupons;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_freight)
    TextView                   tv_freight;
    @BindView(R.id.tv_integral)
    TextView                   tv_integral;
    @BindView(R.id.tv_e_coupons)
    TextView                   tv_e_coupons;
    @BindView(R.id.tv_invoice)
    TextView                   tv_invoice;
    @BindView(R.id.rv_order)
    RecyclerView               rv_order;
    /**
     * These invoice-type views are not bound by ButterKnife; showInvoiceDialog looks them up from
     * the invoice dialog, so they stay null until that dialog has been shown once, and onClick
     * depends on that.
     */
    private TextView           tv_type_no;
    private TextView tv_type_e;
    private TextView tv_person;
    private TextView tv_company;
    @BindView(R.id.tv_ticket)
    TextView   tv_ticket;
    @BindView(R.id.tv_d_thxf_txt)
    TextView   tvDThxfTxt;
    @BindView(R.id.tv_d_thxf)
    TextView   tvDThxf;
    @BindView(R.id.tv_d_coupons)
    TextView   tvDCoupons;

    @BindView(R.id.et_integral)
    EditText   et_integral;
    @BindView(R.id.et_e_coupons)
    EditText   et_e_coupons;
    @BindView(R.id.rl_d_coupons)
    AutoRelativeLayout rl_d_coupons;
    @BindView(R.id.rl_d_thxf)
    AutoRelativeLayout rlDThxf;
    /**
     * Invoice form inputs, looked up from the invoice dialog the same lazy way and read only when
     * its OK button is pressed.
     */
    private EditText   et_code;
    private EditText   et_company_phone;
    private LinearLayout ll_company;
    private EditText et_company_name;
    private EditText et_phone;
    private EditText et_name;
    private LinearLayout ll_person;
    private LinearLayout ll_type;
    private ConfirmOrderAdapter mAdapter;

    /**
     * Each dialog is built on first use and reused after that, so any setup inside the null check
     * runs once per activity.
     */
    private MaterialDialog freightDialog;
    private MaterialDialog invoiceDialog;
    private MaterialDialog couponDialog;
    private FreightAdapter freightAdapter;
    /**
     * Created eagerly because the coupon row handler in initView calls setUseId on it before the
     * coupon dialog exists.
     */
    private ConfirmCouponAdapter couponAdapter = new ConfirmCouponAdapter();
    /**
     * Cart id and cart flag from the intent, sent unchanged to both order steps.
     */
    private String mCartId;
    private String mIfCart;
    // 地址ID
    private String  mAddress;
    /**
     * Request body for buy_step2_new, filled in over time: the invoice id comes from the invoice
     * flow, and everything else from toUpload and getInfo just before submitting.
     */
    private ConfirmUploadVo confirmVo;
    private ConfirmOrderVo orderVo;
    /**
     * Comma-joined "storeId|voucherId" string built by getUseCoupon and sent as "voucher" on every
     * later step-one request.
     */
    private String  mCoupon;
    /**
     * Tapping a store's coupon row sets the coupon dialog's context: mPosition is that store's
     * index in orderVo.store_list, where a picked voucher is inserted.
     */
    private int     mPosition;
    private String  limit;
    private String  storeId;
    /**
     * Goods type from the intent, defaulting to 1. setData's switch handles 0 to 3. Type 2 charges
     * mTotalPrice as fc_ticketA, and type 3 sends mTicket as fc_ticketB.
     */
    private int     mGoodsType;
    /**
     * Coupon list paging: mPage is 1-based, mPageCount comes from the first page's page_total, and
     * mPageSize is sent as the "page" field.
     */
    private int     mPage     = 1;
    private int     mPageCount;
    private int     mPageSize = 10;
    /**
     * Kept as a field so load-more can repeat the same goods filter the first coupon page used.
     */
    String voucher_goods = "";
    /**
     * Ceilings taken from fcdata in setData: useScore caps the points input and useTicketB caps
     * the voucher input. rePlanningFreight raises useScore when there is freight.
     */
    private              double              useScore;
    private              double              useTicketA;
    private              double              useTicketB;
    // 手动输入的积分值
    private              double              mScore      = 0.0;
    // 手动输入的抵用券值
    private              double              mTicket     = 0.0;
    // 订单总价（不算运费）
    private              double              mTotalPrice = 0d;
    // 运费
    private              double              freightPrice = 0d;
    /**
     * Held so setData can detach the previous watchers before adding new ones; without that each
     * refresh would stack another listener on the same field.
     */
    private TextWatcher integralWatcher;
    private TextWatcher couponWatcher;

    /**
     * goods_type is not put here, so initView falls back to type 1 unless the caller adds that
     * extra to the returned intent.
     */
    public static Intent getIntent(Context context, String cartId, String ifCart) {
        return new Intent(context, ConfirmOrderActivity.class)
                .putExtra("cart_id", cartId)
                .putExtra("ifcart", ifCart)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_confirm_order;
    }

    @Override
    protected void initView(Bundle bundle, TitleView titleView, Intent intent) {
        // Read once at creation; later refreshes reuse these values.
        mCartId = intent.getStringExtra("cart_id");
        mIfCart = intent.getStringExtra("ifcart");
        mGoodsType = intent.getIntExtra("goods_type", 1);
        titleView.setCenterText("确认订单");
        mAdapter = new ConfirmOrderAdapter(mGoodsType);
        rv_order.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_order.setAdapter(mAdapter);
        rv_order.setNestedScrollingEnabled(false);
        // Row clicks in the per-store list: the freight row opens the shipping choices and the
        // coupon row loads vouchers for that store.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ConfirmOrderVo.StoreListBean bean = (ConfirmOrderVo.StoreListBean) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.rl_freight:
                        // An empty freight list is treated as no address chosen yet.
                        if (bean.freight == null || bean.freight.size() == 0)
                            showToast("请先选择收货地址");
                        else
                            showFreightDialog(bean);
                        break;
                    case R.id.rl_coupon:
                        // Saves the store context and restarts paging at page 1 before the first
                        // coupon request.
                        mPosition = i;
                        limit = bean.goods_total_price;
                        storeId = bean.store_id;
                        mPage = 1;
                        // Marks the store's current voucher (the first entry of
                        // store_voucher_info) as the one in use in the dialog list.
                        if (bean.store_voucher_info.size() > 0) {
                            couponAdapter.setUseId(bean.store_voucher_info.get(0).voucher_id);
                        }
                        // Joins the store's goods_commonid values with commas, for example "11"
                        // and "12" give "11,12".
                        voucher_goods = "";
                        for (ConfirmOrderVo.StoreListBean.GoodsListBean goodsListBean : bean.goods_list) {
                            if (TextUtils.isEmpty(voucher_goods)) {
                                voucher_goods = goodsListBean.goods_commonid;
                            } else {
                                voucher_goods = voucher_goods + "," + goodsListBean.goods_commonid;
                            }
                        }
                        getCoupon(voucher_goods);
                        break;
                }
            }
        });
        // Invoice id "0" is the same value the invoice dialog sets for no invoice, so an order
        // submitted without opening that dialog is sent as having no invoice.
        confirmVo = new ConfirmUploadVo();
        confirmVo.invoice_id = "0";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData(Bundle bundle, Intent intent) {
        // On the first load mCoupon and mAddress are null, so the request has no voucher or
        // address keys.
        refresh();
    }

    @OnClick({R.id.rl_address, R.id.rl_address_empty, R.id.btn_confirm, R.id.rl_invoice})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
            case R.id.rl_address_empty:
                // Request code 10001 is matched in onActivityResult to pick up the chosen address.
                startActivityForResult(AddressListActivity.getIntent(mActivity, true), 10001);
                break;
            case R.id.btn_confirm:
                // Both a missing address object and an empty address id block the confirm dialog;
                // toUpload checks again before submitting.
                if (orderVo.address_info == null || TextUtils.isEmpty(orderVo.address_info.address_id)) {
                    showToast("请先选择收货地址");
                } else {
                    new AlertTipsDialog(mActivity)
                            .setContent(mGoodsType == 2 ? String.format("是否确认使用%s提货券兑换商品?", mTotalPrice) : "是否确认提交订单？")
                            .showImage()
                            .setCancel("取消", null)
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    toUpload();
                                }
                            }).show();
                }
                break;
            case R.id.rl_invoice:
                showInvoiceDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    // Stored in mAddress so every later step-one request, including those made
                    // after picking a coupon, keeps this address.
                    mAddress = data.getStringExtra("address_id");
                    refresh();
                    break;
            }
        }
    }

    /**
     * Re-requests step one with the last coupon string and address, so nothing the user chose is
     * lost.
     */
    public void refresh() {
        getData(mCoupon, mAddress);
    }

    /**
     * Every key is packed into one JSON string under "data". The voucher and address keys are left
     * out when empty.
     */
    private void getData(String coupon, String addressId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("cart_id", mCartId);
        map.put("ifcart", mIfCart);
        map.put("goods_type", mGoodsType);
        if (!TextUtils.isEmpty(coupon))
            map.put("voucher", coupon);
        if (!TextUtils.isEmpty(addressId))
            map.put("address_id", addressId);
        presenter.postData("member_buy/buy_step1_new", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(map))
                .get(), ConfirmOrderVo.class);
    }

    @Override
    public void showContentView(String api, int state, BaseVo data) {
        // Responses are told apart by a substring of the API path, so each branch only casts data
        // to the type its request asked for.
        if (api.contains("member_buy/buy_step1_new")) {
            orderVo = (ConfirmOrderVo) data;
            setData();
        } else if (api.contains("member_invoice/invoice_add")) {
            InvoiceBackVo avo = (InvoiceBackVo) data;
            confirmVo.invoice_id = avo.inv_id;
        } else if (api.contains("member_buy/buy_step2_new")) {
            // State 10000 opens the payment page with pay_sn, total_pay and time; state 10003
            // opens the result page with no_need_query set. Both broadcast OrderCreateEvent and
            // close this screen, and any other state does nothing here.
            if (state == 10000) {
                EventBus.getDefault().post(new OrderCreateEvent());
                InvoiceBackVo vo = (InvoiceBackVo) data;
                startActivity(PayActivity.getIntent(mActivity, vo.pay_sn,vo.total_pay).putExtra("left_time", vo.time));
                finish();
            } else if (state == 10003) {
                EventBus.getDefault().post(new OrderCreateEvent());
                InvoiceBackVo vo = (InvoiceBackVo) data;
                startActivity(PayResultActivity.getIntent(mActivity, vo.pay_sn).putExtra("no_need_query", true));
                finish();
            }
        } else if (api.contains("member_voucher/voucher_choice_list")) {
            ConfirmCouponVo cvo = (ConfirmCouponVo) data;
            setCoupon(cvo);
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        // Errors without a URL can't be matched to a request, so only the base handling applies.
        if (TextUtils.isEmpty(info.getUrl())) return;
        // A failed later page rolls mPage back so the next load-more asks for the same page again.
        if (info.getUrl().contains("member_voucher/voucher_choice_list") && mPage > 1) {
            mPage--;
            couponAdapter.loadMoreFail();
        }
        // A step-one failure with state 0 shows a dialog that can't be cancelled; its only button
        // returns RESULT_OK to the caller and closes this screen.
        if (info.getUrl().contains("member_buy/buy_step1_new") && (info.getState() == 0)) {
            AlertTipsDialog dialog = new AlertTipsDialog(mActivity).setContent(info.getMsg()).showImage()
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

    /**
     * Runs after every successful step-one response, so all views, caps and watchers are rebuilt
     * from the new orderVo.
     */
    private void setData() {
        mAdapter.setNewData(orderVo.store_list);
        mAdapter.setMaxPoverty(String.valueOf(orderVo.fcdata.maxPoverty));
        mAdapter.setPost_ticketA(String.valueOf(orderVo.fcdata.post_ticketA));
        //合计
        tv_total_price.setText(String.format(mGoodsType == 2 ? "合计：%s" : "合计：¥%s", mGoodsType == 2 ? "0" : orderVo.order_amount));

        useScore = orderVo.fcdata.max_score;
        useTicketA = orderVo.fcdata.useTicketA;
        useTicketB = orderVo.fcdata.useTicketB;
        // Freight is excluded here; for example "100.00" with ticket_fee 2.5 gives 102.5.
        mTotalPrice = Double.parseDouble(orderVo.order_amount) + orderVo.fcdata.ticket_fee;
        // Sets which payment rows are visible per goods type; type 0 leaves the layout's own
        // visibility as it is.
        switch (mGoodsType) {
            case 0:
                break;
            case 1:
                ll_pay_type.setVisibility(View.VISIBLE);
                rl_integral.setVisibility(View.VISIBLE);
                rl_e_coupons.setVisibility(View.GONE);
                tv_integral.setText(String.format("积分消费（可用积分%s）",String.valueOf(useScore)) );
                // Stores the sum of the stores' deliveryTicket values in orderVo.order_ticket.
                getTicket(orderVo);
                tv_ticket.setText(String.format("赠送: 购买后预计可获得%s提货券", orderVo.fcdata.post_ticketA));
                rlDThxf.setVisibility(View.GONE);
                rl_d_coupons.setVisibility(View.VISIBLE);
                break;
            case 2:
                ll_pay_type.setVisibility(View.VISIBLE);
                rl_ticket.setVisibility(View.GONE);
                rl_e_coupons.setVisibility(View.GONE);
                rlDThxf.setVisibility(View.VISIBLE);
                rl_d_coupons.setVisibility(View.GONE);
                tvDThxfTxt.setText(String.format("提货券消费(含手续费%s)", orderVo.fcdata.ticket_fee));
                tvDThxf.setText(DoubleUtil.formatTwo(mTotalPrice));
                break;
            case 3:

                ll_pay_type.setVisibility(View.VISIBLE);
                rl_integral.setVisibility(View.VISIBLE);
                tv_integral.setText(String.format("积分消费（可用积分%s）",String.valueOf(useScore)) );
                rl_e_coupons.setVisibility(View.VISIBLE);
                tv_e_coupons.setText(String.format("抵用消费（可用抵用券%s）",String.valueOf(useTicketB)) );
                rl_ticket.setVisibility(View.GONE);
                rlDThxf.setVisibility(View.GONE);
                rl_d_coupons.setVisibility(View.VISIBLE);
                break;
        }
        // For cart id "118923|1" the ticket and points rows are hidden, and both setData and
        // rePlanningFreight skip prefilling points for it.
        if (mCartId.equals("118923|1")) {
            rl_ticket.setVisibility(View.GONE);
            rl_integral.setVisibility(View.GONE);
        }

        // Only a null address id counts as missing here, while the confirm button also treats an
        // empty id as missing.
        if (orderVo.address_info == null || orderVo.address_info.address_id == null) {
            rl_address.setVisibility(View.GONE);
            rl_address_empty.setVisibility(View.VISIBLE);
        } else {
            rl_address.setVisibility(View.VISIBLE);
            rl_address_empty.setVisibility(View.GONE);
            tv_name.setText(String.format("收件人: %s（%s）", orderVo.address_info.true_name, orderVo.address_info.mob_phone));
            tv_address.setText(String.format("收货地址: %s", orderVo.address_info.area_info));
        }
        // Detach first so the setText calls below trigger only the new watchers.
        if (integralWatcher != null) et_integral.removeTextChangedListener(integralWatcher);
        if (couponWatcher != null) et_e_coupons.removeTextChangedListener(couponWatcher);
        integralWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a lone "." counts as zero points. The cap is the smaller of
                // useScore and freight plus mTotalPrice minus mTicket; with useScore 50, freight
                // 10, mTotalPrice 102.5 and mTicket 0 the cap is 50.
                String newInt = s.toString();
                if(TextUtils.isEmpty(newInt) || ".".equals(newInt)){
                    mScore = 0;
                    tv_total_price.setText(String.format("合计：¥%s",String.valueOf(DoubleUtil.sub(DoubleUtil.sum(freightPrice,mTotalPrice),DoubleUtil.sum(mScore,mTicket)))));
                }else if(Double.parseDouble(newInt) > Math.min(useScore,DoubleUtil.sub(DoubleUtil.sum(freightPrice,mTotalPrice),mTicket))){
                    // Replacing the text with the cap runs onTextChanged again, and that second
                    // pass stores the capped value; typing 80 in the example above becomes "50.0".
                    et_integral.setText(String.valueOf(Math.min(useScore,DoubleUtil.sub(DoubleUtil.sum(freightPrice,mTotalPrice),mTicket))));
                }else{
                    // The shown total is freight plus mTotalPrice minus points and voucher: 10 +
                    // 102.5 - (50 + 0) = 62.5.
                    mScore = Double.parseDouble(newInt);
                    tv_total_price.setText(String.format("合计：¥%s",String.valueOf(DoubleUtil.sub(DoubleUtil.sum(freightPrice,mTotalPrice),DoubleUtil.sum(mScore,mTicket)))));
                    String significand = DoubleUtil.sub(mTotalPrice,DoubleUtil.sum(mScore,mTicket))+"";
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_integral.addTextChangedListener(integralWatcher);
        couponWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Works like the points watcher, but the cap is the smaller of useTicketB and
                // freight plus mTotalPrice minus mScore, so the two inputs together never pass the
                // payable amount.
                String newInt = charSequence.toString();
                if(TextUtils.isEmpty(newInt) || ".".equals(newInt)){
                    mTicket = 0;
                    tv_total_price.setText(String.format("合计：¥%s",String.valueOf(DoubleUtil.sub(DoubleUtil.sum(freightPrice,mTotalPrice),DoubleUtil.sum(mScore,mTicket)))));

                }else if(Double.parseDouble(newInt) > Math.min(useTicketB,DoubleUtil.sub(DoubleUtil.sum(freightPrice,mTotalPrice),mScore))){
                    // Re-entering with the capped text stores it in mTicket.
                    et_e_coupons.setText(String.valueOf(Math.min(useTicketB,DoubleUtil.sub(DoubleUtil.sum(freightPrice,mTotalPrice),mScore))));
                }else{
                    mTicket = Double.parseDouble(newInt);
                    tv_total_price.setText(String.format("合计：¥%s",String.valueOf(DoubleUtil.sub(DoubleUtil.sum(freightPrice,mTotalPrice),DoubleUtil.sum(mScore,mTicket)))));
                    String significand = DoubleUtil.sub(mTotalPrice,DoubleUtil.sum(mScore,mTicket))+"";
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies non-empty voucher text into tvDCoupons; clearing the field leaves the
                // last shown value.
                String et = editable.toString();
                if (!TextUtils.isEmpty(et)) {
                    tvDCoupons.setText(et);
                }

            }

        };
        et_e_coupons.addTextChangedListener(couponWatcher);
        // Prefills the inputs, and each setText runs its watcher. For type 3 points are cleared
        // first so mScore is 0 while the voucher is capped, then points are capped against what is
        // left. For example useScore 50, useTicketB 30, mTotalPrice 60 and no freight give mTicket
        // 30, then points reset to 30.0 and a total of 0.
        if(mGoodsType == 1){
            if (!mCartId.equals("118923|1")) {
                et_integral.setText(String.valueOf(useScore));
            }
        }else if(mGoodsType == 3){
            et_integral.setText("");
            et_e_coupons.setText(String.valueOf(useTicketB));
            et_integral.setText(String.valueOf(useScore));
        }
        // After a short delay, rePlanningFreight adds freight to the total and resets the points
        // cap.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Each deliveryTicket must parse as a double. The sum is written back onto the passed order
     * object.
     */
    private void getTicket(ConfirmOrderVo orderVo) {
        double ticket = 0d;
        for (ConfirmOrderVo.StoreListBean bean : orderVo.store_list) {
            ticket = DoubleUtil.sum(Double.parseDouble(bean.deliveryTicket), ticket);
        }
        orderVo.order_ticket = String.valueOf(ticket);

    }

    /**
     * Message 0 is the only one sent and runs rePlanningFreight on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                rePlanningFreight();
            }
        }
    };

    /**
     * Builds the voucher string from each store's first voucher entry, for example stores 5 and 8
     * give "5|v1,8|v2". Stores with no voucher or an empty voucher id are skipped, the trailing
     * comma is cut off, and the result is "" when no store has a voucher.
     */
    private String getUseCoupon() {
        StringBuffer sb = new StringBuffer();
        for (ConfirmOrderVo.StoreListBean bean : orderVo.store_list) {
            if (bean.store_voucher_info.size() > 0 && !TextUtils.isEmpty(bean.store_voucher_info.get(0).voucher_id))
                sb.append(bean.store_id + "|" + bean.store_voucher_info.get(0).voucher_id + ",");
        }
        if (TextUtils.isEmpty(sb)) return "";
        else
            return sb.substring(0, sb.length() - 1);
    }

    /**
     * 获取优惠券
     */
    private void getCoupon(String goods) {
        // curpage carries the page number and page carries the page size; voucher_limit is the
        // store's goods total, used to match vouchers against it.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("curpage", mPage);
        map.put("page", mPageSize);
        map.put("voucher_limit", limit);
        map.put("voucher_state", 1);
        map.put("voucher_store_id", storeId);
        map.put("voucher_goods", goods);
        presenter.postData("member_voucher/voucher_choice_list", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(map))
                .get(), ConfirmCouponVo.class);
    }

    /**
     * Handles each voucher_choice_list response: the first page replaces the list and opens the
     * dialog, and later pages are appended to the open list.
     */
    private void setCoupon(ConfirmCouponVo cvo) {
        // The coupon dialog is built only on the first response and reused afterwards. It
        // shares the freight dialog's layout, so the list is looked up by rv_freight and the OK
        // button is hidden. Picking a coupon is the only way it closes,
        // apart from cancelling.
        if (couponDialog == null) {
            couponDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_freight_dialog, false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
            Window window = couponDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            ((TextView) couponDialog.findViewById(R.id.tv_title_dialog)).setText("可选优惠券");
            couponDialog.findViewById(R.id.tv_dg_ok).setVisibility(View.GONE);
            RecyclerView rv = (RecyclerView) couponDialog.findViewById(R.id.rv_freight);

            rv.setLayoutManager(new LinearLayoutManager(mActivity));
            rv.setAdapter(couponAdapter);

            couponAdapter.setLoadMoreView(new CoustomLoadMoreView());
            couponAdapter.setOnLoadMoreListener(this, rv);

            couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    ConfirmCouponVo.ListBean bean = (ConfirmCouponVo.ListBean) baseQuickAdapter.getData().get(i);
                    switch (view.getId()) {
                        case R.id.btn_use:
                            // The picked voucher goes to index 0 of that store's voucher list, the
                            // slot getUseCoupon and getInfo read. Step one is then re-requested,
                            // and its response replaces orderVo.
                            couponDialog.dismiss();
                            ConfirmOrderVo.StoreListBean.StoreVoucherListBean storeVoucherListBean =
                                    new ConfirmOrderVo.StoreListBean.StoreVoucherListBean();
                            storeVoucherListBean.voucher_id = bean.voucher_id;
                            storeVoucherListBean.voucher_limit = bean.voucher_limit;
                            storeVoucherListBean.voucher_price = bean.voucher_price;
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

        if (mPage == 1) {
            // The empty view is set only for an empty first page; page_total is read only when the
            // first page has items.
            if (cvo.list == null || cvo.list.size() == 0) {
                couponAdapter.setEmptyView(getEmptyView((RecyclerView) couponDialog.findViewById(R.id.rv_freight),
                        "您暂时没有可用优惠券哦~", R.drawable.dysj_no_coupons));
            } else {
                mPageCount = cvo.page_total;
            }
            couponAdapter.setNewData(cvo.list);
            couponDialog.show();
        } else {
            // Later pages append and end the adapter's loading state so it can ask for the next
            // page.
            couponAdapter.addData(cvo.list);
            couponAdapter.loadMoreComplete();
        }
    }

    /**
     * The dialog is built once, but the item listener is set again on every call because it
     * captures the store whose freight row was tapped.
     */
    private void showFreightDialog(final ConfirmOrderVo.StoreListBean storeBean) {
        if (freightDialog == null) {
            freightDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_freight_dialog, false)
                    .cancelable(true)
                    .build();
            Window window = freightDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView rv = (RecyclerView) freightDialog.findViewById(R.id.rv_freight);
            freightAdapter = new FreightAdapter();
            rv.setLayoutManager(new LinearLayoutManager(mActivity));
            rv.setAdapter(freightAdapter);
            freightDialog.findViewById(R.id.tv_dg_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    freightDialog.dismiss();
                }
            });
        }
        freightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ConfirmOrderVo.StoreListBean.FreightListBean bean =
                        (ConfirmOrderVo.StoreListBean.FreightListBean) storeBean.freight.get(i);
                // Choosing an option that isn't selected clears the others, marks this one, copies
                // its price into the store, and labels it with the type name and price, for
                // example a price of "8" gives the name followed by " 8元". Both lists are
                // refreshed and totals recomputed; tapping the option already selected only closes
                // the dialog.
                if (!bean.is_select) {
                    resetFreight(storeBean.freight);
                    bean.is_select = true;
                    storeBean.freight_price = bean.price;
                    storeBean.freight_name = freightAdapter.getName(bean.type) + " " + bean.price + "元";
                    mAdapter.notifyDataSetChanged();
                    baseQuickAdapter.notifyDataSetChanged();
                    rePlanningFreight();
                }
                freightDialog.dismiss();
            }
        });
        freightAdapter.setNewData(storeBean.freight);
        freightDialog.show();
    }

    /**
     * Built once with "no invoice" and "person" preselected; later openings keep whatever the user
     * last entered.
     */
    private void showInvoiceDialog() {
        if (invoiceDialog == null) {
            invoiceDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_invoice_dialog, false)
                    .cancelable(true)
                    .build();
            Window window = invoiceDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

    /**
     * Clears every option's flag so that only the one set next is selected.
     */
    private void resetFreight(List<ConfirmOrderVo.StoreListBean.FreightListBean> freight) {
        for (ConfirmOrderVo.StoreListBean.FreightListBean bean : freight)
            bean.is_select = false;
    }

    /**
     * Adds up each store's freight_price, skipping empty ones, then shows freight plus
     * order_amount minus mScore and mTicket. For example freights "8" and "" with order 100,
     * mScore 30 and mTicket 0 show 78. Type 2 shows freight only.
     */
    private void rePlanningFreight() {
        freightPrice = 0d;
        for (ConfirmOrderVo.StoreListBean bean : mAdapter.getData()) {
            if(!TextUtils.isEmpty(bean.freight_price)){
                freightPrice = DoubleUtil.sum(freightPrice, Double.parseDouble(bean.freight_price));
            }
        }
        double originPrice = Double.parseDouble(orderVo.order_amount);
        double etPrice = DoubleUtil.sub(DoubleUtil.sub(originPrice, mScore), mTicket);
        tv_ticket.setText(String.format("赠送: 购买后预计可获得%s提货券", orderVo.fcdata.post_ticketA));
        String tvTotal = mGoodsType == 2 ? String.valueOf(freightPrice):DoubleUtil.decimalToString(DoubleUtil.sum(freightPrice, etPrice));
        tv_total_price.setText(String.format("合计：¥%s", tvTotal));
        if (freightPrice != 0) {
            tv_freight.setText(String.format("包含运费%s元",DoubleUtil.decimalToString(freightPrice)));
            tv_freight.setVisibility(View.VISIBLE);
            // 积分可用数量=可用数量+运费
            useScore = Math.min(DoubleUtil.sum(orderVo.fcdata.max_score,freightPrice), orderVo.fcdata.Score);
            tv_integral.setText(String.format("积分消费（可用积分%s）",String.valueOf(useScore)) );
            if (mGoodsType != 2 && !mCartId.equals("118923|1")) {

                // setText runs the points watcher, so mScore and the total are recomputed with the
                // new freight.
                et_integral.setText(String.valueOf(useScore));
            }
        } else {
            tv_freight.setVisibility(View.GONE);

            // With no freight the cap goes back to max_score.
            useScore = orderVo.fcdata.max_score;
            tv_integral.setText(String.format("积分消费（可用积分%s）",String.valueOf(useScore)) );

            if (mGoodsType != 2 && !mCartId.equals("118923|1")) {
                et_integral.setText(String.valueOf(useScore));
            }
        }
    }

    /**
     * Hides the keyboard for the field's window, and only when the input method reports itself
     * active.
     */
    private void hideSoftInput(EditText et) {
        InputMethodManager imm = (InputMethodManager) et.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Handles clicks from the invoice dialog: the first four cases switch between no invoice and
     * invoice, and between person and company, showing the matching form section.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            // "No invoice" resets the id to "0"; otherwise the form for the selected title type is
            // checked and posted, and the returned id lands in confirmVo through showContentView.
            case R.id.tv_dg_ok:
                invoiceDialog.dismiss();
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
                    setInvoice(vo);
                }
                break;
        }
    }

    /**
     * Posts the invoice as JSON under "data"; the response is handled in showContentView.
     */
    private void setInvoice(InvoiceVo vo) {
        presenter.postData("member_invoice/invoice_add", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(vo))
                .get(), InvoiceBackVo.class);
    }

    /**
     * Posts confirmVo as JSON under "data"; the step-two result is handled in showContentView.
     */
    private void confirm() {
        presenter.postData("member_buy/buy_step2_new", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(confirmVo))
                .get(), InvoiceBackVo.class);
    }

    /**
     * Copies address, cart, hash and fee fields from the latest step-one response into confirmVo,
     * then adds the per-store strings and submits.
     */
    private void toUpload() {
        if (orderVo.address_info == null || orderVo.address_info.address_id == null) {
            showToast("请设置收货地址");
            return;
        }
        confirmVo.address_id = orderVo.address_info.address_id;
        confirmVo.cart_id = mCartId;
        confirmVo.ifcart = mIfCart;
        confirmVo.offpay_hash = orderVo.hash.offpay_hash;
        confirmVo.offpay_hash_batch = orderVo.hash.offpay_hash_batch;
        confirmVo.vat_hash = orderVo.hash.vat_hash;
        confirmVo.goods_type = mGoodsType;
        confirmVo.ticket_fee = DoubleUtil.formatTwo(orderVo.fcdata.ticket_fee);
        // The first store's remark is the default message; getInfo replaces it when any store has
        // a remark.
        confirmVo.pay_message = orderVo.store_list.get(0).remark;
        getInfo();// 处理多店铺参数
        confirm();
    }

    /**
     * Builds the per-store strings: fredkg as "storeId=freight" pairs, for example "5=8,9=0", and
     * voucher as "voucherTId|storeId|price" from each store's first voucher. Trailing commas are
     * cut off.
     */
    private void getInfo() {
        StringBuffer kg = new StringBuffer();
        StringBuffer pay = new StringBuffer();
        StringBuffer value = new StringBuffer();
        for (ConfirmOrderVo.StoreListBean bean : orderVo.store_list) {
            kg.append(bean.store_id + "=" + bean.freight_price + ",");
            if (!TextUtils.isEmpty(bean.remark))
                // 支付留言
                pay.append(bean.store_id + "|" + bean.remark + ",");
            // 优惠券信息
            if (bean.store_voucher_info.size() > 0) {
                ConfirmOrderVo.StoreListBean.StoreVoucherListBean vc = bean.store_voucher_info.get(0);
                value.append(vc.voucher_t_id + "|" + bean.store_id + "|" + vc.voucher_price + ",");
            }
        }
        confirmVo.fredkg = kg.substring(0, kg.length() - 1);
        if (!TextUtils.isEmpty(pay))
            confirmVo.pay_message = pay.substring(0, pay.length() - 1);
        if (!TextUtils.isEmpty(value))
            confirmVo.voucher = value.substring(0, value.length() - 1);
        // Points are always sent; the ticket A and ticket B amounts are sent only for goods types
        // 2 and 3, and "0" otherwise.
        confirmVo.fc_score = String.valueOf(mScore);
        confirmVo.fc_ticketA = mGoodsType == 2 ? String.valueOf(mTotalPrice) : "0";
        confirmVo.fc_ticketB = mGoodsType == 3 ? String.valueOf(mTicket) : "0";
    }

    /**
     * Requests the next page only while fewer pages than page_total have been loaded; with
     * page_total 3 and mPage 3 the adapter is told loading has ended. The presenter's loading
     * dialog is turned off for these requests.
     */
    @Override
    public void onLoadMoreRequested() {
        // mPageCount stays 0 when the first page was empty, so load-more ends at once.
        if (mPageCount > mPage) {
            mPage++;
            if (presenter != null)
                presenter.setNeedDialog(false);
            getCoupon(voucher_goods);
        } else
            couponAdapter.loadMoreEnd();
    }
}
