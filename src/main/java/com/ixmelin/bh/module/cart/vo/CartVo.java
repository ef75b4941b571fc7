package com.ixmelin.bh.module.cart.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

/**
 * Boolean flags read as false when absent from the JSON. cart_num reads as 0.
 */
public class CartVo extends BaseVo {
	
	/**
	 * is_check :
	 * is_check_del :
	 * cart_state :
	 */
	// 结算反选
	public boolean is_check;
	// 删除状态反选全部
	public boolean is_check_del;
	// 套装的反选状态
	public boolean cart_state;
	
	/**
	 * cart_num : 4
	 */
	public int cart_num;
	// 购物车列表
	public List<CartListBean> cart_list;
	
	/**
	 * One store's group of cart items, with an optional store voucher.
	 */
	public static class CartListBean {
		
		/**
		 * store_id : 4
		 * voucher : {"voucher_t_price":"5.00","voucher_t_limit":"99.00"}
		 * shop_state : true
		 */
		// 店铺的反选状态
		public boolean is_check;
		//套装的删除反选状态
		public boolean is_check_del;
		public String store_name;
		public String store_id;
		public VoucherBean voucher;
		public boolean shop_state;
		public List<GoodsBean> goods;
		
		public static class VoucherBean {
			
			/**
			 * voucher_t_price : 5.00
			 * voucher_t_limit : 99.00
			 */
			
			public String voucher_t_price;
			public String voucher_t_limit;
			
		}
		
		/**
		 * cart_id is text because sample ids run to 13 digits, beyond int range.
		 */
		public static class GoodsBean {
			
			/**
			 * cart_id : 3431589915808
			 * goods_id : 123954
			 * goods_price : 1.00
			 * goods_num : 1
			 * goods_image : 28947441788.png
			 * storage_state : true
			 * g_purchasing : 0
			 * storage_alarm : 0
			 * goods_spec : {"110":"盒装"}
			 * goods_total : 1.00
			 * goods_state : true
			 */
			//是否结算
			public boolean is_check;
			//是否删除
			public boolean is_check_del;
			public int storage_alarm;
			public String cart_id;
			public String goods_id;
			public String goods_name;
			public String goods_price;
			public int goods_num;
			public String goods_image;
			public boolean storage_state;
			public int g_purchasing;
			/**
			 * The sample sends goods_spec as a JSON object, while this field holds it as a String.
			 */
			public String goods_spec;
			public String goods_total;
			public boolean goods_state;
		}
	}
}
