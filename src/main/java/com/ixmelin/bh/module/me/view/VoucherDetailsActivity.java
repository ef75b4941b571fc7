/*
 * Shows one voucher order: its card numbers, image banner, shop, validity, price and payment
 * details, plus pay and cancel actions while it is unpaid. loadData posts the detail request, and
 * showContentView sends each response to a branch based on the request path. A detail response
 * fills the views through setData, a successful cancel triggers a reload, and a pre-pay response
 * opens PayActivity. Button handling in click waits for detailVo, so taps before the first detail
 * response do nothing.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.live.view.LiveMapActivity;
import com.ixmelin.bh.module.live.vo.LiveBuyVo;
import com.ixmelin.bh.module.me.adapter.VoucherDetailAdapter;
import com.ixmelin.bh.module.me.vo.VoucherOrderDetailVo;
import com.ixmelin.bh.module.order.vo.OrderPayVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.PhotoViewActivity;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class VoucherDetailsActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.ll_line)
    LinearLayout ll_line;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.rv_pay)
    RelativeLayout rv_pay;
    @BindView(R.id.rv_pay_type)
    RelativeLayout rv_pay_type;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_range)
    TextView tv_range;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_pay_type)
    TextView tv_order_pay_type;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null until the first detail response arrives. click and setData both return early while it
     * is null.
     */
    private VoucherOrderDetailVo detailVo;
    private String mOrderId;
    /**
     * Optional, and sent with the detail request only when non-empty.
     */
    private String mCashCardId;
    private VoucherDetailAdapter mAdapter;

    public static Intent getIntent(Context context, String orderId) {
        Intent intent = new Intent(context, VoucherDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Same as the one-argument version, but also passes the card id used to narrow the detail
     * request.
     */
    public static Intent getIntent(Context context, String orderId, String cardId) {
        Intent intent = new Intent(context, VoucherDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("card_id", cardId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_voucher_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("代金券详情");
        mOrderId = intent.getStringExtra("order_id");
        mCashCardId = intent.getStringExtra("card_id");
        mAdapter = new VoucherDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // Each row is one card number. Tapping a row opens a photo viewer at index 0 with a single
        // image address built from that number, with spaces removed.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because setData fills the adapter with the strings from splitting
                // CardNo.
                String data = (String) adapter.getData().get(position);
                ArrayList<String> strings = new ArrayList<>();
                // QR code image of the exchange link for this card number
                strings.add("https://cashcard.shop.example/tools/TwoQRCode?msg=http%3A%2F%2Fwww.shop.example%2Fwap%2F%23%2FexchangeCard%2F" + data.replace(" ", ""));
                startActivity(PhotoViewActivity.getIntent(mActivity, strings, 0));
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public void showContentView(String url, int code, BaseVo result) {
        // Responses are matched by a substring of the request path, so each endpoint needs its own
        // distinct path fragment.
        if (url.contains("cash_card/MyCashCardOrderDetail")) {
            detailVo = (VoucherOrderDetailVo) result;
            setData();
        } else if (url.contains("cash_card/MyCashCardCancelOrder")) {
            // Only code 10000 counts as success; any other code shows no toast and does not
            // reload.
            if (code == 10000) {
                showToast("订单取消成功");
                getData();
            }
        } else if (url.contains("cash_card/MyCashCardPrePay")) {
            LiveBuyVo liveBuyVo = (LiveBuyVo) result;
            if (liveBuyVo == null) {
                return;
            }
            // A remaining time of zero or less means the payment window has closed. A positive
            // value is passed to PayActivity as left_time, along with from_live set to true.
            if (liveBuyVo.rest_second <= 0) {
                showToast("该订单已超时");
                return;
            }
            startActivity(PayActivity.getIntent(mActivity, liveBuyVo.CardOrderNo, liveBuyVo.Amount).
                    putExtra("left_time", liveBuyVo.rest_second).
                    putExtra("from_live", true));
        }
    }

    @OnClick({R.id.rl_range, R.id.rl_store, R.id.tv_pay, R.id.tv_cancel})
    void click(View view) {
        // Ignores every button until the detail has loaded, since each branch reads detailVo.
        if (detailVo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_range:
                // The arrow's visibility doubles as the toggle state: visible means the range is
                // collapsed to one line, and a tap expands it to up to 10 lines and hides the
                // arrow.
                if (iv_right.getVisibility() == View.VISIBLE) {
                    tv_range.setMaxLines(10);
                    iv_right.setVisibility(View.GONE);
                } else {
                    tv_range.setMaxLines(1);
                    iv_right.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_store:
                startActivity(LiveMapActivity.getIntent(mActivity, detailVo.CashCardId));
                break;
            case R.id.tv_pay:
                // This is an exact string comparison, so only a price of exactly "0.00" skips the
                // pre-pay request.
                if ("0.00".equals(detailVo.PaySalePrice)) {
                    showToast("该订单无需支付");
                    return;
                }
                goToPay(detailVo.OrderNo, detailVo.ShopId);
                break;
            case R.id.tv_cancel:
                // Cancels using the order id from the intent, not one read from detailVo.
                orderCancel(mOrderId);
                break;
        }
    }

    private void getData() {
        Map<String, Object> m = new ArrayMap<>();
        m.put("OrderId", mOrderId);
        // The card id is added only when one was passed in the intent.
        if (!TextUtils.isEmpty(mCashCardId)) {
            m.put("UserCashCardId", mCashCardId);
        }
        // The map is serialized to JSON under "data", and the response is parsed as
        // VoucherOrderDetailVo and delivered to showContentView.
        presenter.postData("cash_card/MyCashCardOrderDetail", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(m))
                .get(), VoucherOrderDetailVo.class);
    }

    private void setData() {
        if (detailVo == null) {
            return;
        }
        // Status 10 shows the pay and cancel buttons and hides everything else, and status 0 shows
        // only the line. Any other status, such as 20, 30 or an unknown value, shows the line,
        // code and payment rows.
        if (detailVo.Status == 10) {
            ll_btn.setVisibility(View.VISIBLE);
            ll_line.setVisibility(View.GONE);
            rl_code.setVisibility(View.GONE);
            rv_pay.setVisibility(View.GONE);
            rv_pay_type.setVisibility(View.GONE);
        } else if (detailVo.Status == 0) {
            ll_btn.setVisibility(View.GONE);
            ll_line.setVisibility(View.VISIBLE);
            rl_code.setVisibility(View.GONE);
            rv_pay.setVisibility(View.GONE);
            rv_pay_type.setVisibility(View.GONE);
        } else {
            ll_btn.setVisibility(View.GONE);
            ll_line.setVisibility(View.VISIBLE);
            rl_code.setVisibility(View.VISIBLE);
            rv_pay.setVisibility(View.VISIBLE);
            rv_pay_type.setVisibility(View.VISIBLE);
        }
        // CardNo is a comma-separated list. For example, "A1,B2" gives two rows.
        mAdapter.setNewData(Arrays.asList(detailVo.CardNo.split(",")));
        setConvenientBanner(mConvenientBanner, detailVo.ImageList);
        // When the shop name contains a comma, it is cut at the last one. For example, "S1,S2,"
        // becomes "S1,S2" and "S1,S2" becomes "S1".
        tv_store.setText(detailVo.ShopName.contains(",")
                ? detailVo.ShopName.substring(0, detailVo.ShopName.lastIndexOf(","))
                : detailVo.ShopName);
        tv_range.setText(detailVo.Remark);
        // A permanent card shows a fixed label. Otherwise the text is begin and end joined by "~",
        // as in "2020-01-01~2020-12-31".
        tv_time.setText(detailVo.IsForever ? "永久" : String.format("%s~%s", detailVo.BeginTime, detailVo.EndTime));
        tv_order_no.setText(detailVo.OrderNo);
        tv_order_time.setText(detailVo.CreateTime);
        // AreaType 1 picks the first wording and any other value picks the second. Both fill in
        // electronic coupons, points and cash, in that order.
        tv_order_price.setText(String.format(detailVo.AreaType == 1 ? "%s提货券，%s积分，%s现金" : "%s抵用券，%s积分，%s现金", detailVo.PayElectronicCoupons, detailVo.PayPoints, detailVo.PaySalePrice));
        // Only "1" is labelled as online payment; any other value is shown as unknown.
        tv_order_pay_type.setText(detailVo.PayMethod.equals("1")?"线上支付":"未知");
        tv_status.setText(getStatus(detailVo.Status));
    }

    /**
     * Looping starts off, so a single image neither loops nor shows dots. With more than one
     * image, dots are added, pages turn every 3000 ms and looping is switched on.
     */
    private void setConvenientBanner(ConvenientBanner mConvenientBanner, List<String> list) {
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new Holder<String>() {
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        // Each holder inflates its own ImageView, which UpdateUI then fills, so
                        // one holder serves one page.
                        imageView = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.dysj_item_image, null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, String vo) {
                        // Empty entries are loaded as "http:" instead, with ic_placeholder_1 as
                        // the placeholder image.
                        ImageManager.load(mActivity, imageView, TextUtils.isEmpty(vo) ? "http:" : vo, R.drawable.ic_placeholder_1);
                    }
                };
            }
        }, list).setCanLoop(false);
        if (list.size() > 1) {
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000)
                    .setCanLoop(true);
        }
    }

    private void orderCancel(final String orderId) {
        // Asks for confirmation first. The cancel button just closes the dialog, and only confirm
        // sends the request.
        new AlertTipsDialog(mActivity).setContent("是否取消订单？").showImage().setCancel("取消", null).
                setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        if (presenter != null) {
                            // Turns on the presenter's progress dialog for this request.
                            presenter.setNeedDialog(true);
                        }
                        Map<String, Object> m = new ArrayMap<>();
                        m.put("OrderId", orderId);
                        presenter.postData("cash_card/MyCashCardCancelOrder", new RequestParams(mActivity)
                                .put("data", JSON.toJSONString(m))
                                .get(), OrderPayVo.class);
                    }
                }).show();
    }

    /**
     * Sends the order number, with the shop id as StoreId. The LiveBuyVo response is handled in
     * the MyCashCardPrePay branch of showContentView.
     */
    private void goToPay(String OrderNo, String shopId) {
        if (presenter != null) {
            presenter.setNeedDialog(true);
        }
        Map<String, Object> m = new ArrayMap<>();
        m.put("CardOrderNo", OrderNo);
        m.put("StoreId", shopId);
        presenter.postData("cash_card/MyCashCardPrePay", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(m))
                .get(), LiveBuyVo.class);
    }

    /**
     * Maps status codes to labels: 0 cancelled, 10 unpaid, 20 paid, 30 closed. Any other code
     * gives an empty string, so the status view shows blank.
     */
    private String getStatus(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "取消";
                break;
            case 10:
                result = "未付款";
                break;
            case 20:
                result = "已付款";
                break;
            case 30:
                result = "已关闭";
                break;
        }
        return result;
    }
}
