/*
 * Response model extending BaseVo for an order: identifiers, amount and coupon values as strings,
 * plus rest_second as a whole number.
 */
package com.ixmelin.bh.module.live.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class LiveBuyVo extends BaseVo {

    public String OrderId;
    public String Amount;
    public String CardOrderNo;
    public String UserId;
    public String ElectronicCoupons;
    public int rest_second;
}
