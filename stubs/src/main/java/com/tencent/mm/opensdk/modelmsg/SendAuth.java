// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): signing in with WeChat. The app asks
// with a Req; WeChat answers, through the app's wxapi.WXEntryActivity, with a Resp whose code the
// app's server exchanges for the WeChat user's info.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        /** What the app asks to read, e.g. "snsapi_userinfo". */
        public String scope;
    }

    public static class Resp extends BaseResp {
        /** The one-time sign-in code. */
        public String code;

        public Resp(int errCode, String errStr, String code) {
            super(errCode, errStr);
            this.code = code;
        }
    }
}
