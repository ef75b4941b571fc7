// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk). WeChat Pay is billing, an outside
// service that is not rebuilt: there is no WeChat here, so every payment answers unpaid. Only
// test code may change the answer, through the package-private payAnswer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    /** The errCode every payment answers with. Unpaid; the app never sets it, a test may. */
    static int payAnswer = BaseResp.ErrCode.ERR_COMM;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req, final IWXAPIEventHandler handler) {
                if (req == null || TextUtils.isEmpty(req.prepayId)) {
                    return false;
                }
                final int code = payAnswer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResp(new BaseResp(code, code == BaseResp.ErrCode.ERR_OK ? ""
                                : code == BaseResp.ErrCode.ERR_USER_CANCEL ? "用户取消" : "微信不可用"));
                    }
                });
                return true;
            }
        };
    }
}
