/*
 * Screen for picking an unused business number and paying for it, either by platform payment
 * confirmed in a dialog or by handing the number to the cash-pay screen. On load it requests the
 * first page of unused codes and the invite unit price, and every server reply comes back through
 * showContentView, which branches on a substring of the request URL. The code list builds
 * NumberPoolDialog once and refreshes it on later replies, and tapping a number in it fills the
 * input field. The cash path first checks the number with the server and opens
 * ApplyBusinessCashPayActivity with the code from the reply, while the platform path posts an
 * order priced from the cached unit price. The screen finishes on a WalletPayEvent of type 2 or on
 * an OK activity result.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.WalletPayEvent;
import com.ixmelin.bh.module.wallet.vo.CheckInviteUnitVo;
import com.ixmelin.bh.module.wallet.vo.RepertoryVo;
import com.ixmelin.bh.module.wallet.vo.UnitpirceVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.bh.widget.dialog.NumberPoolDialog;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请创业
 */
public class ApplyBusinessActivity extends WrapperMvpActivity<MvpBasePresenter> {

    /**
     * Holds the chosen number, filled from the pool dialog or typed; both payment buttons read and
     * trim it.
     */
    @BindView(R.id.et_ab_business_no)
    EditText etAbBusinessNo;

    /**
     * Created on the first code-list reply and reused afterwards, so null means no list has
     * arrived yet.
     */
    private NumberPoolDialog mDialog;

    /**
     * Replaced on every platform-pay tap; the dialog's own button listeners read this field to
     * dismiss it.
     */
    private AlertTipsDialog dialog;

    //邀请单价，-1 表示尚未获取
    private double unitPirce = -1;

    public static Intent getIntent(Activity activity) {

        return new Intent(activity, ApplyBusinessActivity.class);
    }

    @Override
    protected int getViewLayout() {

        return R.layout.dysj_activity_apply_business;
    }

    @Override
    protected boolean cancelable() {

        return false;
    }


    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {

        titleView.setCenterText("申请创业");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

        // Both requests are sent without waiting for each other, so their replies can reach
        // showContentView in either order.
        getData();

        getUnitpirce();
    }

    private void getData() {

        ArrayMap<String, Object> params = new ArrayMap<>();
        // Always asks for page 1 with 12 entries, so a refresh from the dialog reloads the same
        // first page rather than paging on.
        params.put("currentPage", 1);
        params.put("pagesize", 12);

        presenter.postData2("Users/GetUnusedCodeList", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params)).get(), RepertoryVo.class);
    }

    @Override
    @SuppressWarnings({"WeakerAccess", "unused"})
    public void showContentView(String url, int code, BaseVo vo) {

        // Dispatch is by substring of the request path, so each branch must match exactly one of
        // the endpoints requested here.
        if (url.contains("Users/GetUnusedCodeList")) {

            final RepertoryVo model = (RepertoryVo) vo;

            // The first reply builds the dialog and wires its listeners; later replies, such as
            // after the dialog's refresh calls getData again, only swap in the new list.
            if (null == mDialog) {

                mDialog = new NumberPoolDialog(mActivity, model.getList());
                mDialog.setClickListener(new NumberPoolDialog.OnItemClickListener() {
                    @Override
                    public void onRefresh() {

                        getData();
                    }

                    @Override
                    public void onItemClick(String number) {

                        etAbBusinessNo.setText(number);
                    }
                });
            } else {

                mDialog.setNewData(model.getList());
            }

        } else if (url.contains("Pay/AddOrder")) {           //平台代付

            // Platform payment is reported as type 3, while this class's own subscriber only
            // finishes on type 2.
            startActivity(WalletPaySuccessActivity.getIntent(mActivity, 3));
            //关闭页面
            EventBus.getDefault().post(new WalletPayEvent(3));
        } else if (url.contains("/Pay/CheckInviteUnit")) {      //现金支付

            final CheckInviteUnitVo model = (CheckInviteUnitVo) vo;
            // The cash screen receives the code returned by the check reply, not the text typed
            // here.
            startActivity(ApplyBusinessCashPayActivity.getIntent(mActivity, model.getCode()));
        } else if (url.contains("Pay/GetInviteUnitprice")) {

            final UnitpirceVo model = (UnitpirceVo) vo;
            // Replaces the -1 marker; Double.parseDouble throws if the reply carries no number.
            unitPirce = Double.parseDouble(model.getInviteUnitprice());
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_ab_number_pool, R.id.tv_ab_cash_pay, R.id.tv_ab_platform_paid})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_ab_number_pool:        //号码池

                // With no list yet this only re-requests it, and since the reply does not open the
                // dialog, the user must tap again to see it.
                if (null == mDialog) {
                    getData();
                    return;
                }

                mDialog.show();
                break;
            case R.id.tv_ab_cash_pay:           //现金支付

                // Blank input after trimming stops here with a toast, before any request is sent.
                String businessNo = etAbBusinessNo.getText().toString().trim();
                if (StringUtil.isEmpty(businessNo)) {
                    showToast("请先选择号码");
                    return;
                }

                checkInviteUnit(businessNo);
                break;
            case R.id.tv_ab_platform_paid:      //平台代付

                final String code = etAbBusinessNo.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    showToast("请先选择号码");
                    return;
                }

                // Confirming calls integralPay and dismisses; cancelling only dismisses, and
                // nothing is sent.
                dialog = new AlertTipsDialog(mActivity)
                        .setTitle("平台代付")
                        .setContent(String.format("是否确认购买创业号%s,\n选择平台代付方法，您无需付款，但需要等待对方同意后，才为购买成功", code), 3)
                        .setCancel("取消", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {

                                dialog.dismiss();
                            }
                        })
                        .setConfirm("确认", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {

                                integralPay(code);
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
        }
    }

    //校验创业号
    private void checkInviteUnit(String code) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("code", code);

        presenter.postData2("/Pay/CheckInviteUnit", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params)).get(), CheckInviteUnitVo.class);
    }

    //获取邀请单价
    private void getUnitpirce() {

        ArrayMap<String, Object> params = new ArrayMap<>();

        // Sends an empty JSON object as data; the reply sets unitPirce.
        presenter.postData2("Pay/GetInviteUnitprice", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params)).get(), UnitpirceVo.class);
    }

    //平台代付
    private void integralPay(String code) {

        // If the price reply has not arrived yet, no order is sent: the price is re-requested and
        // the user must confirm again.
        if (unitPirce == -1) {

            getUnitpirce();
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        // Platform payment charges nothing now (no cash, no points, paytype paid), with unit price
        // and total both equal to the cached price, so a price of 99.0 sends unitprice 99.0 and
        // zmoney 99.0.
        params.put("paymoney", "0");                 //还需支付金额
        params.put("payscore", 0);        //支付积分
        params.put("paytype", "paid");              //支付类型
        params.put("tradetype", "APP");             //交易类型
        params.put("unitprice", unitPirce);         //单价
        params.put("zmoney", unitPirce);            //总金额
        params.put("code", code);              //创业号

        presenter.postData2("Pay/AddOrder", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params)).get(), BaseVo.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // An OK result from a started screen is passed on to this screen's caller and closes it;
        // other result codes leave it open.
        if (RESULT_OK == resultCode) {

            setResult(RESULT_OK);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(WalletPayEvent event) {

        // Type 2 is posted by ApplyBusinessCashPayActivity after a points order succeeds, so this
        // screen closes along with it.
        if (2 == event.getType()) {

            finish();
        }
    }
}
