/*
 * Screen that lets the user pay for one business number partly or fully with points. On load it
 * requests the invite unit price and the user's available points in parallel, and both replies
 * return through showContentView, dispatched by URL substring. As points are typed, the shown
 * total is the price minus the points, floored at zero. Submitting with no points opens
 * WalletPayActivity for the full cash price; with points, a confirmation dialog either sends a
 * points-only order when the points cover the price or opens WalletPayActivity for the remainder.
 * A successful points order posts WalletPayEvent type 2, which closes this screen and
 * ApplyBusinessActivity.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.WalletPayEvent;
import com.ixmelin.bh.module.wallet.vo.UnitpirceVo;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请创业现金支付
 */
public class ApplyBusinessCashPayActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.tv_abcp_code)
    TextView tvAbcpCode;
    @BindView(R.id.et_abcp_amount)
    EditText etAbcpAmount;
    @BindView(R.id.tv_abcp_max_amount)
    TextView tvAbcpMaxAmount;
    @BindView(R.id.tv_abcp_total)
    TextView tvAbcpTotal;

    /**
     * Replaced on each submit that has points; its button listeners read this field to dismiss it.
     */
    private AlertTipsDialog mDialog;

    //创业号
    private String code;
    //最大可用积分
    private double maxIntegral;
    //邀请单价
    private double unitPirce;

    public static Intent getIntent(Activity activity, String code) {

        // The number travels as the "code" extra, which initView reads back.
        return new Intent(activity, ApplyBusinessCashPayActivity.class).putExtra("code", code);
    }

    @Override
    protected int getViewLayout() {

        return R.layout.dysj_activity_apply_business_cash_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {

        titleView.setCenterText("现金支付");
        // The number from the launching intent is shown here and sent with every order and cashier
        // request.
        code = intent.getStringExtra("code");
        tvAbcpCode.setText(code);

        // Recomputes the shown total after every edit from the typed points and unitPirce, which
        // stays 0 until the price reply arrives, so early input always shows a zero total.
        etAbcpAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text or a lone dot counts as 0 points. Because the zero branch is promoted
                // to double, a price of 100 with 30 typed shows ¥70.0, and 150 typed shows ¥0.0.
                double score = 0;
                String temp = s.toString().trim();
                if (temp.length() != 0 && !".".equals(temp)) score = Double.parseDouble(temp);

                //积分足够抵扣单价时合计为 0
                tvAbcpTotal.setText(String.format("合计：¥%s", unitPirce <= score ? 0 : unitPirce - score));
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

        // Both requests go out together; the total and the points label update independently as
        // each reply lands.
        getUnitpirce();

        getValidScore();
    }

    //获取邀请单价
    private void getUnitpirce() {

        ArrayMap<String, Object> params = new ArrayMap<>();

        presenter.postData2("Pay/GetInviteUnitprice", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params)).get(), UnitpirceVo.class);
    }

    //获取积分和卡券
    private void getValidScore() {

        ArrayMap<String, Object> params = new ArrayMap<>();

        // The points reply is parsed as UnitpirceVo, whose getScore supplies the available points.
        presenter.postData2("Orders/QueryScoreAndTicket", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params)).get(), UnitpirceVo.class);
    }

    @Override
    @SuppressWarnings({"WeakerAccess", "unused"})
    public void showContentView(String url, int code, BaseVo vo) {

        if (url.contains("Pay/GetInviteUnitprice")) {

            final UnitpirceVo model = (UnitpirceVo) vo;
            // Sets the price used by the watcher and by every order, and shows the full price as
            // the starting total.
            unitPirce = Double.parseDouble(model.getInviteUnitprice());
            tvAbcpTotal.setText(String.format("合计：¥%s", unitPirce));
        } else if (url.contains("Orders/QueryScoreAndTicket")) {

            final UnitpirceVo model = (UnitpirceVo) vo;
            String score = model.getScore();
            // The label shows the score string formatted by StringUtil.amountFormatting, while
            // maxIntegral keeps the raw value parsed with Double.valueOf.
            tvAbcpMaxAmount.setText(String.format("(可用积分：%s)", StringUtil.amountFormatting(score)));

            maxIntegral = Double.valueOf(score);
        } else if (url.contains("Pay/AddOrder")) {          //积分支付

            // Both this class and ApplyBusinessActivity finish on type 2, so both screens close
            // after a points order succeeds.
            startActivity(WalletPaySuccessActivity.getIntent(mActivity, 2));

            //关闭页面
            EventBus.getDefault().post(new WalletPayEvent(2));
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_abcp_submit)
    public void onViewClicked() {

        submit();
    }

    private void submit() {

        final String integralStr = etAbcpAmount.getText().toString().trim();

        // With no points entered, the confirmation is skipped and the cashier opens for the full
        // price.
        if (StringUtil.isEmpty(integralStr) || ".".equals(integralStr)) {      //不输入

            mixturePay(0);
            return;
        }

        mDialog = new AlertTipsDialog(mActivity)
                .setTitle("支付确认")
                .setContent(String.format("是否确认使用%s积分购买创业号\n数量：1", integralStr), 3)
                .setCancel("取消", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        mDialog.dismiss();
                    }
                })
                .setConfirm("确认", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {

                        // Reparsed on confirm. Any amount at or above the price pays exactly
                        // unitPirce points, so 150 typed against a price of 100 sends payscore
                        // 100, while 30 typed goes to mixed payment with 30 points.
                        double score = Double.parseDouble(integralStr);

                        if (score < unitPirce) {                        //混合支付

                            mixturePay(score);
                        } else if (score == unitPirce) {                //积分全额支付

                            integralPay();
                        } else if (score > unitPirce) {                 //积分全额支付

                            integralPay();
                        }
                        mDialog.dismiss();
                    }
                });
        mDialog.show();
    }

    //积分支付
    private void integralPay() {

        ArrayMap<String, Object> params = new ArrayMap<>();
        // A points-only order: no cash left to pay, paytype jz_score, and points, unit price and
        // total all equal the cached price.
        params.put("paymoney", "0");                 //还需支付金额
        params.put("payscore", unitPirce);        //支付积分
        params.put("paytype", "jz_score");              //支付类型
        params.put("tradetype", "APP");             //交易类型
        params.put("unitprice", unitPirce);         //单价
        params.put("zmoney", unitPirce);            //总金额
        params.put("code", code);              //创业号

        presenter.postData2("Pay/AddOrder", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params)).get(), BaseVo.class);
    }

    //混合支付，先跳转收银台，然后再支付
    private void mixturePay(double score) {

        HashMap<String, Serializable> map = new HashMap<>();
        // paymoney is the string form of DoubleUtil.sub(unitPirce, score). Points, price, total
        // and code go alongside it with no paytype, and WalletPayActivity receives them with type
        // 2.
        map.put("paymoney", String.valueOf(DoubleUtil.sub(unitPirce, score)));
        map.put("payscore", score);
        map.put("tradetype", "APP");
        map.put("unitprice", unitPirce);
        map.put("zmoney", unitPirce);
        map.put("code", code);

        startActivity(WalletPayActivity.getIntent(mActivity, 2, map));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(WalletPayEvent event) {

        // Type 2 is posted by this class after a points order succeeds; other types are ignored.
        if (2 == event.getType()) {

            finish();
        }
    }
}
