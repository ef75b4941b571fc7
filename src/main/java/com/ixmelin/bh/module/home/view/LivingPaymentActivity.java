/*
 * Runs the living-payment screen: it loads the recent payment list and the user's points score,
 * lets each recent row be deleted or reused, and opens the screen for each payment kind. Every
 * request goes through presenter.postData2, and each success returns to showContentView, which
 * picks its handler by the method name; failures go to onError. Tapping a row stores city and type
 * because the bill-query reply handler reads them back. Deletes are matched to their replies
 * through the pendingDelIds queue. The list shows three rows until the more button appends the
 * rest.
 */
package com.ixmelin.bh.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.UserIntegralEvent;
import com.ixmelin.bh.module.home.adapter.RecentPaymentAdapter;
import com.ixmelin.bh.module.home.vo.LivingRechargeInfoVo;
import com.ixmelin.bh.module.home.vo.RecentPaymentVo;
import com.ixmelin.bh.module.home.vo.UserIntegralVo;
import com.ixmelin.bh.widget.SwipeItemLayout;
import com.ixmelin.bh.widget.TitleView;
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
 * 生活缴费界面
 */

public class LivingPaymentActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_living_more)
    TextView tvLivingMore;
    /**
     * Holds whatever list setdata last set, plus secondDatas once the more button is used;
     * positions from click callbacks index into it.
     */
    private RecentPaymentAdapter mAdapter;

    /**
     * Ids of the deletes sent and not yet answered, in the order they were sent, so each delete
     * response finds its row by id.
     */
    private final List<Integer> pendingDelIds = new ArrayList<>();
    /**
     * Rebuilt on each list response: firstDatas holds up to three rows shown at once, and
     * secondDatas holds the rows from the fourth on, which only the more button appends.
     */
    private List<RecentPaymentVo.PaymentListBean> firstDatas;
    private List<RecentPaymentVo.PaymentListBean> secondDatas;

    /**
     * Because this field is public and static, other classes can read the last fetched points
     * score after this screen closes; it is null until a GetUserIntegral reply arrives.
     */
    public static String user_integral;
    /**
     * city and type are written when a water, electricity or gas row is tapped, and read back when
     * the GetSearchOwe reply arrives.
     */
    private String city;
    private int type;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_living_payment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView header, Intent intent) {
        header.setCenterText("生活缴费");
        header.setRightImage2(R.mipmap.dasd);
        mAdapter = new RecentPaymentAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        // Child-view clicks split two ways: the delete view sends a delete request, and any other
        // child reuses the tapped row's account details.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_recent_delete:
                        // The id is queued before the request is sent, so the reply handler, which
                        // does not read the response body, can find the row by the oldest queued
                        // id.
                        int delId = ((RecentPaymentVo.PaymentListBean) mAdapter.getItem(position)).getId();
                        pendingDelIds.add(delId);
                        ArrayMap<String, Object> delParams = new ArrayMap<>();
                        delParams.put("id", delId);
                        presenter.postData2("LivePayment/DelPaymentInfo", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(delParams)).get(), BaseVo.class);
                        break;
                    default:
                        // Payment types 1 to 3 query the bill first and open the recharge screen
                        // only from the reply. Types 4 and 5 open their screens at once with the
                        // row's stored details, and any other type does nothing.
                        RecentPaymentVo.PaymentListBean paymentListBean = mAdapter.getData().get(position);
                        switch (paymentListBean.getPaymentType()) {
                            case 2: //电费
                                // Every 市 character is removed before the city is sent, and this
                                // stripped name is the one later passed to the recharge screen.
                                city = paymentListBean.getCity().replace("市", "");
                                getSearchOweData(paymentListBean.getAccountNum(), city, 2);
                                type = 2;
                                break;
                            case 3://燃气
                                city = paymentListBean.getCity().replace("市", "");
                                getSearchOweData(paymentListBean.getAccountNum(), city, 3);
                                type = 3;
                                break;
                            case 1://水费
                                city = paymentListBean.getCity().replace("市", "");
                                getSearchOweData(paymentListBean.getAccountNum(), city, 1);
                                type = 1;
                                break;
                            case 4://手机
                                startActivity(LivingPhoneChargeActivity.getIntent(mActivity).putExtra("phone", ((RecentPaymentVo.PaymentListBean) mAdapter.getItem(position)).getPhone()));
                                break;
                            case 5://加油卡
                                startActivity(LivingRefuelChargeActivity.getIntent(mActivity)
                                        .putExtra("name", ((RecentPaymentVo.PaymentListBean) mAdapter.getItem(position)).getAccountName())
                                        .putExtra("accountNo", ((RecentPaymentVo.PaymentListBean) mAdapter.getItem(position)).getAccountNum())
                                        .putExtra("phone", ((RecentPaymentVo.PaymentListBean) mAdapter.getItem(position)).getPhone()));
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The list and the points score are two separate requests, each answered through
        // showContentView.
        getInfoList();
        getUserIntegralData();
    }

    private void getInfoList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Asks for page 1 with 12 rows; this screen never requests a later page.
        params.put("curpage", 1);
        params.put("pagesize", 12);
        // The parameters travel as one JSON string under the key data, here an object holding
        // curpage 1 and pagesize 12.
        presenter.postData2("LivePayment/PaymentInfoList", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), RecentPaymentVo.class);
    }

    private void getUserIntegralData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The empty map still serializes to {}, so the data field is sent holding an empty object.
        presenter.postData2("LivePayment/GetUserIntegral", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), UserIntegralVo.class);
    }

    private void getSearchOweData(String account, String city, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("account_num", account);
        params.put("city", city);
        params.put("payment_type", type);
        presenter.postData2("LivePayment/GetSearchOwe", AppConfig.HOST_1, new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), LivingRechargeInfoVo.class);
    }

    @Override
    public void showContentView(String method, int page, BaseVo t) {
        // Dispatch uses contains on the method string, so each branch matches the same path that
        // was passed to postData2.
        if (method.contains("LivePayment/PaymentInfoList")) {
            RecentPaymentVo responseDataBean = (RecentPaymentVo) t;
            setdata(responseDataBean);
        } else if (method.contains("LivePayment/GetUserIntegral")) {
            user_integral = ((UserIntegralVo) t).getScore();
        } else if (method.contains("LivePayment/DelPaymentInfo")) {
            // The literal 0 selects List.remove(int index), so this takes out the oldest queued id
            // and unboxes it, rather than removing the value 0.
            int doneId = pendingDelIds.remove(0);
            // Rows are matched by id, not by the tapped position, since earlier removals or the
            // appended rows can shift positions before the reply. Only the first match is removed,
            // and no match removes nothing.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getId() == doneId) {
                    mAdapter.remove(i);
                    break;
                }
            }
        } else if (method.contains("LivePayment/GetSearchOwe")) {
            LivingRechargeInfoVo vo = (LivingRechargeInfoVo) t;
            // Uses the city and type stored by the last bill-query row tap.
            startActivity(LivingRechargeActivity.getIntent(mActivity, type, vo, city));
        }
    }

    /**
     * With more than three rows, say five, rows 0 to 2 are shown, rows 3 and 4 wait in
     * secondDatas, and the more button appears. With three or fewer, an empty list included, all
     * rows are shown and the button is hidden.
     */
    private void setdata(RecentPaymentVo responseDataBean) {
        firstDatas = new ArrayList<>();
        secondDatas = new ArrayList<>();
        int count = responseDataBean.getPayment_list().size();
        if (count > 3) {
            firstDatas.add(responseDataBean.getPayment_list().get(0));
            firstDatas.add(responseDataBean.getPayment_list().get(1));
            firstDatas.add(responseDataBean.getPayment_list().get(2));
            for (int i = 3; i < count; i++) {
                secondDatas.add(responseDataBean.getPayment_list().get(i));
            }
            tvLivingMore.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < count; i++) {
                firstDatas.add(responseDataBean.getPayment_list().get(i));
            }
            tvLivingMore.setVisibility(View.GONE);
        }
        // setNewData replaces the adapter's rows, so a refresh drops any rows the more button had
        // appended, and secondDatas is rebuilt for a new tap.
        mAdapter.setNewData(firstDatas);
    }

    @OnClick({R.id.tv_living_more, R.id.fl_water_rate, R.id.fl_energy_charge, R.id.fl_refuel, R.id.fl_gas_charge, R.id.fl_phone_charge, R.id.fl_co_branded_card, R.id.title_iv_right_self})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_water_rate:
                // The codes 1, 2 and 3 match the payment types a recent row uses for water,
                // electricity and gas.
                startActivity(LivingRechargeInquireActivity.getIntent(mActivity, 1));
                break;
            case R.id.fl_energy_charge:
                startActivity(LivingRechargeInquireActivity.getIntent(mActivity, 2));
                break;
            case R.id.fl_gas_charge:
                startActivity(LivingRechargeInquireActivity.getIntent(mActivity, 3));
                break;
            case R.id.fl_phone_charge:
                startActivity(LivingPhoneChargeActivity.getIntent(mActivity));
                break;
            case R.id.fl_co_branded_card:
                startActivity(LivingBrandedCardActivity.getIntent(mActivity));
                break;
            case R.id.fl_refuel:
                startActivity(LivingRefuelChargeActivity.getIntent(mActivity));
                break;
            case R.id.title_iv_right_self:
                startActivity(LivingPaymentLogsActivity.getIntent(mActivity));
                break;
            case R.id.tv_living_more:
                // Hiding the button after appending keeps the same rows from being added twice
                // until the next list response rebuilds secondDatas.
                mAdapter.addData(secondDatas);
                tvLivingMore.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Delivered on the main thread, this refreshes both the points score and the recent list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(UserIntegralEvent event) {
        getUserIntegralData();
        getInfoList();
    }

    @Override
    public void onError(ResponseInfo info) {
        super.onError(info);
        showToast(info.msg);
        // A failed delete leaves its row, so its id leaves the queue without removing anything.
        if (info.url.contains("LivePayment/DelPaymentInfo") && !pendingDelIds.isEmpty()) {
            pendingDelIds.remove(0);
        }
        // A failure with state 10005 also closes the screen after the toast.
        if (info.state == 10005) {
            finish();
        }
    }

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, LivingPaymentActivity.class);
    }
}
