/*
 * Response model holding two URL strings, extending the shared BaseVo model.
 */
package com.ixmelin.bh.module.juhe.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class FailVo extends BaseVo{
    public String confirm_order_url;
    public String trade_pay_url;
}
