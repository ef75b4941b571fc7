/*
 * Server response for a shop search. It holds paging fields and a list of stores, and each store
 * carries its own list of goods with their ids and images.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class ShopSearchVo extends BaseVo{

    public boolean hasmore;
    public int page_total;
    public int count;
    public List<StoreListBean> store_list;

    public static class StoreListBean {

        public String store_name;
        public String store_id;
        public String store_avatar;
        public List<GoodsListBean> goods_list;

        public static class GoodsListBean {

            public String goods_id;
            public String goods_image;
        }
    }
}
