/*
 * Holds a coupon category response as plain public fields. It has a list of slide banners, each
 * with a store id, link, link type, type, title and image, plus one group of three category lists
 * whose entries carry an id, a name and a selection flag.
 */
package com.ixmelin.bh.module.coupon.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.io.Serializable;
import java.util.List;

public class CouponClassVo extends BaseVo {

    public List<MbSlideBean> mb_slide;

    public static class MbSlideBean {

        public String storeid;
        public String link;
        public int link_type;
        public int type;
        public String title;
        public String banner_image;
    }

    //分类
    public ClassListBean class_list;

    public static class ClassListBean implements Serializable {

        //京东分类
        public List<SelfClassBean> jd_class;
        //分类列表
        public List<SelfClassBean> self_class;
        //淘宝分类
        public List<SelfClassBean> tb_class;

        public static class SelfClassBean implements Serializable {
            public String coupon_id;
            public String coupon_name;
            public boolean is_select;
        }
    }
}
