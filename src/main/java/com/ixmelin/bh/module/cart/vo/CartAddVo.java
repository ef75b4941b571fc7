/*
 * Parsed reply to a cart-add call. The total stays a string, so it is shown as sent rather than
 * computed.
 */
package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class CartAddVo extends BaseVo {

	/**
	 * {"quantity":1,"cart_num":1,"goods_total":99}
	 */

	/**
	 * 商品数量
	 */
	public int quantity;
	/**
	 * 购物车商品数量
	 */
	public int cart_num;
	/**
	 * 购物车商品总价
	 */
	public String goods_total;

}
