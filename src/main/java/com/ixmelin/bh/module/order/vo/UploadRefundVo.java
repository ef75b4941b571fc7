package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

/**
 * After-sale request built on the client and sent as JSON to member_refund/refund_post; the
 * field names are the request keys.
 */
public class UploadRefundVo extends BaseVo {

    public String order_id;
    public String order_goods_id;
    /**
     * 1 = refund only, 2 = return and refund.
     */
    public int refund_type;
    public String reason_id;
    public String buyer_message;
    /**
     * "1" = with invoice, "0" = without.
     */
    public String invoice;
    public String refund_amount;
    public String goods_num;
    public String shipping_fee;
    public String cashcard;
    public String fc_score;
    public String fc_ticket;
    /**
     * Uploaded picture urls; the last entry is "" while another may be added.
     */
    public List<String> refund_pic;
}
