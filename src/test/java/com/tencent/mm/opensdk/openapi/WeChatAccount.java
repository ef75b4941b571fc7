package com.tencent.mm.opensdk.openapi;

/** Test-only switch of the WeChat stand-in: the WeChat account signed in on the device, by its seed openid. */
public final class WeChatAccount {

    private WeChatAccount() {
    }

    public static void signedIn(String openid) {
        WXAPIFactory.account = openid;
    }
}
