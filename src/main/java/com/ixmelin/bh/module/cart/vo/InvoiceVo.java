/*
 * Invoice details: title, code, selected title and phone, all as strings. inv_code is empty in the
 * sample.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class InvoiceVo extends BaseVo {
	
	/**
	 * inv_title : 个人
	 * inv_code :
	 * inv_title_select : 个人
	 */
	
	public String inv_title;
	public String inv_code;
	public String inv_title_select;
	public String phone;
}
