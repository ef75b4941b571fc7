/*
 * Holds a single order number behind a getter and setter. It stays a String because the sample's
 * 22 digits would overflow a long.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class LivingRechargeResultVo extends BaseVo {
    /**
     * OrderNo : 2019073015105603267691
     */

    private String OrderNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }
}
