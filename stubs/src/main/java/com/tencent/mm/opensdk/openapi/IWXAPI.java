// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the link to the WeChat app. The real
// SDK hands a payment's answer to the app's WXPayEntryActivity; here it goes to the handler given
// with the request. A sign-in's answer goes, as the real SDK's does, to the app's
// wxapi.WXEntryActivity, which hands it on with handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    /**
     * Sends the request; false when it could not be sent. The answer comes later on the main
     * thread.
     */
    boolean sendReq(PayReq req, IWXAPIEventHandler handler);

    /** Sends the request (a sign-in); false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Hands WeChat's answer that started the entry activity to the handler; false when it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
