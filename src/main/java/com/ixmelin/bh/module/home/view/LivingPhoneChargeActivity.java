/*
 * Lets the user pay a phone top-up with points. On load it fetches the amount specs and the
 * allowed payment time window, marks specs whose point cost exceeds the user's balance, and
 * preselects the first one that is affordable. total and index hold the current choice, set by the
 * spec reply and by grid taps; startTime and endTime come from the time reply and are read only at
 * submit. Submit checks the number, the time window and the total, asks for confirmation, then
 * posts the order. A successful reply opens the result screen, closes this one and posts
 * UserIntegralEvent.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.UserIntegralEvent;
import com.ixmelin.bh.module.home.adapter.PhoneChargeAdapter;
import com.ixmelin.bh.module.home.vo.LivingRechargeResultVo;
import com.ixmelin.bh.module.home.vo.PhoneChargeVo;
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
 * 话费充值
 */
public class LivingPhoneChargeActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.zpet_phone_no)
    EditText zpetPhoneNo;
    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.tv_phone_total)
    TextView tvPhoneTotal;
    /**
     * "HH:mm" bounds taken from the GetPaymentTime reply; they stay null until that reply arrives.
     */
    private String startTime;
    private String endTime;
    private int index;
    private PhoneChargeAdapter mAdapter;
    /**
     * Points for the selected spec, computed as money / 100 with whole-number division, for
     * example 1050 gives 10. It stays 0 until a spec is selected.
     */
    private long total;
    /**
     * Shared by every dialog on this screen; each button dismisses whichever dialog is stored here
     * at that moment.
     */
    private AlertTipsDialog mDialog;

    public static Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, LivingPhoneChargeActivity.class);

        return intent;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_living_phone_charge;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        //缴费规格列表
        getData();
        //限制缴费时段
        getValidTime();
    }

    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        presenter.postData2("LivePayment/GetPaymentMoneySpec", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString((params)))
                .get(), PhoneChargeVo.class);
    }

    /**
     * Asks for the payment window of payment_type 4, the same type code the order request sends.
     */
    private void getValidTime() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("payment_type", 4);
        presenter.postData2("LivePayment/GetPaymentTime", AppConfig.HOST_1, new RequestParams(mActivity)
                .put("data", JSON.toJSONString((params)))
                .get(), ValidTimeVo.class);
    }

    @Override
    public void showContentView(String method, int retcode, BaseVo data) {
        if (method.contains("LivePayment/GetPaymentMoneySpec")) {
            PhoneChargeVo vo = (PhoneChargeVo) data;
            // The balance comes from a static string on LivingPaymentActivity and is parsed as a
            // double here.
            double user_integral = Double.valueOf(LivingPaymentActivity.user_integral);
            int x = 0;
            for (PhoneChargeVo.SpecListBean bean : vo.getSpec_list()) {
                // State 1 marks a spec as unaffordable. For example, money 5000 costs 50 points,
                // so with a balance of 30 it gets state 1 and x grows by one.
                if (bean.getMoney() / 100 > user_integral) {
                    bean.setState(1);
                    x += 1;
                } else {
                    bean.setState(0);
                }
            }
            mAdapter.addAllData(vo.getSpec_list());
            // x counts unaffordable specs. If every spec is unaffordable, or the list is empty (0
            // equals 0), nothing is preselected and total stays 0.
            if (x != vo.getSpec_list().size()) {
                int first = 0;
                // The loop ends at the first spec with state 0, which exists because x is smaller
                // than the list size.
                while (vo.getSpec_list().get(first).getState() == 1) {
                    first++;
                }
                mAdapter.setSelector(first);
                total = vo.getSpec_list().get(first).getMoney() / 100;
                tvPhoneTotal.setText(String.format("合计：%s积分", total));
                index = first;
            }
        } else if (method.equals("LivePayment/GetPaymentTime")) {
            ValidTimeVo vo = (ValidTimeVo) data;
            startTime = vo.getStartTime();
            endTime = vo.getEndTime();
        } else if (method.contains("LivePayment/PaymentOrder")) {
            LivingRechargeResultVo vo = (LivingRechargeResultVo) data;
            // Opens the result screen with the new order number, closes this screen, then
            // broadcasts the event so subscribers can refresh the user's points.
            startActivity(LivingPaySesultActivity.getIntent(mActivity, vo.getOrderNo()));
            finish();//关闭缴费页面
            EventBus.getDefault().post(new UserIntegralEvent());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        mTitleView.setCenterText("话费");

        // The optional "phone" extra takes priority; if it is empty, the signed-in member's mobile
        // number is used.
        String mobile = intent.getStringExtra("phone");
        if (StringUtil.isEmpty(mobile)) {
            zpetPhoneNo.setText(WrapperApplication.getMember().member_mobile);
        } else {
            zpetPhoneNo.setText(mobile);
        }
        // Puts the cursor after the prefilled number.
        zpetPhoneNo.setSelection(zpetPhoneNo.getText().toString().length());
        setData();
    }

    private void setData() {
        mAdapter = new PhoneChargeAdapter(mActivity);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an unaffordable spec only shows a notice; the previous selection, total
                // and index stay as they were.
                int type = mAdapter.getItem(position).getState();
                if (type == 1) {
                    mDialog = new AlertTipsDialog(mActivity)
                            .setTitle("提示")
                            .setContent("您的可用积分不足")
                            .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                                @Override
                                public void onClick() {
                                    mDialog.dismiss();
                                }
                            });
                    mDialog.setCancelable(false);
                    mDialog.show();
                } else {
                    mAdapter.setSelector(position);
                    total = mAdapter.getItem(position).getMoney() / 100;
                    tvPhoneTotal.setText(String.format("合计：%s积分", total));
                    index = position;
                }
            }
        });
    }

    @OnClick(R.id.tv_phone_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_phone_submit) {
            String input = zpetPhoneNo.getText().toString().trim();
            if (!StringUtil.isNumber(input)) {
                showToast("请输入手机号");
                return;
            }

            // Strips every whitespace character, not just the ends, before the format and length
            // checks.
            String mobile = input.replaceAll("\\s*", "");
            boolean isLegal = StringUtil.isChinaPhoneLegal(mobile);
            if (!isLegal || mobile.length() != 11) {
                showToast("手机号格式错误");
                return;
            }
            // Compares only the hour and minute against the window, with both ends inclusive. With
            // a window of 08:00 to 22:00, 22:00 passes and 22:01 shows the notice.
            long current = DateUtils.getLongTimeForTime("HH:mm", System.currentTimeMillis());
            if (current < DateUtils.getLongTime("HH:mm", startTime) || current > DateUtils.getLongTime("HH:mm", endTime)) {
                mDialog = new AlertTipsDialog(mActivity)
                        .setTitle("提示")
                        .setContent(String.format("不在缴费时间段\n时间段：%s-%s\n", startTime, endTime))
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                mDialog.dismiss();
                            }
                        });
                mDialog.setCancelable(false);
                mDialog.show();
                return;
            }

            // total is 0 when no spec was ever selected, such as when none is affordable or the
            // specs have not loaded yet, or when the selected spec is under 100.
            if (total == 0) {
                showToast("账户积分不足");
                return;
            }

            mDialog = new AlertTipsDialog(mActivity)
                    .setTitle("缴费确认")
                    .setContent(String.format("是否确认使用%s积分进行缴费\n类型：话费\n号码：%s", total, mobile), 3)
                    .setCancel("取消", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {
                            mDialog.dismiss();
                        }
                    })
                    .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                        @Override
                        public void onClick() {

                            // The phone charge sends the account, city and province fields as
                            // empty strings; the reply is handled by the PaymentOrder branch of
                            // showContentView.
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("payment_type", 4); //话费：4
                            params.put("pay_score", total);//使用积分
                            params.put("phone", mobile);//手机号
                            params.put("account_name", "");//户名
                            params.put("account_num", "");//缴费号码
                            params.put("city", "");//城市
                            params.put("province", "");//省份
                            presenter.postData2("LivePayment/PaymentOrder", AppConfig.HOST_1, new RequestParams(mActivity)
                                    .put("data", JSON.toJSONString((params)))
                                    .get(), LivingRechargeResultVo.class);
                            // The dialog closes as soon as the request is sent, without waiting
                            // for the reply.
                            mDialog.dismiss();
                        }
                    });
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }
}
