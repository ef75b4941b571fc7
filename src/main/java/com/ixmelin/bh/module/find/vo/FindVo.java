/*
 * Holds three lists for one screen: classes, goods rows and slides. Its goods row has the same
 * fields as the row in FindGoodsVo, but it is a separate type, so rows from one cannot be used
 * where the other is expected.
 */
package com.ixmelin.bh.module.find.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class FindVo extends BaseVo {

    public List<ClassListBean> class_list;
    public List<GoodsListBean> goods_list;
    public List<MbSlideBean> mb_slide;

    /**
     * This is the only nested type here that implements Serializable, so its instances can be put
     * into a Bundle or Intent extra.
     */
    public static class ClassListBean implements Serializable {

        public String id;
        public String sort;
        public String class_name;
        public boolean is_select;
    }

    public static class GoodsListBean {

        public String goods_id;
        public String goods_name;
        public String goods_image;
        public String goods_price;
        public String goods_url;
        public int type;
    }

    public static class MbSlideBean {

        public String banner_image;
        public String link;
        public int type;
        public String title;
        public String storeid;
        public int link_type;
    }
}
