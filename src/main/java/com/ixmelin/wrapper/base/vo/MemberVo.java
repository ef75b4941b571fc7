package com.ixmelin.wrapper.base.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * The logged-in member; key is the session key that every request carries.
 */
public class MemberVo extends BaseVo {
    public String key;
    public String username;
    public String member_mobile;
    public String cashcard;
    public String storeid;
}
