/*
 * Models a paged list of promoted goods: a more-pages flag and page total, with each entry pairing
 * push fields such as id, name, several images, work and reason text with the goods id, name,
 * price, image and type.
 */
package com.ixmelin.bh.module.store.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class StoreOptimalVo extends BaseVo{

    public boolean hasmore;
    public int page_total;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {

        public String push_id;
        public String push_name;
        public String push_img;
        public String push_img1;
        public String push_img2;
        public String push_per_img;
        public String push_work;
        public String push_reason;
        public String goods_id;
        public String goods_commonid;
        public String goods_name;
        public String goods_price;
        public String goods_image;
        public int goods_type;
    }
}
