/*
 * Lets the user pick a region and enter an account number for one bill type, then asks the server
 * what is owed and opens LivingRechargeActivity with the result. loadData requests the region
 * list; its response builds a choice dialog once, and picking an item writes the region into
 * tvInquireArea. Submitting reads the account number and the region text and posts a lookup.
 * showContentView routes both responses by URL, onError shows lookup failures in a dialog, and a
 * UserIntegralEvent closes the screen after a payment.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixmelin.bh.module.home.vo.AddressVo;
import com.ixmelin.bh.module.home.vo.LivingRechargeInfoVo;
import com.ixmelin.bh.utils.StringUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.bh.widget.dialog.MultipleChoiceDialog;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生活缴费充值查询
 */

public class LivingRechargeInquireActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.tv_inquire_area)
    TextView tvInquireArea;//查询地区
    @BindView(R.id.et_inquire_no)
    EditText etInquireNo;//查询账号
    @BindView(R.id.tv_inquire_type_name)
    TextView tvInquireTypeName;//户号名
    @BindView(R.id.tv_inquire_hint)
    TextView tvInquireHint;//户号提示

    private int type;//生活缴费类型
    private String typeName, hint;
    /**
     * Built from the first region-list response and null until then; the area click uses that null
     * to decide whether to request the list again.
     */
    private MultipleChoiceDialog choiceDialog;
    private AlertTipsDialog mDialog;
    /**
     * city holds the area text at submit time and is passed on to the recharge screen.
     */
    private String accountNo, city;

    /**
     * Only the type extra is set here; initView also reads accountNo and city extras when a caller
     * supplies them.
     */
    public static Intent getIntent(Activity context, int type) {
        return new Intent(context, LivingRechargeInquireActivity.class).putExtra("type", type);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, @Nullable Intent intent) {
        // Uses the type field, which initView fills from the intent.
        getAddressData();

    }

    /**
     * 获取地址列表
     */
    private void getAddressData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("payment_type", type);
        // The reply reaches showContentView as an AddressVo.
        presenter.postData2("LivePayment/GetPaymentAddress", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(), AddressVo.class);

    }

    /**
     * 获取查询信息
     */
    private void getSearchOweData(String accountNum, String city, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("account_num", accountNum);
        params.put("city", city);
        params.put("payment_type", type);
        // The reply becomes a LivingRechargeInfoVo in showContentView; a failure goes to onError
        // under the same path.
        presenter.postData2("LivePayment/GetSearchOwe", AppConfig.HOST_1,
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(), LivingRechargeInfoVo.class);
    }

    /**
     * 设置地址列表
     */
    private void initAddressData(AddressVo vo) {
        // Once the dialog exists, later region responses leave it unchanged.
        if (choiceDialog == null) {
            List<String> list = new ArrayList<>();
            // One dialog entry per address name, in the order the server returns them.
            for (AddressVo.AddressListBean addressListBean : vo.getAddress_list()) {
                list.add(addressListBean.getName());
            }

            choiceDialog = new MultipleChoiceDialog(mActivity, list);
            choiceDialog.setClickListener(new MultipleChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(String select) {
                    tvInquireArea.setText(select);
                }
            });
            choiceDialog.setCanCancel(false);
        }
    }

    @Override
    public void showContentView(String url, int status, BaseVo result) {
        if (url.contains("LivePayment/GetPaymentAddress")) {//缴费地址
            initAddressData((AddressVo) result);
        } else if (url.contains("LivePayment/GetSearchOwe")) {//查询账号数据
            LivingRechargeInfoVo vo = (LivingRechargeInfoVo) result;
            // Forwards the city captured at submit, not the area text as it reads now.
            startActivity(LivingRechargeActivity.getIntent(mActivity, type, vo, city));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, @Nullable Intent intent) {
        type = intent.getIntExtra("type", -1);
        accountNo = intent.getStringExtra("accountNo");
        city = intent.getStringExtra("city");
        // The form is prefilled only when an account number came in; city then goes into the area
        // field and is submitted as it stands.
        if (!TextUtils.isEmpty(accountNo)) {
            etInquireNo.setText(accountNo);
            tvInquireArea.setText(city);
        }
        setData(titleView);
    }

    /**
     * 设置数据
     */
    private void setData(TitleView titleView) {
        // Any other type code leaves typeName and hint null.
        switch (type) {
            case 1:
                typeName = "水费";
                hint = "注：目前水费仅支持南昌、九江地区充值";
                break;
            case 2:
                typeName = "电费";
                hint = "注：目前电费支持南昌、九江、上饶、抚州、宜春、吉安、赣州、景德镇、萍乡、鹰潭、新余地区充值";
                break;
            case 3:
                typeName = "燃气费";
                hint = "注：目前燃气费支持南昌、新余地区充值";
                break;
        }
        titleView.setCenterText(String.format("%s充值", typeName));
        tvInquireTypeName.setText(String.format("%s号", typeName));
        etInquireNo.setHint(String.format("请输入您的%s号", typeName));
        tvInquireHint.setText(hint);
    }

    @OnClick({R.id.tv_inquire_submit, R.id.tv_inquire_area})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_inquire_area://查询地区
                // If the region list never arrived, the tap requests it again instead of showing
                // the dialog; initAddressData only builds the dialog, so it appears on a later
                // tap.
                if (choiceDialog != null) {
                    choiceDialog.show();
                } else {
                    getAddressData();
                }
                break;
            case R.id.tv_inquire_submit://查询
                String accountNum = etInquireNo.getText().toString().trim();
                if (TextUtils.isEmpty(accountNum)) {
                    showToast(String.format("请输入%s号", typeName));
                    return;
                }
                // Taken from the displayed text, so it is empty when no region was ever picked or
                // prefilled.
                city = tvInquireArea.getText().toString();
                getSearchOweData(accountNum, city, type);
                break;
        }
    }

    @Override
    public void onError(ResponseInfo error) {
        super.onError(error);
        // The url is checked for emptiness before the substring test; only lookup failures get a
        // dialog, and other errors get only the base handling.
        if (!StringUtil.isEmpty(error.url) && error.url.contains("LivePayment/GetSearchOwe")) {
            mDialog = new AlertTipsDialog(mActivity)
                    .setTitle("查询失败")
                    .setContent(error.msg)
                    .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            mDialog.dismiss();
                        }
                    });
            mDialog.show();
        }
    }

    /**
     * 缴费完成后关闭查询页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(UserIntegralEvent event) {
        // LivingRechargeActivity posts this event after a successful order, so the lookup screen
        // closes too.
        finish();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_living_recharge_inquire;
    }
}
