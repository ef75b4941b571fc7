package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class WxPayVo extends BaseVo {

	/**
	 * timestamp : 1560845761
	 * noncestr : <NONCE>
	 * sign : <SIGN>
	 * appid : <APP_ID>
	 * partnerid : <PARTNER_ID>
	 * prepayid : <PREPAY_ID>
	 * package : Sign=WXPay
	 * self_sign : <SELF_SIGN>
	 * weixin_sign : <WEIXIN_SIGN>
	 * order_no : 190607170253123566
	 */

	public String timestamp;
	public String noncestr;
	public String sign;
	public String appid;
	public String partnerid;
	public String prepayid;
	public String self_sign;
	public String weixin_sign;
	public String order_no;
	/**
	 * "package" is a Java keyword, so the field is named packageX. getPackage and setPackage
	 * expose it under the "package" property name.
	 */
	private String packageX;
	public String AliBody;
	
	public String getPackage() {
		return packageX;
	}
	
	public void setPackage(String packageX) {
		this.packageX = packageX;
	}
	
}
