/*
 * Public double amounts plus a String Timestamp, read and written directly with no accessors.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 *提现余额Vo
 */
public class WithDrawBalanceVo extends BaseVo {

    public double Goods;
    public double Personal;
    public double Funding;
    public double Refund;
    public String Timestamp;
}
