package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * Reply of Account/SetUserIntegral. Keep OrderNo a String: order numbers exceed long.
 */
public class IncreaseByTransferringVo extends BaseVo {

    private String OrderNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }
}
