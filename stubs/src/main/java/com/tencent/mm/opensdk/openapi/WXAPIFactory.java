// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk). WeChat Pay is billing, an outside
// service that is not rebuilt: there is no WeChat here, so every payment answers unpaid. Only
// test code may change the answer, through the package-private payAnswer.
// WeChat sign-in is an outside sign-in service, not rebuilt either: a sign-in request is answered
// as WeChat does once its user agrees, by starting the app's wxapi.WXEntryActivity with a one-time
// code. The code is "<openid>.<random>" of the WeChat account signed in on this device (account),
// which the backend stand-in, as WeChat's server, reads back against its seed.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.UUID;

public class WXAPIFactory {
    /** The errCode every payment answers with. Unpaid; the app never sets it, a test may. */
    static int payAnswer = BaseResp.ErrCode.ERR_COMM;
    /** The openid of the WeChat account signed in on this device: a seed user bound to the demo member; a test may switch it. */
    static String account = "o-wx-demo";
    private static final String CODE = "wx_auth_code";

    public static IWXAPI createWXAPI(final Context context, String appId) {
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

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req) || TextUtils.isEmpty(((SendAuth.Req) req).scope)) {
                    return false;
                }
                final Intent answer = new Intent()
                        .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(CODE, account + "." + UUID.randomUUID().toString().replace("-", ""));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(answer);
                    }
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                String code = intent == null ? null : intent.getStringExtra(CODE);
                if (code == null) {
                    return false;
                }
                handler.onResp(new SendAuth.Resp(BaseResp.ErrCode.ERR_OK, "", code));
                return true;
            }
        };
    }
}
