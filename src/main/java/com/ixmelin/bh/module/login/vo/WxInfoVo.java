package com.ixmelin.bh.module.login.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * The WeChat user's info that the server gets for a sign-in code (connect/get_wx_info2); unionid
 * names the WeChat account, and the whole goes with a phone binding as weixin_info.
 */
public class WxInfoVo extends BaseVo {
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
}
