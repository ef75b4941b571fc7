/*
 * One page of collected goods: hasmore and page_total describe paging, and each GoodsListBean
 * gives id, name, store, image, prices, state, type and a selection flag. Prices are strings, so
 * any arithmetic must parse them first.
 */
package com.ixmelin.bh.module.me.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class CollectionGoodsVo extends BaseVo {

    public boolean hasmore;//是否还有下一页

    public int page_total;//总页数

    public List<GoodsListBean> goods_list;//商品信息列表

    public static class GoodsListBean {

        public String goods_id;//商品id

        public String goods_name;//商品名

        public String store_id;//店铺ID

        public String goods_image;//商品图片

        public String goods_price;//商品价格

        public String coupon_price;//优惠券价格

        public boolean goods_state;

        public int goods_type;//商品类型

        public boolean is_select;

    }
}
