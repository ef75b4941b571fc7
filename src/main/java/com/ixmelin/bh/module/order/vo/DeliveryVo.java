package com.ixmelin.bh.module.order.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Logistics of an order (member_order/search_deliver): its tracking entries.
 */
public class DeliveryVo extends BaseVo {

    public String express_name;
    public String invoice_no;
    public List<DeliverInfoBean> deliver_info;

    public static class DeliverInfoBean implements Serializable {
        public String context;
        public String time;
        /**
         * Set on the client for the newest entry, which is highlighted.
         */
        public boolean isFrist;
    }
}
