/*
 * One page of store vouchers: hasmore and page_total describe paging, and each VoucherListBean
 * gives store details, an int state, and the voucher's price, limit and start and end dates as
 * strings.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class CouponVo extends BaseVo {

    public boolean hasmore;
    public int page_total;
    public List<VoucherListBean> voucher_list;

    public static class VoucherListBean {
        public String store_avatar;
        public String store_id;//店铺ID
        public String store_name;//店铺名称
        public int voucher_state;//状态
        public String voucher_t_end_date;
        public String voucher_t_limit;
        public String voucher_t_price;
        public String voucher_t_start_date;
    }
}
