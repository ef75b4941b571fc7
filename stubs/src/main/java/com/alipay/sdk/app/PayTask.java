// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Billing is an outside service and
// is not rebuilt: there is no Alipay here, so every payment answers unpaid. Only test code may
// change the answer, through the package-private resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result codes: 9000 paid, 6001 cancelled by the user, 4000 payment failed. */
    static final String PAID = "9000", CANCELLED = "6001", FAILED = "4000";

    /** The answer to every payment. Unpaid; the app never sets it, a test may. */
    static String resultStatus = FAILED;

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order; blocks, so call it off the main thread. The map holds
     * "resultStatus", "result" and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = TextUtils.isEmpty(orderInfo) ? FAILED : resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", PAID.equals(status) ? orderInfo : "");
        result.put("memo", PAID.equals(status) ? "" : CANCELLED.equals(status) ? "用户取消" : "支付宝不可用");
        return result;
    }
}
