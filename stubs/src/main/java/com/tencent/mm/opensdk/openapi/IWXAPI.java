// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the link to the WeChat app. The real
// SDK hands the answer to the app's WXPayEntryActivity; here it goes to the handler given with
// the request.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    /**
     * Sends the request; false when it could not be sent. The answer comes later on the main
     * thread.
     */
    boolean sendReq(PayReq req, IWXAPIEventHandler handler);
}
