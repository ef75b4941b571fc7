/*
 * Collects an oil-card number, holder name, phone and points amount, checks them, asks for
 * confirmation in a dialog, and then posts a payment order. initView pre-fills fields from Intent
 * extras and wires listeners: one keeps the total label in step with the amount, and one raises
 * amounts under 10 when the field loses focus. submit validates the fields in order and builds the
 * confirmation dialog, whose confirm button sends the request through the presenter. The result
 * comes back through showContentView, which opens the result page, or through onError, which shows
 * the server message. The mDialog field is shared by both dialogs, so the dialog built last is the
 * one its buttons dismiss.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.UserIntegralEvent;
import com.ixmelin.bh.module.home.vo.LivingRechargeResultVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe 石化油卡充值页
 */
public class LivingRefuelChargeActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.et_refuel_no)
    EditText etRefuelNo;
    @BindView(R.id.et_refuel_name)
    EditText etRefuelName;
    @BindView(R.id.et_refuel_phone)
    EditText etRefuelPhone;
    @BindView(R.id.et_refuel_amount)
    EditText etRefuelAmount;
    @BindView(R.id.tv_refuel_max_amount)
    TextView tvRefuelMaxAmount;
    @BindView(R.id.tv_refuel_total)
    TextView tvRefuelTotal;
    @BindView(R.id.cb_refuel_sign)
    CheckBox cbRefuelSign;

    /**
     * Holds whichever dialog was built last, either the submit confirmation or the error dialog;
     * the button callbacks dismiss through this field, so building a new dialog replaces the
     * reference.
     */
    private AlertTipsDialog mDialog;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_living_refuel_charge;
    }

    /**
     * Builds a launch Intent with no extras; callers that want the fields pre-filled must add
     * name, accountNo and phone extras themselves, since initView reads those keys.
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, LivingRefuelChargeActivity.class);

    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText("石化油卡充值");

        // Each extra is applied only when StringUtil.isEmpty says it is non-empty, so a missing
        // extra leaves the layout's own text in place.
        String name = intent.getStringExtra("name"); //所属名称
        String llcode = intent.getStringExtra("accountNo"); //油卡号
        String phone = intent.getStringExtra("phone"); //充值人-手机号
        if (!StringUtil.isEmpty(name)) {
            etRefuelName.setText(name);
        }
        if (!StringUtil.isEmpty(llcode)) {
            etRefuelNo.setText(llcode);
        }
        if (!StringUtil.isEmpty(phone)) {
            etRefuelPhone.setText(phone);
        }
        // The listener fires only on changes, so a pre-filled name stays until the box is toggled;
        // checking clears and enables the field, while unchecking writes 不记名 and disables it, and
        // that text is what submit later sends as account_name.
        cbRefuelSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etRefuelName.setText("");
                    etRefuelName.setEnabled(true);
                } else {
                    etRefuelName.setText("不记名");
                    etRefuelName.setEnabled(false);
                }
            }
        });
        // The available points are read from the static LivingPaymentActivity.user_integral once,
        // when the view is built; submit reads the same static value again when checking the
        // amount.
        tvRefuelMaxAmount.setText(String.format("(最大可用积分：%s)", StringUtil.amountFormatting(LivingPaymentActivity.user_integral)));
        etRefuelAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the raw amount text into the total, or 0 when the field is empty; unlike
                // the focus listener it does not pass the value through amountFormatting.
                tvRefuelTotal.setText(String.format("合计：%s积分", editable.length() == 0 ? 0 : editable));
            }
        });
        etRefuelAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Acts only when focus leaves and the field is non-empty: an amount below 10 is
                // replaced by 10 with a toast, so typing 5 leaves 10 in the field and in the
                // total, while 10 or more is kept and the total is reformatted.
                if (!hasFocus) {
                    String price = etRefuelAmount.getText().toString().trim();
                    if (!TextUtils.isEmpty(price)) {
                        int i = Integer.valueOf(price);
                        if (i < 10) {
                            etRefuelAmount.setText("10");
                            i = 10;
                            showToast("请输入大于10的正整数");
                        }
                        tvRefuelTotal.setText(String.format("合计：%s积分", StringUtil.amountFormatting(i + "")));
                    }
                }
            }
        });

    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    /**
     * Only the submit view is bound to this handler by the binding class, so the id check matches
     * and the call goes on to submit.
     */
    @OnClick(R.id.tv_refuel_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_refuel_submit) {
            //提交
            submit();
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in a fixed order and stop at the first failure with a toast: card number
        // present and exactly 7 characters, phone present and accepted by isChinaPhoneLegal, then
        // amount present and within the available points; the name is read but not checked.
        String llcode = etRefuelNo.getText().toString().trim();
        if (TextUtils.isEmpty(llcode)){
            showToast("请填写油卡号");
            return;
        }
        if (llcode.length()!=7){
            showToast("填写的油卡号不正确");
            return;
        }
        String name = etRefuelName.getText().toString().trim();
        String phone = etRefuelPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写充值人联系手机");
            return;
        }
        if (!StringUtil.isChinaPhoneLegal(phone)) {
            showToast("填写的充值人联系手机号不正确");
            return;
        }
        final String amount = etRefuelAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("请填写充值金额");
            return;
        }
        // The integer amount is compared with the points parsed as a double, so with 120.5 points
        // available an amount of 120 passes and 121 is rejected.
        if (Integer.valueOf(amount) > Double.valueOf(LivingPaymentActivity.user_integral)) {
            showToast("充值金额不能大于最大可用积分");
            return;
        }
        // If the amount field holds focus, making it unfocusable drops focus, and onFocusChange
        // raises the value to 10; the user must then submit again. Focusability is then restored
        // so the amount can still be edited.
        if (etRefuelAmount.hasFocus()) {
            // Only an amount under 10 takes this path; a focused amount of 10 or more goes
            // straight on to the dialog.
            if (Integer.valueOf(amount) < 10) {
                etRefuelAmount.setFocusable(false);
                etRefuelAmount.setFocusableInTouchMode(true);
                return;
            }
        }
        // The dialog text shows the amount, the fixed province 江西 and the card number written
        // after the fixed prefix 100011360000.
        mDialog = new AlertTipsDialog(mActivity)
                .setTitle("缴费确认")
                .setContent(String.format("是否确认使用%s积分进行缴费\n类型：油费\n卡号：%s 100011360000%s",
                        amount,"江西",llcode),3)
                .setCancel("取消", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        mDialog.dismiss();
                    }
                })
                .setConfirm("确认", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        // The request uses the values read in submit when the dialog was built, so
                        // edits made while the dialog is open are not sent; payment_type is fixed
                        // at 5, city is empty and province is fixed.
                        ArrayMap<String, Object> paramData = new ArrayMap<>();
                        paramData.put("payment_type", 5);
                        paramData.put("pay_score", amount);
                        paramData.put("phone", phone);
                        paramData.put("account_name", name);
                        paramData.put("account_num", llcode);
                        paramData.put("city", "");
                        paramData.put("province", "江西");
                        // Posts to LivePayment/PaymentOrder on AppConfig.HOST_1 with the map
                        // serialized to JSON under the data key, then dismisses the dialog right
                        // away without waiting for the result.
                        presenter.postData2("LivePayment/PaymentOrder", AppConfig.HOST_1,
                                new RequestParams(mActivity)
                                        .put("data", JSON.toJSONString(paramData))
                                        .get(),
                                LivingRechargeResultVo.class);
                        mDialog.dismiss();
                    }
                });

        mDialog.show();
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        // Shows responseInfo.msg in a new dialog and replaces the mDialog reference; the
        // confirmation dialog was already dismissed when the request was sent.
        mDialog = new AlertTipsDialog(mActivity)
                .setTitle("查询失败")
                .setContent(responseInfo.msg)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        mDialog.dismiss();
                    }
                });
        mDialog.show();
    }

    @Override
    public void showContentView(String url, int resultCode, BaseVo baseVo) {
        // Casts to LivingRechargeResultVo, the type requested in submit, then opens the result
        // page with the order number, finishes this screen and posts a UserIntegralEvent on the
        // default EventBus.
        LivingRechargeResultVo vo = (LivingRechargeResultVo) baseVo;
        startActivity(LivingPaySesultActivity.getIntent(mActivity, vo.getOrderNo()));
        finish();
        EventBus.getDefault().post(new UserIntegralEvent());
    }
}
