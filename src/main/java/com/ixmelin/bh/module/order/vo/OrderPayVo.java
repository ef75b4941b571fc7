package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

/**
 * Payment data of an unpaid order (member_order/get_order_pay, cash_card/MyCashCardCancelOrder),
 * and the cancel reasons (member_order/reason_info). Times are seconds left to pay.
 */
public class OrderPayVo extends BaseVo {

    public String order_sn;
    public String order_amount;
    public int residue_time;
    public int rest_second;
    public List<String> refund_return;
}
