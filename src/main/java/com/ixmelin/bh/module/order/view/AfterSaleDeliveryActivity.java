/*
 * Screen for the shipping details of a goods return, in one of two modes chosen from the Intent.
 * Opened with a return id only, it shows editable company and number fields and a done button in
 * the title bar. That button checks both fields, asks for confirmation, then sendData posts them
 * to member_return/ship_express. On a success reply, showContentView posts OrdersChanged on
 * EventBus for subscribers such as AfterSaleDetailActivity and closes the screen. Opened with a
 * company and number as well, it only shows them as text.
 */
package com.ixmelin.bh.module.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.module.order.vo.OrderDetailVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleDeliveryActivity extends BaseOrderActivity<MvpBasePresenter> {

    @BindView(R.id.et_delivery_name)
    EditText et_delivery_name;
    @BindView(R.id.et_delivery_no)
    EditText et_delivery_no;
    @BindView(R.id.tv_delivery_name)
    TextView tv_delivery_name;
    @BindView(R.id.tv_delivery_no)
    TextView tv_delivery_no;
    private OrderDetailVo.OrderInfoBean.GoodsListBean mGoods;
    /**
     * Sent as return_id on submit. It is whatever id the caller passed; AfterSaleDetailActivity
     * passes its refund id.
     */
    private String mReturnId;
    /**
     * Set, together with invoice_no, only by the four-argument getIntent; it is null when the
     * two-argument form was used.
     */
    private String express_name;
    private String invoice_no;

    /**
     * Opens the entry mode. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task
     * instead of stacking a second one.
     */
    public static Intent getIntent(Context context, String return_id) {
        return new Intent(context, AfterSaleDeliveryActivity.class)
                .putExtra("return_id", return_id)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Opens the read-only mode, but only if both express_name and invoice_no are non-empty; an
     * empty one makes initView fall back to the entry mode.
     */
    public static Intent getIntent(Context context, String return_id, String express_name, String invoice_no) {
        return new Intent(context, AfterSaleDeliveryActivity.class)
                .putExtra("return_id", return_id)
                .putExtra("express_name", express_name)
                .putExtra("invoice_no", invoice_no)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public void onError(ResponseInfo errInfo) {
        super.onError(errInfo);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_after_sale_delivery;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        mReturnId = intent.getStringExtra("return_id");
        express_name = intent.getStringExtra("express_name");
        invoice_no = intent.getStringExtra("invoice_no");
        // TextUtils.isEmpty is true for both null and "", so a missing extra also selects the
        // entry branch.
        if (!TextUtils.isEmpty(express_name) && !TextUtils.isEmpty(invoice_no)) {
            titleView.setCenterText("退单详情");
            et_delivery_name.setVisibility(View.GONE);
            et_delivery_no.setVisibility(View.GONE);
            tv_delivery_name.setVisibility(View.VISIBLE);
            tv_delivery_no.setVisibility(View.VISIBLE);
            tv_delivery_name.setText(express_name);
            tv_delivery_no.setText(invoice_no);
        } else {
            titleView.setCenterText("退单详情")
                    .setRightText("完成")
                    .setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fields are read at tap time and are not trimmed, so text made
                            // only of spaces passes both checks.
                            String delivery_name = et_delivery_name.getText().toString();
                            String delivery_no = et_delivery_no.getText().toString();
                            if (TextUtils.isEmpty(delivery_name)) {
                                showToast("请填写物流公司");
                                return;
                            }
                            if (TextUtils.isEmpty(delivery_no)) {
                                showToast("请填写物流单号");
                                return;
                            }
                            // Nothing is sent until the user confirms; the cancel button has no
                            // listener, so it posts nothing.
                            new AlertTipsDialog(mActivity)
                                    .setContent("填写信息将影响退款流程，请确定填写物流信息是否正确？")
                                    .showImage()
                                    .setCancel("取消", null)
                                    .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                        @Override
                                        public void onClick() {
                                            sendData(delivery_name, delivery_no);
                                        }
                                    })
                                    .show();
                        }
                    });
            et_delivery_name.setVisibility(View.VISIBLE);
            et_delivery_no.setVisibility(View.VISIBLE);
            tv_delivery_name.setVisibility(View.GONE);
            tv_delivery_no.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String apiUrl, int type, BaseVo data) {
        // Only a ship_express reply with type 10000 counts as success here; replies for other
        // paths or types are ignored.
        if (apiUrl.contains("member_return/ship_express") && type == 10000) {
            showToast("物流信息填写成功");
            EventBus.getDefault().post(new OrdersChanged(1));
            finish();
        }
    }

    private void sendData(String company, String code) {
        // fastjson serializes the three values into one JSON object, which is sent as the single
        // "data" request parameter.
        final ArrayMap<String, String> info = new ArrayMap<>();
        info.put("express_name", company);
        info.put("invoice_no", code);
        info.put("return_id", mReturnId);

        presenter.postData("member_return/ship_express", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(info))
                .get(), BaseVo.class);
    }

    @OnClick({})
    void click(View view) {
        switch (view.getId()) {

        }
    }


}
