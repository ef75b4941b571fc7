package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * Reply of /Pay/CheckInviteUnit: the checked invite code.
 */
public class CheckInviteUnitVo extends BaseVo {

    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
