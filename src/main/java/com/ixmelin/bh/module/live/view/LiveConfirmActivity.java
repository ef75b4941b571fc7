/*
 * Builds the order confirmation screen for a voucher bought from a live session, using the values
 * passed through getIntent. For type "2" it asks the server for point and coupon limits in
 * loadData, then fills both input fields. Two text watchers keep the applied points and coupons
 * within their limits and recompute the displayed total. The confirm button opens a dialog, goBuy
 * posts the order, and showContentView either opens the result page when nothing is left to pay or
 * hands the order number to PayActivity.
 */
package com.ixmelin.bh.module.live.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.cart.view.PayActivity;
import com.ixmelin.bh.module.live.vo.LiveBuyVo;
import com.ixmelin.bh.module.live.vo.LiveScoreVo;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * 文件描述：直播下单页面
 */
public class LiveConfirmActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.iv_voucher)
    ImageView iv_voucher;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_store_price)
    TextView tv_store_price;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_price_name)
    TextView tv_price_name;
    @BindView(R.id.tv_store_price_name)
    TextView tv_store_price_name;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_e_coupons)
    TextView tv_e_coupons;
    @BindView(R.id.et_integral)
    EditText et_integral;
    @BindView(R.id.et_e_coupons)
    EditText et_e_coupons;

    /**
     * All values travel as String extras, and initView reads them back under the same keys, so a
     * key renamed here must also be renamed there.
     */
    public static Intent getIntent(Context context, String voucher_id, String type, String store_name, String card_avatar, String card_name,
                                   String count, String price, String total_price, String rate) {
        return new Intent(context, LiveConfirmActivity.class)
                .putExtra("voucher_id", voucher_id)
                .putExtra("type", type)
                .putExtra("store_name", store_name)
                .putExtra("card_avatar", card_avatar)
                .putExtra("card_name", card_name)
                .putExtra("count", count)
                .putExtra("price", price)
                .putExtra("total_price", total_price)
                .putExtra("rate", rate);
    }

    /**
     * Copied from the launching intent in initView; loadData, the watchers and goBuy read them
     * later, and prices are parsed from these strings only when needed.
     */
    private String mVoucherId;
    private String mType;
    private String mCount;
    private String mPrice;
    private String mTotalPrice;
    private String mRate;
    private String mStoreId;

    /**
     * Upper limits set from the GetCashCardGetScore response; they stay 0 until it arrives, so any
     * positive entry is clamped to 0 before then.
     */
    private double maxScore = 0;
    private double maxTicket = 0;

    /**
     * Amounts currently applied. Each watcher accepts a value only if it is within its own limit
     * and within mTotalPrice minus the other amount, so mScore + mTicket stays within the total.
     */
    private double mScore = 0;
    private double mTicket = 0;

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_live_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("确认订单");

        mVoucherId = intent.getStringExtra("voucher_id");
        mType = intent.getStringExtra("type");
        mCount = intent.getStringExtra("count");
        mPrice = intent.getStringExtra("price");
        mTotalPrice = intent.getStringExtra("total_price");
        mRate = intent.getStringExtra("rate");
        mStoreId = intent.getStringExtra("store_id");

        tv_shop.setText(intent.getStringExtra("store_name"));
        tv_name.setText(intent.getStringExtra("card_name"));
        tv_price.setText(mPrice);
        tv_value.setText("数量: " + mCount);
        tv_count.setText(String.format("共%s件商品", mCount));

        // Type "2" shows the full total and the points/coupon section. Every other type hides that
        // section, shows the price labels and a total of 0, and leaves mScore and mTicket at 0.
        if ("2".equals(mType)) {
            tv_store_price.setText("¥" + mTotalPrice);
            tv_total_price.setText(String.format("合计:  ¥%s", mTotalPrice));
            tv_price_name.setVisibility(View.GONE);
            tv_store_price_name.setVisibility(View.GONE);
            ll_type.setVisibility(View.VISIBLE);
        } else {
            tv_store_price.setText(mTotalPrice);
            tv_total_price.setText(String.format("合计:  ¥%s", 0));
            tv_price_name.setVisibility(View.VISIBLE);
            tv_store_price_name.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.GONE);
        }

        ImageManager.load(mActivity, iv_voucher, intent.getStringExtra("card_avatar"));


        et_integral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // A lone "." cannot be parsed as a double, so it counts as zero, just like an
                // empty field.
                if (TextUtils.isEmpty(content) || ".".equals(content)) {
                    mScore = 0;
                    tv_total_price.setText(String.format("合计:  ¥%s", DoubleUtil.sub(Double.parseDouble(mTotalPrice), DoubleUtil.sum(mTicket, mScore))));
                    return;
                }
                double score = Double.parseDouble(content);
                // Worked example with total 100, maxScore 30 and mTicket 80: the limit is min(30,
                // 100 − 80) = 20. Typing 25 replaces the text with "20.0", and that setText runs
                // this method again. 20 now passes, so mScore becomes 20 and the total shows 100 −
                // (80 + 20) = 0.
                if (score > Math.min(maxScore, DoubleUtil.sub(Double.parseDouble(mTotalPrice), mTicket))) {
                    // The value is not stored here; the re-entrant call caused by setText stores
                    // it and updates the total.
                    et_integral.setText(String.valueOf(Math.min(maxScore, DoubleUtil.sub(Double.parseDouble(mTotalPrice), mTicket))));
                } else {
                    mScore = score;
                    tv_total_price.setText(String.format("合计:  ¥%s", DoubleUtil.sub(Double.parseDouble(mTotalPrice), DoubleUtil.sum(mTicket, mScore))));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_e_coupons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (TextUtils.isEmpty(content) || ".".equals(content)) {
                    mTicket = 0;
                    tv_total_price.setText(String.format("合计:  ¥%s", DoubleUtil.sub(Double.parseDouble(mTotalPrice), DoubleUtil.sum(mTicket, mScore))));
                    return;
                }
                double ticket = Double.parseDouble(content);
                // Mirrors the points watcher with the roles swapped: the limit is the coupon
                // maximum or the total minus the points already applied, whichever is smaller.
                if (ticket > Math.min(maxTicket, DoubleUtil.sub(Double.parseDouble(mTotalPrice), mScore))) {
                    et_e_coupons.setText(String.valueOf(Math.min(maxTicket, DoubleUtil.sub(Double.parseDouble(mTotalPrice), mScore))));
                } else {
                    mTicket = ticket;
                    tv_total_price.setText(String.format("合计:  ¥%s", DoubleUtil.sub(Double.parseDouble(mTotalPrice), DoubleUtil.sum(mTicket, mScore))));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The order is only posted after the user confirms in the dialog; cancel has no listener and
     * just closes it.
     */
    @OnClick({R.id.btn_confirm})
    void click(View v) {
        if (v.getId() == R.id.btn_confirm) {
            new AlertTipsDialog(mActivity)
                    .setContent("1".equals(mType) ? String.format("是否确认使用%s提货券兑换商品?", mTotalPrice) : "是否确认提交订单？")
                    .showImage()
                    .setCancel("取消", null)
                    .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            goBuy();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void showContentView(String beanName, int count, BaseVo bean) {
        // The response type is chosen by checking which endpoint path the bean name contains.
        if (beanName.contains("cash_card/GetCashCardPay")) {
            LiveBuyVo vo = (LiveBuyVo) bean;
            // An amount of exactly "0.00" means nothing is left to pay, so the flow goes straight
            // to the result page. Otherwise PayActivity receives the order number, amount and
            // remaining seconds. Either way this screen finishes, so Back does not return to an
            // order that has already been submitted.
            if (vo.Amount.equals("0.00")) {
                startActivity(LivePayResultActivity.getIntent(mActivity, vo.CardOrderNo));
                finish();
            } else {
                startActivity(PayActivity.getIntent(mActivity, vo.CardOrderNo, vo.Amount).putExtra("left_time", vo.rest_second).putExtra("from_live", true));
                finish();
            }
        } else if (beanName.contains("cash_card/GetCashCardGetScore")) {
            LiveScoreVo vo = (LiveScoreVo) bean;
            // The limits are stored before the fields are filled because each setText fires a
            // watcher that checks against them. Coupons are filled first while mScore is still 0,
            // and then points are clamped against what remains. For example, with total 100,
            // maxTicket 80 and maxScore 30, the fields end at 80 and 20.0 and the total is 0.
            maxScore = vo.maxscore;
            maxTicket = vo.maxticket;//最大金额
            et_e_coupons.setText(String.valueOf(maxTicket));
            et_integral.setText(String.valueOf(maxScore));
            tv_integral.setText(String.format("积分消费（可用积分%s）", String.valueOf(maxScore)));
            tv_e_coupons.setText(String.format("抵用券消费（可用抵用券%s）", String.valueOf(maxTicket)));
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Only type "2" uses points and coupons, so the limits are fetched only for that type.
        if ("2".equals(mType)) {
            getData();
        }
    }


    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("StoreId", mStoreId);
        params.put("Id", mVoucherId);
        params.put("Rate", mRate);
        params.put("AreaType", mType);
        params.put("Quantity", mCount);
        // Drops the first character of the displayed price string before sending it as the unit
        // price.
        params.put("UnitPrice", mPrice.substring(1));

        // The parameters are serialized to one JSON string under the key "data", and the presenter
        // calls back into showContentView with a LiveScoreVo.
        presenter.postData("cash_card/GetCashCardGetScore", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), LiveScoreVo.class);
    }


    private void goBuy() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("AreaType", mType);
        params.put("CashCardId", mVoucherId);
        params.put("PayMethod", 1);
        params.put("PayNum", mCount);
        params.put("PayMethod", 1);
        params.put("StoreId", mStoreId);
        params.put("BuyRemark", et_remark.getText().toString());

        // Type "1" pays the whole total in coupons, with thousands separators removed. Other types
        // send the points and coupon amounts that the watchers last accepted.
        if(mType.equals("1")){
            params.put("PayElectronicCoupons",mTotalPrice.replace(",",""));
        }else {
            params.put("PayPoints",mScore);
            params.put("PayElectronicCoupons",String.valueOf(mTicket));
        }
        presenter.postData("cash_card/GetCashCardPay", new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), LiveBuyVo.class);

    }
}
