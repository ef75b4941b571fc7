/*
 * Polls the server for the status of the payment named by the pay_sn extra and shows the result.
 * loadData sends the first GetCashCardOrder request, and each reply reaches showContentView. That
 * method either schedules another poll through the handler one second later or marks the payment
 * successful. The handler and retryCount together limit the polling, and setSuccess and onDestroy
 * remove pending messages so no poll runs afterwards. On success the button row appears, leading
 * home or to the order list.
 */
package com.ixmelin.bh.module.live.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.HomeTabChange;
import com.ixmelin.bh.module.MainActivity;
import com.ixmelin.bh.module.cart.adapter.CartRecommendAdapter;
import com.ixmelin.bh.module.cart.vo.PayStatusVo;
import com.ixmelin.bh.module.order.OtherOrderActivity;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class LivePayResultActivity extends WrapperMvpActivity<MvpBasePresenter> {

    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    private CartRecommendAdapter mAdapter;
    private String paySn;
    private boolean fromOrder;
    /**
     * Retries left; sent as the message's what value and decremented each time a retry actually
     * runs.
     */
    private int retryCount = 5;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace: the first reply with state 10 sends what 5, and each handled message lowers
            // retryCount and polls again, sending 4, 3, 2 and 1 in turn. The reply after the fifth
            // retry sends 0, which stops polling and shows failure, so at most six requests are
            // made.
            if (msg.what <= 0) {
                handler.removeCallbacksAndMessages(null);
                tv_pay_status.setText("支付失败");
            } else {
                retryCount--;
                getPayStatus();
            }
        }
    };

    public static Intent getIntent(Context context, String paySn) {
        return new Intent(context, LivePayResultActivity.class)
                .putExtra("pay_sn", paySn);

    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent
            bundle) {
        paySn = bundle.getStringExtra("pay_sn");
        fromOrder = bundle.getBooleanExtra("from_order", false);

        titleView.setCenterText("订单支付");
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_live_pay_result;
    }

    @Override
    public void showContentView(String requestUrl, int status, BaseVo baseVo) {

        if (requestUrl.contains("cash_card/GetCashCardOrder")) {
            PayStatusVo result = (PayStatusVo) baseVo;
            // Only order_state 10 keeps polling; any other state is shown as success.
            if (result.order_state == 10) {
                handler.sendEmptyMessageDelayed(retryCount, 1000);
            } else {
                setSuccess();
            }
        }
    }

    @Override
    protected void loadData(Bundle savedState, Intent bundle) {
        if (presenter != null) {
            presenter.setNeedDialog(false);

        }
        getPayStatus();

    }

    @OnClick({R.id.tv_home, R.id.tv_order})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                startActivity(MainActivity.getIntent(mActivity));
                // The event is posted after MainActivity starts, and this screen stays open,
                // unlike the order button, which finishes it.
                EventBus.getDefault().post(new HomeTabChange(0));
                break;
            case R.id.tv_order:

                startActivity(OtherOrderActivity.getIntent(mActivity, 0, 3));

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending polls are removed before teardown, so no delayed message calls getPayStatus on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    private void setSuccess() {
        handler.removeCallbacksAndMessages(null);
        tv_pay_status.setText("支付成功");
        ll_btn.setVisibility(View.VISIBLE);
    }

    private void getPayStatus() {
        Map<String, Object> params = new ArrayMap<>();
        // The order is looked up by paySn, sent as OrderNo inside the JSON data parameter.
        params.put("OrderNo", paySn);
        presenter.postData("cash_card/GetCashCardOrder",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(), PayStatusVo.class);

    }

}
