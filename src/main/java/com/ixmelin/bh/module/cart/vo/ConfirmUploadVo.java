package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * Request for submitting an order. Every field is text except goods_type, which reads as 0 when
 * not set.
 */
public class ConfirmUploadVo extends BaseVo {
	
	// 地址id（必要）
	public String address_id;
	// 发票id
	public String invoice_id;
	// 商品ID[多个以'|'分割][必要]
	public String cart_id;
	// 店铺优惠卷参数串:{"店铺ID":"优惠券ID"}[非必要]
	public String voucher;
	// 积分参数值【留空无使用】[非必要]
	public String fc_score;
	// A卷参数值【留空无使用】[非必要]
	public String fc_ticketA;
	// B卷参数值【留空无使用】[非必要]
	public String fc_ticketB;
	// 货运券参数值【留空无使用】[非必要]
	public String ticket_fee;
	// 平台订单留言[多个用"|"隔开:"店铺id|留言"][非必要]
	public String pay_message;
	// 选中的到店自提店铺{"店铺ID"=>"到店自提ID"}[非必要]
	public String fredkg;
	// 是否为购物车[必要]
	public String ifcart;
	// 货到付款校验值 [必要]
	public String offpay_hash;
	// 货到付款校验值 【批量购买】 [必要]
	public String offpay_hash_batch;
	// 增值税发票校验值[非必要]
	public String vat_hash;
	// 商家店铺券[非必要]
	public String cash_card;
	public int goods_type;
	
}
