/*
 * Holds the mobile number, SMS time and bound-mobile value as plain strings.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class BindMobileVo extends BaseVo {

    public String member_mobile;
    public String sms_time;
    public String member_mobile_bind;
}
