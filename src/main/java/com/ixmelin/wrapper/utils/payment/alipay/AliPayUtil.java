package com.ixmelin.wrapper.utils.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.ixmelin.bh.basic.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays a signed Alipay order: making one starts the payment off the main thread, and the outcome
 * is posted on the main thread as PayEvent(TYPE_ALI_PAY, ...).
 */
public class AliPayUtil {

    public AliPayUtil(final Activity activity, final String orderInfo) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final PayEvent event = toEvent(result);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(event);
                    }
                });
            }
        }, "alipay").start();
    }

    /**
     * Alipay's resultStatus: 9000 paid, 6001 cancelled by the user, anything else failed.
     */
    private static PayEvent toEvent(Map<String, String> result) {
        String status = result == null ? null : result.get("resultStatus");
        String memo = result == null ? null : result.get("memo");
        int payResult;
        if ("9000".equals(status)) {
            payResult = PayEvent.TYPE_SUCCESS;
        } else if ("6001".equals(status)) {
            payResult = PayEvent.TYPE_CANCEL;
        } else {
            payResult = PayEvent.TYPE_ERROR;
        }
        return new PayEvent(PayEvent.TYPE_ALI_PAY, payResult, memo);
    }
}
