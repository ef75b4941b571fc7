/*
 * Holds one detail record and a slide list of image strings. InfoBean carries goods and store ids,
 * names, images, texts, a price, a self_up flag and up_count.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class OptimalDetailVo extends BaseVo {
    public InfoBean info;
    public List<String> slide;

    public static class InfoBean implements Serializable {
        public String store_id;
        public String goods_commonid;
        public String goods_id;
        public String title;
        public int goods_type;
        public String push_per_img;
        public String goods_name;
        public String goods_image;
        public String push_work;
        public String push_reason;
        public String push_name_intro;
        public String push_name;
        public String goods_price;
        public String message;
        public boolean self_up;
        public String share_pic;
        /**
         * up_count is a String here but an int in OptimalVo.GoodsListBean.
         */
        public String up_count;
    }
}
