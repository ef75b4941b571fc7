/*
 * Shows one water, electricity or gas bill and lets the user pay it with points. The caller passes
 * the bill info, the type code and the account's city through getIntent. initView reads them,
 * takes the points balance from LivingPaymentActivity.user_integral and fills the form, while
 * loadData asks the server for the allowed payment time window. showContentView tells responses
 * apart by URL: the time window goes into startTime and endTime, and a successful order opens the
 * result screen, finishes this one and posts a UserIntegralEvent. Submitting runs a fixed chain of
 * checks before a confirmation dialog sends the order.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.UserIntegralEvent;
import com.ixmelin.bh.module.home.vo.LivingRechargeInfoVo;
import com.ixmelin.bh.module.home.vo.LivingRechargeResultVo;
import com.ixmelin.bh.module.home.vo.ValidTimeVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;

/**
 * 生活缴费充值
 */

public class LivingRechargeActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.tv_recharge_type)
    TextView tvRechargeType;//充值类型
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;//待缴金额
    @BindView(R.id.tv_recharge_user_id)
    TextView tvRechargeUserId;//用户ID
    @BindView(R.id.tv_recharge_username)
    TextView tvRechargeUsername;//真实户名
    @BindView(R.id.tv_recharge_usable_integral)
    TextView tvRechargeUsableIntegral;//可用积分
    @BindView(R.id.et_recharge_price)
    EditText etRechargePrice;//充值金额
    @BindView(R.id.tv_recharge_total)
    TextView tvRechargeTotal;//合计付款

    /**
     * Display name for type, set in setData; it stays null for any type code other than 1, 2 or 3.
     */
    private String typeName;
    private int type; //充值类型
    private String city;//户号归属地
    private LivingRechargeInfoVo vo;//用户信息
    /**
     * Bill amount parsed from the info object; submission rejects any entered price below it.
     */
    private double waitPay = 0;//待缴金额
    private AlertTipsDialog mDialog;
    /**
     * Bounds of the payment window, parsed later with the "HH:mm" pattern; they are filled only
     * when the GetPaymentTime response arrives.
     */
    private String startTime, endTime;
    /**
     * Points balance parsed from LivingPaymentActivity.user_integral; the text watcher caps the
     * amount field at this value.
     */
    private double usableQuota = 0;

    /**
     * The three extra keys must match the strings initView reads back; initView reads vo with
     * getSerializableExtra.
     */
    public static Intent getIntent(Activity activity, int type, LivingRechargeInfoVo vo, String city) {
        return new Intent(activity, LivingRechargeActivity.class)
                .putExtra("type", type)
                .putExtra("vo", vo)
                .putExtra("city", city);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, @Nullable Intent intent) {
        // Only the time window is fetched here, because the bill itself already came in through
        // the intent.
        getValidTime();
    }


    /**
     * 获取缴费有效时间
     */
    private void getValidTime() {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("payment_type", type);
        // Posts {"payment_type": type} as JSON in the "data" field; the reply reaches
        // showContentView as a ValidTimeVo.
        presenter.postData2("LivePayment/GetPaymentTime", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(), ValidTimeVo.class);

    }

    @Override
    public void showContentView(String url, int status, BaseVo result) {
        // Responses are matched by a substring of the request URL, so each branch must use the
        // same path as its request.
        if (url.contains("LivePayment/GetPaymentTime")) {
            ValidTimeVo resultVo = (ValidTimeVo) result;
            startTime = resultVo.getStartTime();
            endTime = resultVo.getEndTime();
        } else if (url.contains("LivePayment/PaymentOrder")) {
            showToast("缴费成功");
            LivingRechargeResultVo resultVo = (LivingRechargeResultVo) result;
            // The order number from the response is handed to the result screen.
            startActivity(LivingPaySesultActivity.getIntent(mActivity, resultVo.getOrderNo()));
            finish();
            // LivingRechargeInquireActivity subscribes to this event and finishes itself when it
            // is delivered.
            EventBus.getDefault().post(new UserIntegralEvent());

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, @Nullable Intent intent) {
        // -1 when the extra is missing, which matches no case in setData.
        type = intent.getIntExtra("type", -1);
        city = intent.getStringExtra("city");
        vo = (LivingRechargeInfoVo) intent.getSerializableExtra("vo");
        tvRechargeUsableIntegral.setText(String.format("（可用积分:%s）", StringUtil.amountFormatting(LivingPaymentActivity.user_integral)));
        // The same string is shown formatted above and parsed here as the cap for the amount
        // field.
        usableQuota = Double.valueOf(LivingPaymentActivity.user_integral);
        setData(titleView, vo);
    }

    /**
     * 设置数据
     */
    private void setData(TitleView titleView, LivingRechargeInfoVo vo) {
        // The bill amount arrives as a string; it is parsed once here and becomes the lower bound
        // checked on submit.
        waitPay = Double.valueOf(vo.getBillAmount());
        switch (type) {
            case 1:
                typeName = "水费";
                tvRechargeType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lil_water, 0, 0, 0);
                break;
            case 2:
                typeName = "电费";
                tvRechargeType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lil_electricity, 0, 0, 0);
                break;
            case 3:
                typeName = "燃气费";
                tvRechargeType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lil_gas, 0, 0, 0);
                break;
        }
        titleView.setCenterText(typeName);
        tvRechargeType.setText(typeName);
        // On every edit, keeps the entered amount within the points balance and updates the total
        // line.
        etRechargePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                // Empty text and a lone "." count as 0, so a half-typed amount still produces a
                // number.
                double integral = Double.valueOf(string.length() == 0 || ".".equals(string) ? "0" : string);
                // Above the cap the field is rewritten to the balance; for example, with a balance
                // of 500, typing 600 turns the field into "500.0". The rewrite runs this watcher
                // again, but 500 is not greater than 500, so it stops after one extra pass.
                if (integral > usableQuota) {
                    etRechargePrice.setText(String.valueOf(usableQuota));
                    // Puts the cursor after the last character once the text has been replaced.
                    etRechargePrice.setSelection(etRechargePrice.getText().length());
                    integral = usableQuota;
                }
                // The total is shown with two decimals, so 500 becomes "合计：500.00积分".
                tvRechargeTotal.setText(String.format("合计：%s积分", StringUtil.amountFormatting("" + integral, "###0.00")));
            }
        });
        tvRechargeAmount.setText(StringUtil.amountFormatting(vo.getBillAmount()) + "元");
        // City prefix followed by the account number; the confirmation dialog shows the same
        // string.
        tvRechargeUserId.setText(city + vo.getAccountNum());
        tvRechargeUsername.setText(StringUtil.isEmpty(vo.getCustomerName()) ? "" : vo.getCustomerName());

        // A zero bill leaves the field empty; otherwise it is prefilled with the formatted bill.
        // The watcher is already registered, so this setText fills the total line and applies the
        // cap at once; for example, a bill of 120 with a balance of 100 leaves "100.0" in the
        // field.
        etRechargePrice.setText(Double.valueOf(vo.getBillAmount()) == 0 ? "" : StringUtil.amountFormatting(vo.getBillAmount()));
        etRechargePrice.setSelection(etRechargePrice.getText().toString().length());
    }

    @OnClick(R.id.tv_recharge_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_submit://提交

                // The checks run in this order: empty input, amount below the bill, outside the
                // time window, zero amount. Each failure shows a message and returns, and the
                // confirmation dialog is built only when all of them pass.
                final String rechargePrice = etRechargePrice.getText().toString().trim();
                if (TextUtils.isEmpty(rechargePrice)) {
                    mDialog = new AlertTipsDialog(mActivity)
                            .setTitle("提示")
                            .setContent("缴费金额不能为空")
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    mDialog.dismiss();
                                }
                            });
                    mDialog.show();
                    return;
                }
                // A lone "." counts as 0; any other text is parsed as typed.
                final double price = Double.valueOf(".".equals(rechargePrice) ? "0" : rechargePrice);

                //充值的金额是否小于待缴金额
                if (price < waitPay) {
                    // The field is reset to the bill, so a bill of 120.5 with an entry of 100
                    // shows "120.5"; the watcher then caps it again if that exceeds the balance.
                    etRechargePrice.setText(String.valueOf(waitPay));
                    etRechargePrice.setSelection(etRechargePrice.getText().length());
                    mDialog = new AlertTipsDialog(mActivity)
                            .setTitle("提示")
                            .setContent("积分支付金额不可小于待缴金额")
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    mDialog.dismiss();
                                }
                            });
                    mDialog.show();
                    return;
                }

                //  判断时间有效期
                long currentTime = DateUtils.getLongTimeForTime("HH:mm", System.currentTimeMillis());
                // The current time and both bounds go through DateUtils with the same "HH:mm"
                // pattern, so the three values can be compared. Both bounds are inclusive, so
                // paying exactly at startTime or endTime passes.
                if (currentTime < DateUtils.getLongTime("HH:mm", startTime)
                        || currentTime > DateUtils.getLongTime("HH:mm", endTime)) {
                    mDialog = new AlertTipsDialog(mActivity)
                            .setTitle("提示")
                            .setContent(String.format("不在缴费时间段内\n时间段：%s-%s", startTime, endTime))
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    mDialog.dismiss();
                                }
                            });
                    mDialog.show();
                    return;
                }
                // Here price is at least waitPay, so 0 only happens when the bill is zero or less,
                // for example "." entered on a zero bill.
                if (price == 0) {
                    showToast("您无需缴费");
                    return;
                }

                // The order is sent only from the confirm button; cancel just closes the dialog.
                mDialog = new AlertTipsDialog(mActivity)
                        .setTitle("缴费确认")
                        .setContent(String.format("是否确认使用%s积分进行缴费\n类型：%s\n户号：%s\n户名：%s",
                                price, typeName, city + vo.getAccountNum(), vo.getCustomerName()), 3)
                        .setCancel("取消", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                mDialog.dismiss();
                            }
                        })
                        .setConfirm("确认", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                // The body carries the type, the points, the account number and
                                // the city; phone, account_name and province go as empty strings.
                                // The reply reaches showContentView as a LivingRechargeResultVo.
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("payment_type", type);
                                params.put("pay_score", price);
                                params.put("phone", "");
                                params.put("account_name", "");
                                params.put("account_num", vo.getAccountNum());
                                params.put("city", city);
                                params.put("province", "");
                                presenter.postData2("LivePayment/PaymentOrder", AppConfig.HOST_1,
                                        new RequestParams(mActivity)
                                                .put("data", JSON.toJSONString(params))
                                                .get(), LivingRechargeResultVo.class);
                                // The dialog closes as soon as the request is posted, without
                                // waiting for the response.
                                mDialog.dismiss();
                            }
                        });
                mDialog.show();
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_living_recharge;
    }
}
