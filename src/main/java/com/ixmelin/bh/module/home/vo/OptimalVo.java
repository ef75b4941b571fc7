/*
 * Holds a page of goods entries with hasmore and page_total. Each entry keeps goods_type as a
 * String and up_count as an int.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class OptimalVo extends BaseVo {
    public boolean hasmore;
    public int page_total;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        public String goods_name;
        public String goods_image;
        public String goods_commonid;
        public String store_id;
        public String goods_type;
        public String push_reason;
        public int up_count;
    }
}
