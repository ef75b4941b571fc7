/*
 * Holds a list of goods entries with name, image, title, push_reason, common id and store id, all
 * as strings.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class OptimalNewVo extends BaseVo {

    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        public String goods_name;
        public String goods_image;
        public String title;
        public String push_reason;
        public String goods_commonid;
        public String store_id;
    }
}
