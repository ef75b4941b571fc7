/*
 * Lets the user buy a quantity of items priced per unit, paying partly or wholly with integral.
 * loadData fires three requests, and showContentView sorts their replies by URL to fill in the
 * unit price, the usable integral and the purchase limit. The two text watchers and the minus and
 * plus buttons keep num and integral inside those limits and refresh the total. Submitting caps
 * integral at the total, then either posts an all-integral order or opens WalletPayActivity for
 * the remainder.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.WalletPayEvent;
import com.ixmelin.bh.module.wallet.vo.RepertoryVo;
import com.ixmelin.bh.module.wallet.vo.UnitpirceVo;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 储存资源
 */
public class StorageResourcesActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.iv_sr_reduce)
    ImageView ivSrReduce;
    @BindView(R.id.et_sr_num)
    EditText etSrNum;
    @BindView(R.id.iv_sr_add)
    ImageView ivSrAdd;
    @BindView(R.id.et_sr_amount)
    EditText etSrAmount;
    @BindView(R.id.tv_sr_astrict_amount)
    TextView tvSrAstrictAmount;
    @BindView(R.id.tv_sr_total)
    TextView tvSrTotal;
    @BindView(R.id.tv_sr_submit)
    TextView tvSrSubmit;

    /**
     * The quantity is never below 1. After clamping it is never above maxNum (a typed one is
     * clamped to 1 while maxNum is 0).
     */
    private int num = 1; //购买数量
    /**
     * This stays 0 until Users/GetUnusedCodeList answers. Until then every typed quantity above 1,
     * and every tap on "+", is over the limit.
     */
    private int maxNum = 0; //最大购买数量
    /**
     * Integral the user chose to spend. The amount watcher keeps it at or below maxIntegral, and
     * submit caps it at the order total.
     */
    private double integral = 0;
    /**
     * Usable integral taken from Orders/QueryScoreAndTicket. It stays 0 until that reply arrives,
     * so until then any typed amount above 0 is clamped back to 0.
     */
    private double maxIntegral = 0;
    /**
     * Price of one unit taken from Pay/GetInviteUnitprice. While it is 0, every computed total is
     * 0.
     */
    private double unitPirce = 0;
    /**
     * Kept in a field so that the dialog's own cancel and confirm listeners can dismiss it. It is
     * assigned before show, so it is set by the time either listener runs.
     */
    private AlertTipsDialog mDialog;

    public static Intent getIntent(Activity mActivity) {
        Intent intent = new Intent(mActivity, StorageResourcesActivity.class);
        return intent;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_storage_resources;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("储存资源");

        etSrAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or text that does not parse as a number, counts as 0.
                double amount;
                try {
                    amount = Double.valueOf(StringUtil.isEmpty(s) ? "0" : s.toString());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // Over the limit, the field is reset to maxIntegral truncated to a whole number,
                // which runs this watcher again. With maxIntegral 120.5, the text becomes "120",
                // the second pass takes the else branch, and integral ends at 120 rather than
                // 120.5.
                if (amount > maxIntegral) {
                    showToast("超出最大可用积分～");
                    integral = maxIntegral;
                    etSrAmount.setText(String.valueOf(new Double(maxIntegral).intValue()));
                } else {
                    integral = amount;
                }
            }
        });
        etSrNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting "1" re-enters this watcher, which then parses 1, stores it in num and
                // shows the single-unit total.
                if (StringUtil.isEmpty(s)) {
                    etSrNum.setText("1");
                    showToast("购买数量不得小于1");
                } else {
                    // Text that does not parse as a whole number counts as 0 and is reset to "1".
                    try {
                        num = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                    // num is left as parsed in this branch. The setText call re-enters this
                    // watcher synchronously, and that pass stores 1, so the total below is
                    // computed with num already 1.
                    if (num < 1) {
                        etSrNum.setText("1");
                        showToast("购买数量不得小于1");
                    } else if (num > Math.max(maxNum, 1)) {
                        // Math.max keeps the cap at 1 or more while maxNum is still 0. With maxNum
                        // 5 and "8" typed, num becomes 5, the field shows "5" and the total is
                        // five unit prices.
                        num = Math.max(maxNum, 1);
                        showToast("超出最大可购买数量～");
                        etSrNum.setText(String.valueOf(num));
                    }
                    // Double.toString gives the price as its shortest decimal text, so the
                    // BigDecimal product is exact. For example, 3 × 0.1 gives 0.3, where plain
                    // double multiplication gives 0.30000000000000004.
                    double total = new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue();
                    tvSrTotal.setText(String.format("合计：¥%s", total));
                }
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The three requests are independent of each other, and until a reply arrives its field
        // keeps its 0 default.
        getUnitpirce();
        getValidScore();
        getRepertory();
    }

    @Override
    public void showContentView(String url, int flag, BaseVo o) {
        // Replies are told apart by a substring of the request URL, and each is cast to the value
        // type that its request asked for.
        if (url.contains("Pay/GetInviteUnitprice")) {
            unitPirce = Double.parseDouble(((UnitpirceVo) o).getInviteUnitprice());
            // Shows the price of a single unit as the total, whatever num is at that moment.
            tvSrTotal.setText(String.format("合计：¥%s", unitPirce));
        } else if (url.contains("Orders/QueryScoreAndTicket")) {
            String score = ((UnitpirceVo) o).getScore();
            tvSrAstrictAmount.setText(String.format("(可用积分：%s)", StringUtil.amountFormatting(score)));
            // The score arrives as a string. It is shown through amountFormatting and parsed to
            // become the amount watcher's upper bound.
            maxIntegral = Double.valueOf(score);
        } else if (url.contains("Users/GetUnusedCodeList")) {
            maxNum = ((RepertoryVo) o).getData_total();
        } else if (url.contains("Pay/AddOrder")) {
            // In the shown code, only integralPay posts Pay/AddOrder. Confirming this dialog posts
            // WalletPayEvent type 1 for subscribers and then finishes the activity.
            new AlertTipsDialog(mActivity)
                    .showImage()
                    .setContent("购买成功！")
                    .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            EventBus.getDefault().post(new WalletPayEvent(1));
                            finish();
                        }
                    }).show();
        }
    }

    private void getUnitpirce() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        presenter.postData2("Pay/GetInviteUnitprice", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), UnitpirceVo.class);
    }

    private void getValidScore() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        presenter.postData2("Orders/QueryScoreAndTicket", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), UnitpirceVo.class);
    }

    private void getRepertory() {
        // Asks for one record per page, because only the reply's data_total is read, as the
        // purchase limit.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("currentPage", 1);
        map.put("pagesize", 1);
        presenter.postData2("Users/GetUnusedCodeList", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), RepertoryVo.class);
    }

    @OnClick({R.id.iv_sr_reduce, R.id.iv_sr_add, R.id.tv_sr_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sr_reduce:
                // Decrementing from 1 gives 0, so num snaps back to 1 and the field and total stay
                // as they were.
                num--;
                if (num < 1) {
                    num = 1;
                    showToast("购买数量不得小于1");
                } else {
                    // Setting the text also runs the quantity watcher, which recomputes the same
                    // total.
                    etSrNum.setText(String.valueOf(num));
                    tvSrTotal.setText(String.format("合计：¥%s", new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue()));
                }
                break;
            case R.id.iv_sr_add:
                // Stepping past maxNum pulls num back to maxNum and leaves the field and total
                // unchanged. With maxNum 3 and num 3, a tap gives 4 and then 3 again.
                num++;
                if (num > maxNum) {
                    num = maxNum;
                    showToast("超出最大可购买数量～");
                } else {
                    etSrNum.setText(String.valueOf(num));
                    double total = new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue();
                    tvSrTotal.setText(String.format("合计：¥%s", total));
                }
                break;
            case R.id.tv_sr_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Caps the spent integral at the order total. With a unit price of 10 and num 2, the total
        // is 20, so 35 becomes 20 and the amount field shows "20.0". The amount watcher accepts
        // that, because 20 is below the 35 it already allowed.
        if (integral > new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue()) {
            integral = new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue();
            etSrAmount.setText(String.valueOf(integral));
        }
        mDialog = new AlertTipsDialog(mActivity)
                .setTitle("支付确认")
                .setContent(String.format("是否确认使用%s积分购买创业号\n数量：%s", integral, num), 3)
                .setCancel("取消", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        mDialog.dismiss();
                    }
                })
                .setConfirm("确认", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        // An order fully covered by integral goes straight to Pay/AddOrder.
                        // Otherwise, WalletPayActivity opens with type 1 and receives the
                        // remainder (total minus integral, computed by DoubleUtil.sub) as
                        // paymoney, along with the integral, unit price, total and quantity.
                        if (new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue() - integral == 0) {
                            integralPay();
                        } else {
                            HashMap<String, Serializable> map = new HashMap<>();
                            map.put("paymoney", String.valueOf(DoubleUtil.sub(new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue(), integral)));
                            map.put("payscore", integral);
                            map.put("tradetype", "APP");
                            map.put("unitprice", unitPirce);
                            map.put("zmoney", new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue());
                            map.put("num", num);
                            startActivity(WalletPayActivity.getIntent(mActivity, 1, map));
                        }
                        mDialog.dismiss();
                    }
                });
        // With no integral spent, the confirmation drops the amounts and simply asks the user to
        // confirm the purchase.
        if (integral == 0)
            mDialog.setContent("是否确认购买创业号？");
        mDialog.show();
    }

    /**
     * Posts an order paid entirely in integral: paymoney is "0", payscore equals the total and
     * paytype is jz_score. The reply comes back through showContentView's Pay/AddOrder branch.
     */
    private void integralPay() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("paymoney", "0");
        map.put("payscore", new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue());
        map.put("paytype", "jz_score");
        map.put("tradetype", "APP");
        map.put("unitprice", unitPirce);
        map.put("zmoney", new BigDecimal(num).multiply(new BigDecimal(Double.toString(unitPirce))).doubleValue());
        map.put("num", num);
        presenter.postData2("Pay/AddOrder", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(map))
                        .get(), BaseVo.class);
    }

    /**
     * Finishes the activity when a WalletPayEvent of type 1 is delivered on the main thread, which
     * is the same type that the order-success dialog posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(WalletPayEvent event) {
        if (event.getType() == 1) {
            finish();
        }
    }
}
