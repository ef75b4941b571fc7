/*
 * One page of coupons. hasmore and page_total describe paging, and each ListBean holds a coupon's
 * id, price, validity dates and limit text, all as strings.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class ConfirmCouponVo extends BaseVo {
	
	/**
	 * hasmore : false
	 * page_total : 1
	 */
	
	public boolean hasmore;
	public int page_total;
	public List<ListBean> list;
	
	/**
	 * Dates are kept as text such as 2019.03.13, in the form shown in the sample, not as parsed
	 * dates.
	 */
	public static class ListBean {
		
		/**
		 * voucher_id : 36
		 * voucher_price : 20.00
		 * voucher_start_date : 2019.03.13
		 * voucher_end_date : 2019.04.30
		 * voucher_limit : 满百可用
		 */
		
		public String store_name;
		public String store_avatar;
		public String voucher_id;
		public String voucher_price;
		public String voucher_start_date;
		public String voucher_end_date;
		public String voucher_limit;
		
	}
}
