/*
 * Constructing one creates a WeChat API object for the order's app id, copies the server's payment
 * fields into a PayReq and sends it. The response handler maps the result code to success, cancel
 * or error and posts a PayEvent. When sendReq returns false, an error event with a fixed message
 * is posted at once instead.
 */
package com.ixmelin.wrapper.utils.payment.weixin;

import android.app.Activity;

import com.ixmelin.bh.basic.event.PayEvent;
import com.ixmelin.bh.module.cart.vo.WxPayVo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays a WeChat Pay order: making one sends the server's payment parameters to WeChat, and the
 * outcome is posted as PayEvent(TYPE_WE_CHAT_PAY, ...).
 */
public class WXPayUtil {

    public WXPayUtil(Activity activity, WxPayVo vo) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, vo.appid);
        PayReq req = new PayReq();
        req.appId = vo.appid;
        req.partnerId = vo.partnerid;
        req.prepayId = vo.prepayid;
        req.nonceStr = vo.noncestr;
        req.timeStamp = vo.timestamp;
        req.packageValue = vo.getPackage();
        req.sign = vo.sign;
        boolean sent = api.sendReq(req, new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                int payResult;
                // Only ERR_OK counts as paid and only ERR_USER_CANCEL as cancelled. Any other code
                // is an error that carries resp.errStr.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    payResult = PayEvent.TYPE_SUCCESS;
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    payResult = PayEvent.TYPE_CANCEL;
                } else {
                    payResult = PayEvent.TYPE_ERROR;
                }
                EventBus.getDefault().post(new PayEvent(PayEvent.TYPE_WE_CHAT_PAY, payResult, resp.errStr));
            }
        });
        if (!sent) {
            EventBus.getDefault().post(new PayEvent(PayEvent.TYPE_WE_CHAT_PAY, PayEvent.TYPE_ERROR, "微信支付调起失败"));
        }
    }
}
