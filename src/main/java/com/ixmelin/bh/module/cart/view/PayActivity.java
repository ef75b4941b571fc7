/*
 * Shows a payment screen for one pay number and lets the user choose WeChat Pay (mType 1) or
 * Alipay (mType 2, the default). It sends a payment request whose reply is handed to the matching
 * payment helper. A Handler counts down the remaining seconds once per second, and at zero it
 * forces a non-cancellable dialog that leads to the order list. finish() is guarded by isFinish:
 * until a timeout, a confirmed back dialog or a successful PayEvent sets it, finish() shows the
 * back dialog instead of closing. The confirm button is disabled while a request is pending and
 * re-enabled by onError or onEvent.
 */
package com.ixmelin.bh.module.cart.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.PayEvent;
import com.ixmelin.bh.module.cart.vo.AliPayVo;
import com.ixmelin.bh.module.cart.vo.WxPayVo;
import com.ixmelin.bh.module.live.view.LivePayResultActivity;
import com.ixmelin.bh.module.order.OrderActivity;
import com.ixmelin.bh.module.order.OtherOrderActivity;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;
import com.ixmelin.wrapper.utils.payment.alipay.AliPayUtil;
import com.ixmelin.wrapper.utils.payment.weixin.WXPayUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

public class PayActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_ali)
    ImageView iv_ali;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    private String paySn, totalPay;
    private boolean fromOrder, fromLive;
    private int mType = 2;

    private boolean isFinish = false;

    /**
     * msg.what carries the seconds left. While it is positive, the text is updated, leftTime is
     * kept in step, and a new message one second lower is posted after one second. With left_time
     * 899 the screen counts from secToTime(899) down to secToTime(1), and the zero branch runs
     * about 899 seconds after start.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                leftTime = msg.what;
                tv_time.setText(String.format("支付剩余时间: %s", DateUtils.secToTime(msg.what)));
                msg.what--;
                sendEmptyMessageDelayed(msg.what, 1000);
            } else {
                // Drops any queued tick and marks the screen finished, so the finish() call in the
                // dialog closes the activity instead of reopening the back dialog.
                handler.removeCallbacksAndMessages(null);
                isFinish = true;
                new AlertTipsDialog(mActivity)
                        .setContent("该订单超时未支付，系统已自动取消，如还需购买，请重新下单")
                        .showImage()
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {
                                // A live purchase opens OtherOrderActivity with arguments 0 and 3;
                                // any other purchase opens OrderActivity with 0.
                                if (fromLive)
                                    startActivity(OtherOrderActivity.getIntent(mActivity, 0, 3));
                                else
                                    startActivity(OrderActivity.getIntent(mActivity, 0));
                                finish();
                            }
                        })
                        .setCanCancel(false)
                        .show();
            }
        }
    };
    /**
     * Asks before leaving; built in initView and shown by finish().
     */
    private AlertTipsDialog backDialog;
    /**
     * Seconds left as last shown by the countdown; jumpAlipay sends it along.
     */
    private int leftTime;

    /**
     * Only pay_sn and total_pay are set here, so initView falls back to 899 for left_time and to
     * false for from_order and from_live.
     */
    public static Intent getIntent(Context context, String paySn, String totalPay) {
        return new Intent(context, PayActivity.class)
                .putExtra("pay_sn", paySn)
                .putExtra("total_pay", totalPay);
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent data) {
        titleView.setCenterText("订单支付");

        paySn = data.getStringExtra("pay_sn");
        totalPay = data.getStringExtra("total_pay");
        // A left_time of 0 or less makes the first message take the timeout branch at once.
        leftTime = data.getIntExtra("left_time",899);
        fromOrder = data.getBooleanExtra("from_order", false);
        fromLive = data.getBooleanExtra("from_live", false);

        handler.sendEmptyMessage(leftTime);

        // Alipay is preselected to match the initial mType of 2.
        iv_ali.setSelected(true);
        tv_price.setText(totalPay);
        tv_total_price.setText(String.format("合计：¥%s", totalPay));
        backDialog = new AlertTipsDialog(mActivity)
                .setContent("确定取消支付吗？")
                .showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        isFinish = true;
                        // When the screen was opened from an order, confirming just closes it;
                        // otherwise the order list is opened first (OrderActivity with 1, or
                        // OtherOrderActivity with 0 and 3 for a live purchase).
                        if (!fromOrder) {
                            if (fromLive)
                                startActivity(OtherOrderActivity.getIntent(mActivity, 0, 3));
                            else
                                startActivity(OrderActivity.getIntent(mActivity, 1));
                        }
                        finish();
                    }
                });
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // Only failures of the two payment endpoints re-enable the button that goToPay or
        // liveGoToPay disabled.
        if (responseInfo.getUrl().contains("pay/getOrderInfo") || responseInfo.getUrl().contains("cash_card/MyCashCardPayOrder")) {
            btn_confirm.setEnabled(true);
        }
    }

    @Override
    public void showContentView(String url, int code, BaseVo data) {
        if (url.contains("pay/getOrderInfo")) {
            // The VO class passed to postData decides which type arrives here, so the instanceof
            // checks pick Alipay or WeChat to match mType. The helper object is not kept, and the
            // button stays disabled until onEvent or onError.
            if(data instanceof AliPayVo) {
                AliPayVo aliPayVo = (AliPayVo) data;
                Object check = new AliPayUtil(mActivity, aliPayVo.key);//调用支付宝支付
            }else if(data instanceof WxPayVo) {
                WxPayVo wxPayVo = (WxPayVo) data;
                Object check = new WXPayUtil(mActivity, wxPayVo);
            }
        }else if(url.contains("cash_card/MyCashCardPayOrder")){
            if(data instanceof AliPayVo){
                AliPayVo aliPayVo = (AliPayVo) data;
                Object check = new AliPayUtil(mActivity, aliPayVo.key);//调用支付宝支付
            }
            else if(data instanceof WxPayVo){
                WxPayVo wxPayVo = (WxPayVo) data;
                Object check = new WXPayUtil(mActivity, wxPayVo);
            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent data) {
        Intent intent = getIntent();
        String action = intent.getAction();

        // When the screen is opened through a VIEW link, the paySn query parameter is forwarded to
        // PayResultActivity; a link without it passes null.
        if (Intent.ACTION_VIEW.equals(action)) {//外部链接唤起
            Uri uri = intent.getData();
            if (null != uri) {
                String id = uri.getQueryParameter("paySn");
                startActivity(PayResultActivity.getIntent(mActivity, id));
            }
        }
    }

    @OnClick({R.id.ll_wx, R.id.ll_ali, R.id.btn_confirm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // Tapping the already selected option does nothing, so mType and the checkmarks
                // change only on a real switch.
                if (iv_wx.isSelected()) return;
                mType = 1;
                iv_ali.setSelected(false);
                iv_wx.setSelected(true);
                break;
            case R.id.ll_ali:
                if (iv_ali.isSelected()) return;
                mType = 2;
                iv_wx.setSelected(false);
                iv_ali.setSelected(true);
                break;
            case R.id.btn_confirm:
                // Live purchases go to the cash card endpoint, all others to pay/getOrderInfo.
                if (fromLive)
                    liveGoToPay();
                else
                    goToPay();
                break;
        }
    }

    @Override
    public void finish() {
        // The first finish() shows the back dialog; a call while it is showing, or after isFinish
        // is set, closes the activity.
        if (!backDialog.isShowing() && !isFinish) {
            backDialog.show();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown messages so the handler does not touch views or show the
        // timeout dialog after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        btn_confirm.setEnabled(true);
        // A result of 1 opens the result page and closes this screen, while 3 and 2 only show a
        // toast; any other value just re-enables the button.
        if (event.payResult == 1) {
            if (fromLive)
                startActivity(LivePayResultActivity.getIntent(mActivity, paySn));
            else
                startActivity(PayResultActivity.getIntent(mActivity, paySn).putExtra("from_order", fromOrder));
            isFinish = true;
            finish();
        } else if (event.payResult == 3) {
            showToast("支付取消");
        } else if (event.payResult == 2) {
            showToast("支付失败");
        }
    }

    private void goToPay() {
        btn_confirm.setEnabled(false);
        Map map = new ArrayMap();
        // An order opened from the order list is identified by order_sn and a fresh checkout by
        // pay_sn. For example, a fresh checkout with Alipay sends pay_sn, type 2 and payway alipay
        // as JSON in the data parameter.
        if (fromOrder) {
            map.put("order_sn", paySn);
        } else {
            map.put("pay_sn", paySn);
        }
        map.put("type", mType);
        if (mType == 1) {
            map.put("payway", "wechat");
            presenter.postData("pay/getOrderInfo", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), WxPayVo.class);
        } else {
            map.put("payway", "alipay");
            presenter.postData("pay/getOrderInfo", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), AliPayVo.class);
        }
    }

    /**
     * 跳转支付宝小程序支付页面
     */
    public void jumpAlipay(Context context){
        try {
            String param="paysn="+paySn+"&payNum="+totalPay+"&time="+leftTime+"&orderType="+fromOrder+"&system=android";
            // The JSON carries the current leftTime and, as orderType, the fromOrder flag, and is
            // appended after data= in the alipays URI.
            JSONObject jO= new JSONObject();
            jO.put("paysn", paySn);
            jO.put("payNum", totalPay);
            jO.put("time", leftTime);
            jO.put("orderType", fromOrder);
            jO.put("system", "android");
            String s = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/buytwo/index?data=" + jO.toJSONString();
            Intent intent = Intent.parseUri(s, Intent.URI_INTENT_SCHEME);
            context.startActivity(intent);
        } catch (Exception e) {
            new AlertDialog.Builder(this)
                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                    .setPositiveButton("立即安装", (dialog, which) -> {
                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                    }).setNegativeButton("取消", null).show();
        }
    }

    private void liveGoToPay(){
        btn_confirm.setEnabled(false);
        Map map = new ArrayMap();
        // The live request carries only CardOrderNo and payway, with no type field.
        map.put("CardOrderNo", paySn);
        if (mType == 1) {
            map.put("payway", "wechat");
            presenter.postData("cash_card/MyCashCardPayOrder", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), WxPayVo.class);
        } else {
            map.put("payway", "alipay");
            presenter.postData("cash_card/MyCashCardPayOrder", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), AliPayVo.class);
        }
    }
}
