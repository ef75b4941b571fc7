/*
 * Holds one credit summary whose counts and amounts are all text, so parse them before doing
 * arithmetic.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class CreditVo extends BaseVo {
    public String Date;        ///<日期
    public String Count;      ///<拒收数量
    public String Pending;      ///<待还金额
    public String PastPending;      ///<逾期数量
}
