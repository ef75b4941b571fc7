/*
 * Holds share data: a url plus the sharing member's avatar and name, and the class declares
 * Serializable.
 */
package com.ixmelin.bh.module.coupon.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;

public class JdShareVo extends BaseVo implements Serializable {

    public String url;
    public String sharing_person_member_avatar;
    public String sharing_person_member_name;
}
