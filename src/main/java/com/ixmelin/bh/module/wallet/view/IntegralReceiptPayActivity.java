/*
 * Shows a screen for transferring a balance to another user by phone number. The balance can be
 * cash points or one of two voucher kinds. loadData asks the server for the three balances, and
 * showContentView stores them in maxIntegral, maxGift and maxVoucher. The type dialog sets type
 * and shows the matching balance. submit checks the amount against the balance for the current
 * type and checks the phone, then opens VerifyMobileActivity with the transfer parameters. When
 * that screen returns RESULT_OK, onActivityResult closes this one, so the transfer itself finishes
 * only after verification succeeds.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.vo.IntegralReceiptPayVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.bh.widget.dialog.MultipleChoiceDialog;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分收付Activity
 */
public class IntegralReceiptPayActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.tv_irp_type)
    TextView tvIrpType;
    @BindView(R.id.tv_irp_amount_text)
    TextView tvIrpAmountText;
    @BindView(R.id.et_irp_amount)
    EditText etIrpAmount;
    @BindView(R.id.tv_irp_limit_integral)
    TextView tvIrpLimitIntegral;
    @BindView(R.id.et_irp_mobile)
    EditText etIrpMobile;
    /**
     * Selects which balance and label apply: 0 is cash points (the default), 1 is pick-up
     * vouchers, 2 is discount vouchers. Only the type dialog changes it, and submit branches on
     * the same three values.
     */
    private int type = 0;//积分类型
    /**
     * Raw balance strings from the query response. They stay null until showContentView has run,
     * and submit rejects any amount while they are null.
     */
    private String maxIntegral, maxGift, maxVoucher;//最大可转增金额
    /**
     * Built on the first tap of the type field and then reused, so the dialog keeps its listener
     * across openings.
     */
    private MultipleChoiceDialog choiceDialog;

    public static Intent getIntent(Activity context) {
        return new Intent(context, IntegralReceiptPayActivity.class);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_integral_receipt_pay;
    }

    @Override
    protected void initView(final Bundle savedInstanceState, final TitleView titleView, final Intent intent) {
        // The right title text is the view bound as title_tv_right, which onViewClicked uses to
        // open the record list.
        titleView.setCenterText("积分收付");
        titleView.setRightText("明细");
    }

    @Override
    protected void loadData(final Bundle savedInstanceState, final Intent intent) {
        //获取有效积分
        getValidIntegralData();
    }

    //获取有效积分
    private void getValidIntegralData() {
        // An empty map, so the "data" parameter is an empty JSON object; the balance query needs
        // no arguments.
        ArrayMap<Object, Object> map = new ArrayMap<>();
        presenter.postData2("Account/QueryCashScoreAndTicket", AppConfig.HOST_1, new RequestParams(mActivity).put
                ("data", JSON.toJSONString(map)).get(), IntegralReceiptPayVo.class);
    }

    @Override
    public void showContentView(final String method, final int resultCode, final BaseVo vo) {
        // Only the balance query is handled here; a response for any other method leaves the
        // fields unchanged.
        if (method.contains("Account/QueryCashScoreAndTicket")) {
            IntegralReceiptPayVo irpVo = (IntegralReceiptPayVo) vo;
            maxIntegral = irpVo.getCashScore();
            maxGift = irpVo.getTicketA();
            maxVoucher = irpVo.getTicketB();
            // Only the cash-point balance is shown at first because type starts at 0; the voucher
            // balances appear when the dialog changes the type.
            tvIrpLimitIntegral.setText(String.format("(可用积分：%s)", StringUtil.amountFormatting(maxIntegral)));
        }
    }

    @OnClick({R.id.title_tv_right, R.id.tv_irp_type, R.id.tv_irp_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_right:
                //明细
                startActivity(IntegralReceiptPayListActivity.getIntent(mActivity));
                break;
            case R.id.tv_irp_type:
                //类型选择
                if (choiceDialog == null) {
                    initTypeChoice();
                }
                choiceDialog.show();
                break;
            case R.id.tv_irp_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order: amount present, amount below the balance for type, phone
     * present, phone well formed. It stops at the first failure with a toast, and only a fully
     * valid form moves on to verification.
     */
    private void submit() {
        String interal = etIrpAmount.getText().toString().trim();
        if (StringUtil.isEmpty(interal)) {
            showToast("请输入转赠金额");
            return;
        }
        // Stays false for a type outside 0 to 2, so an unknown type can never pass.
        boolean verify = false;
        try {
        switch (type) {
            case 0:
                // Strict comparison: with a balance of "100", an input of "99.5" passes, while
                // "100" and "150" fail.
                verify = Double.valueOf(interal) < Double.valueOf(maxIntegral);
                break;
            case 1:
                verify = Double.valueOf(interal) < Double.valueOf(maxGift);
                break;
            case 2:
                verify = Double.valueOf(interal) < Double.valueOf(maxVoucher);
                break;
            default:
                break;
        }
        } catch (NumberFormatException | NullPointerException e) {
            verify = false;
        }
        if (!verify) {
            showToast("请输入正确的转赠金额");
            return;
        }
        String phone = etIrpMobile.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            showToast("请输入受赠人电话");
            return;
        }
        // Both conditions must hold: StringUtil's phone check and a length of exactly 11
        // characters after trimming.
        if (!(StringUtil.isChinaPhoneLegal(phone) && phone.length() == 11)) {
            showToast("请输入正确的电话");
            return;
        }
        // Values must be Serializable so the map can travel in the Intent; type is stored as a
        // boxed Integer. The amount is passed as the trimmed text, not as the parsed number.
        Map<String, Serializable> paramsMap = new HashMap<>();
        paramsMap.put("integral", interal);
        paramsMap.put("type", type);
        paramsMap.put("phone", phone);
        // Request code 1 is passed, but onActivityResult does not check it.
        startActivityForResult(VerifyMobileActivity.getIntent(mActivity, 2, paramsMap), 1);
    }

    /**
     * The list order matches the type values (index 0, 1 and 2 match type 0, 1 and 2). The
     * listener, however, matches on the label text, so a renamed label must also be renamed in the
     * switch.
     */
    private void initTypeChoice() {
        if (choiceDialog == null) {
            List<String> dataList = new ArrayList<>();
            dataList.add("现金积分");
            dataList.add("提货券");
            dataList.add("抵用券");
            choiceDialog = new MultipleChoiceDialog(mActivity, dataList);
            choiceDialog.setClickListener(new MultipleChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(final String str) {
                    tvIrpType.setText(str);
                    // An unmatched label falls into default and leaves type unchanged, even though
                    // tvIrpType already shows the new text.
                    switch (str) {
                        case "提货券":
                            tvIrpLimitIntegral.setText(String.format("(可用券：%s)", StringUtil.amountFormatting(maxGift)));
                            type = 1;
                            tvIrpAmountText.setText("转赠券：");
                            etIrpAmount.setHint("请输入转赠券");
                            break;
                        case "抵用券":
                            tvIrpLimitIntegral.setText(String.format("(可用券：%s)", StringUtil.amountFormatting(maxVoucher)));
                            type = 2;
                            tvIrpAmountText.setText("转赠券：");
                            etIrpAmount.setHint("请输入转赠券");
                            break;
                        case "现金积分":
                            tvIrpLimitIntegral.setText(String.format("(可用积分：%s)", StringUtil.amountFormatting(maxIntegral)));
                            type = 0;
                            tvIrpAmountText.setText("转赠金额：");
                            etIrpAmount.setHint("请输入转赠金额");
                            break;
                        default:
                            break;
                    }
                }
            });
            choiceDialog.setCanCancel(false);
        }
    }

    /**
     * Any result of RESULT_OK closes the screen, whatever the request code. A cancelled
     * verification leaves the form open with its entries.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            //验证成功关闭
            finish();
        }
    }
}
