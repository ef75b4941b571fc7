/*
 * Response carrying an invoice id, payment total and pay serial number as strings, plus time read
 * as an int.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class InvoiceBackVo extends BaseVo {

    /**
     * inv_id : 1
     * total_pay : 99.00
     * pay_sn : 170141535332165338
     * time : 1490166070
     */

    public String inv_id;
    public String total_pay;
    public String pay_sn;
    public int time;
}
